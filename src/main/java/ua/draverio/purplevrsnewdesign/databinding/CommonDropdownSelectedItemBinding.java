/*
 * Wraps the dropdown's selected-item layout, whose LinearLayout root holds an arrow image and a
 * text view, and exposes them as typed final fields. Both inflate overloads end in bind. bind
 * looks up each required child by ID once and fails at once with the missing ID's resource name,
 * so a returned binding never holds a null view.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class CommonDropdownSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowTv;

  @NonNull
  public final LinearLayout spinnerItem;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private CommonDropdownSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowTv, @NonNull LinearLayout spinnerItem,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.arrowTv = arrowTv;
    this.spinnerItem = spinnerItem;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDropdownSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDropdownSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the root is added by hand below, so inflate returns
    // the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.common_dropdown_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDropdownSelectedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still naming
    // the ID that was missing.
    missingId: {
      id = R.id.arrow_tv;
      AppCompatImageView arrowTv = ViewBindings.findChildViewById(rootView, id);
      if (arrowTv == null) {
        break missingId;
      }

      // spinnerItem is the root cast, the same object that getRoot returns.
      LinearLayout spinnerItem = (LinearLayout) rootView;

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new CommonDropdownSelectedItemBinding((LinearLayout) rootView, arrowTv, spinnerItem,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
