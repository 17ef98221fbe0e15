/*
 * Wraps the search_no_results_item layout, whose root is itself the AppCompatTextView, so the
 * binding needs no child lookups.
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

public final class SearchNoResultsItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same view as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final AppCompatTextView smartsearchNoresultsTv;

  private SearchNoResultsItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView smartsearchNoresultsTv) {
    this.rootView = rootView;
    this.smartsearchNoresultsTv = smartsearchNoresultsTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNoResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_no_results_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNoResultsItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView smartsearchNoresultsTv = (AppCompatTextView) rootView;

    return new SearchNoResultsItemBinding((AppCompatTextView) rootView, smartsearchNoresultsTv);
  }
}
