/*
 * Binds the call history screen layout to typed view references. inflate loads the layout and
 * hands its root to bind, which looks up each required child by ID. It also binds the nested
 * header through CallHistoryListHeaderBinding and then builds the holder. The lookups run in a
 * fixed order and stop at the first absent view, which is reported by its resource name in a
 * NullPointerException. All references are final, so a binding reflects the view tree as it was
 * when bind ran.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class CallHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included header rather than a single view; the header's own
   * six views are resolved by CallHistoryListHeaderBinding.bind.
   */
  @NonNull
  public final CallHistoryListHeaderBinding callHistoryListHeader;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final ConstraintLayout callHistoryRootContainer;

  @NonNull
  public final RadioGroup callhistoryChatlogRg;

  @NonNull
  public final AppCompatTextView callhistoryClearTv;

  @NonNull
  public final RecyclerView callhistoryHistoryList;

  @NonNull
  public final AppCompatRadioButton callhistoryMissedcallsRb;

  @NonNull
  public final AppCompatTextView callhistoryTitleTv;

  @NonNull
  public final AppCompatRadioButton callhistoryViewallRb;

  private CallHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallHistoryListHeaderBinding callHistoryListHeader,
      @NonNull ConstraintLayout callHistoryRootContainer, @NonNull RadioGroup callhistoryChatlogRg,
      @NonNull AppCompatTextView callhistoryClearTv, @NonNull RecyclerView callhistoryHistoryList,
      @NonNull AppCompatRadioButton callhistoryMissedcallsRb,
      @NonNull AppCompatTextView callhistoryTitleTv,
      @NonNull AppCompatRadioButton callhistoryViewallRb) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so none of
    // these fields is ever null.
    this.rootView = rootView;
    this.callHistoryListHeader = callHistoryListHeader;
    this.callHistoryRootContainer = callHistoryRootContainer;
    this.callhistoryChatlogRg = callhistoryChatlogRg;
    this.callhistoryClearTv = callhistoryClearTv;
    this.callhistoryHistoryList = callhistoryHistoryList;
    this.callhistoryMissedcallsRb = callhistoryMissedcallsRb;
    this.callhistoryTitleTv = callhistoryTitleTv;
    this.callhistoryViewallRb = callhistoryViewallRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not resolved against any
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is left to
    // the addView below. That way bind always receives the inflated root rather than the parent
    // that inflate would otherwise return.
    View root = inflater.inflate(R.layout.call_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so when a lookup fails and breaks out of this
    // labelled block, id still names the view that was not found.
    missingId: {
      id = R.id.call_history_list_header;
      View callHistoryListHeader = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryListHeader == null) {
        break missingId;
      }
      // The header's own children are checked here. A header missing one of its views therefore
      // throws from CallHistoryListHeaderBinding.bind before the rest of this layout's views are
      // checked.
      CallHistoryListHeaderBinding binding_callHistoryListHeader = CallHistoryListHeaderBinding.bind(callHistoryListHeader);

      // A cast, not a lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException, and id is left unchanged for later failures.
      ConstraintLayout callHistoryRootContainer = (ConstraintLayout) rootView;

      id = R.id.callhistory_chatlog_rg;
      RadioGroup callhistoryChatlogRg = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryChatlogRg == null) {
        break missingId;
      }

      id = R.id.callhistory_clear_tv;
      AppCompatTextView callhistoryClearTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryClearTv == null) {
        break missingId;
      }

      id = R.id.callhistory_history_list;
      RecyclerView callhistoryHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryHistoryList == null) {
        break missingId;
      }

      id = R.id.callhistory_missedcalls_rb;
      AppCompatRadioButton callhistoryMissedcallsRb = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryMissedcallsRb == null) {
        break missingId;
      }

      id = R.id.callhistory_title_tv;
      AppCompatTextView callhistoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryTitleTv == null) {
        break missingId;
      }

      id = R.id.callhistory_viewall_rb;
      AppCompatRadioButton callhistoryViewallRb = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryViewallRb == null) {
        break missingId;
      }

      return new CallHistoryFragmentBinding((ConstraintLayout) rootView, binding_callHistoryListHeader,
          callHistoryRootContainer, callhistoryChatlogRg, callhistoryClearTv, callhistoryHistoryList,
          callhistoryMissedcallsRb, callhistoryTitleTv, callhistoryViewallRb);
    }
    // Runs only after a break. For example, a layout without callhistory_clear_tv leaves id at
    // R.id.callhistory_clear_tv, and getResourceName turns it into a name ending in
    // id/callhistory_clear_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
