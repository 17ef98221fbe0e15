/*
 * Binds the main_pop_light_device_list_item layout, whose root is a single SwitchCompat. bind does
 * no ID lookups: it casts the root and uses it both as the binding's root and as deviceStateSw, so
 * both refer to the same switch.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ua.draverio.purplevrsnewdesign.R;

public final class MainPopLightDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat deviceStateSw;

  private MainPopLightDeviceListItemBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat deviceStateSw) {
    this.rootView = rootView;
    this.deviceStateSw = deviceStateSw;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopLightDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopLightDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_pop_light_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopLightDeviceListItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because no lookup follows that would otherwise fail first; the message
    // names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SwitchCompat.
    SwitchCompat deviceStateSw = (SwitchCompat) rootView;

    return new MainPopLightDeviceListItemBinding((SwitchCompat) rootView, deviceStateSw);
  }
}
