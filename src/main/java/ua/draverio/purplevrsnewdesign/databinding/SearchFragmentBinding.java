/*
 * Binds the search_fragment layout's query label and result RecyclerView to fields, with a
 * ConstraintLayout as the root. inflate builds the tree and calls bind, which finds both children
 * by id before creating the binding.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchQueryLabel;

  /**
   * A reference to the list view only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView smartsearchResultRv;

  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchQueryLabel,
      @NonNull RecyclerView smartsearchResultRv) {
    this.rootView = rootView;
    this.searchQueryLabel = searchQueryLabel;
    this.smartsearchResultRv = smartsearchResultRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching, when requested, goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // search_query_label is tried before smartsearch_result_rv, so if both are missing the
      // message names the label.
      id = R.id.search_query_label;
      AppCompatTextView searchQueryLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryLabel == null) {
        break missingId;
      }

      id = R.id.smartsearch_result_rv;
      RecyclerView smartsearchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchResultRv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new SearchFragmentBinding((ConstraintLayout) rootView, searchQueryLabel,
          smartsearchResultRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
