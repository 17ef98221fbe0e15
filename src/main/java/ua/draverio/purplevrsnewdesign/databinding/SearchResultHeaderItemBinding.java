/*
 * Binds the search_result_header_item layout, whose root is itself the only bound view, an
 * AppCompatTextView. bind does no child lookup; it checks for null and casts, so getRoot() and
 * smartsearchHeadernameTv return the same object.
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

public final class SearchResultHeaderItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView smartsearchHeadernameTv;

  private SearchResultHeaderItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView smartsearchHeadernameTv) {
    this.rootView = rootView;
    this.smartsearchHeadernameTv = smartsearchHeadernameTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.search_result_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here instead of a missing-view
    // error.
    AppCompatTextView smartsearchHeadernameTv = (AppCompatTextView) rootView;

    return new SearchResultHeaderItemBinding((AppCompatTextView) rootView,
      smartsearchHeadernameTv);
  }
}
