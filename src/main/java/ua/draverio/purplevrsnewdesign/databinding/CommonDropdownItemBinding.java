/*
 * Wraps the common_dropdown_item layout, whose root is itself an AppCompatTextView. No child
 * lookup is needed, so text1 and the root are the same view.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ua.draverio.purplevrsnewdesign.R;

public final class CommonDropdownItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  private CommonDropdownItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDropdownItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and yield a binding with null
    // fields. The explicit throw reports the argument name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly replaces an id lookup. A root of any other type throws
    // ClassCastException.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new CommonDropdownItemBinding((AppCompatTextView) rootView, text1);
  }
}
