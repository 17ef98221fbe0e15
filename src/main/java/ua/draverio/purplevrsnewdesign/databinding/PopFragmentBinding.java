/*
 * Binds the pop_fragment layout, whose ConstraintLayout root holds an empty-state text view, a
 * RecyclerView and a ProgressBar. Both inflate overloads end in bind. bind finds the three views
 * by id in declaration order and either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class PopFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popLightDevicesListEmptyTv;

  @NonNull
  public final RecyclerView popLightDevicesListRv;

  @NonNull
  public final ProgressBar progressbar;

  private PopFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popLightDevicesListEmptyTv, @NonNull RecyclerView popLightDevicesListRv,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.popLightDevicesListEmptyTv = popLightDevicesListEmptyTv;
    this.popLightDevicesListRv = popLightDevicesListRv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_light_devices_list_empty_tv;
      TextView popLightDevicesListEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (popLightDevicesListEmptyTv == null) {
        break missingId;
      }

      id = R.id.pop_light_devices_list_rv;
      RecyclerView popLightDevicesListRv = ViewBindings.findChildViewById(rootView, id);
      if (popLightDevicesListRv == null) {
        break missingId;
      }

      // This is the last lookup. If only progressbar is missing, the two views found before it are
      // dropped when the method throws.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new PopFragmentBinding((ConstraintLayout) rootView, popLightDevicesListEmptyTv,
          popLightDevicesListRv, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the failure for any layout that lacks
    // one of the three required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
