/*
 * Wraps a layout whose root is itself an AppCompatTextView, so binding needs no child lookups and
 * cannot report a missing ID.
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

public final class HelpVerticalItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView helpItemLl;

  private HelpVerticalItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView helpItemLl) {
    this.rootView = rootView;
    this.helpItemLl = helpItemLl;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpVerticalItemBinding bind(@NonNull View rootView) {
    // The only check made: a null root throws NullPointerException with the message rootView,
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only named view is the root, so helpItemLl is the root cast to AppCompatTextView. A root
    // of another class throws ClassCastException, and getRoot() and helpItemLl return the same
    // object.
    AppCompatTextView helpItemLl = (AppCompatTextView) rootView;

    return new HelpVerticalItemBinding((AppCompatTextView) rootView, helpItemLl);
  }
}
