/*
 * Binds the search_contacts_on_callhistory layout to typed fields; its FrameLayout root holds a
 * search field, text labels and a RecyclerView. inflate produces the root and passes it to bind.
 * bind finds the five children by id in order, takes the root itself for searchContactsItems, and
 * returns one binding holding all of them. The search field is typed as the app's
 * RemappedEditText, so the layout must declare that class under call_history_search_et.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class SearchContactsOnCallhistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addNewExistingMessageTv;

  @NonNull
  public final AppCompatTextView callHistoryBackTv;

  /**
   * Typed as RemappedEditText; a plain EditText under this id would make bind fail with
   * ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final RemappedEditText callHistorySearchEt;

  @NonNull
  public final AppCompatTextView callhistoryCounterText;

  @NonNull
  public final RecyclerView callhistorySmartsearchResultRv;

  /**
   * Same object as rootView, filled from the root cast in bind.
   */
  @NonNull
  public final FrameLayout searchContactsItems;

  private SearchContactsOnCallhistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addNewExistingMessageTv,
      @NonNull AppCompatTextView callHistoryBackTv, @NonNull RemappedEditText callHistorySearchEt,
      @NonNull AppCompatTextView callhistoryCounterText,
      @NonNull RecyclerView callhistorySmartsearchResultRv,
      @NonNull FrameLayout searchContactsItems) {
    this.rootView = rootView;
    this.addNewExistingMessageTv = addNewExistingMessageTv;
    this.callHistoryBackTv = callHistoryBackTv;
    this.callHistorySearchEt = callHistorySearchEt;
    this.callhistoryCounterText = callhistoryCounterText;
    this.callhistorySmartsearchResultRv = callhistorySmartsearchResultRv;
    this.searchContactsItems = searchContactsItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContactsOnCallhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContactsOnCallhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the caller must pass a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.search_contacts_on_callhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContactsOnCallhistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The five lookups run in field order and the first null one ends the block, so a layout
      // missing both the back label and the counter reports call_history_back_tv.
      id = R.id.add_new_existing_message_tv;
      AppCompatTextView addNewExistingMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (addNewExistingMessageTv == null) {
        break missingId;
      }

      id = R.id.call_history_back_tv;
      AppCompatTextView callHistoryBackTv = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryBackTv == null) {
        break missingId;
      }

      id = R.id.call_history_search_et;
      RemappedEditText callHistorySearchEt = ViewBindings.findChildViewById(rootView, id);
      if (callHistorySearchEt == null) {
        break missingId;
      }

      id = R.id.callhistory_counter_text;
      AppCompatTextView callhistoryCounterText = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryCounterText == null) {
        break missingId;
      }

      id = R.id.callhistory_smartsearch_result_rv;
      RecyclerView callhistorySmartsearchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (callhistorySmartsearchResultRv == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view exception, if the layout root is not a
      // FrameLayout.
      FrameLayout searchContactsItems = (FrameLayout) rootView;

      return new SearchContactsOnCallhistoryBinding((FrameLayout) rootView,
          addNewExistingMessageTv, callHistoryBackTv, callHistorySearchEt, callhistoryCounterText,
          callhistorySmartsearchResultRv, searchContactsItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
