/*
 * Binds the search_call_history_add_contact_item layout, a ConstraintLayout root with two
 * AppCompatTextView children, to fields. inflate creates the tree and delegates to bind. bind
 * resolves add_new_existing_name_tv and callhistory_select_btn by id and casts the root itself for
 * callhistorySearchedItem.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class SearchCallHistoryAddContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addNewExistingNameTv;

  /**
   * Holds the root view itself, the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout callhistorySearchedItem;

  @NonNull
  public final AppCompatTextView callhistorySelectBtn;

  private SearchCallHistoryAddContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addNewExistingNameTv,
      @NonNull ConstraintLayout callhistorySearchedItem,
      @NonNull AppCompatTextView callhistorySelectBtn) {
    this.rootView = rootView;
    this.addNewExistingNameTv = addNewExistingNameTv;
    this.callhistorySearchedItem = callhistorySearchedItem;
    this.callhistorySelectBtn = callhistorySelectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCallHistoryAddContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCallHistoryAddContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only supplies layout params, and addView below does
    // the attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_call_history_add_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCallHistoryAddContactItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.add_new_existing_name_tv;
      AppCompatTextView addNewExistingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addNewExistingNameTv == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it needs no null check; its place
      // between the two lookups does not change which id a failure reports.
      ConstraintLayout callhistorySearchedItem = (ConstraintLayout) rootView;

      // If this lookup fails, id now holds callhistory_select_btn, so the exception names that
      // view rather than the first one.
      id = R.id.callhistory_select_btn;
      AppCompatTextView callhistorySelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (callhistorySelectBtn == null) {
        break missingId;
      }

      return new SearchCallHistoryAddContactItemBinding((ConstraintLayout) rootView,
          addNewExistingNameTv, callhistorySearchedItem, callhistorySelectBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
