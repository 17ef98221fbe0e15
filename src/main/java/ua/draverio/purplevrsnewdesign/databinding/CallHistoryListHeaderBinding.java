/*
 * Binds the call_history_list_header layout to six typed text view references. It can be used on
 * its own through inflate. It can also be used, as CallHistoryFragmentBinding does, by calling
 * bind on a header view that is already inflated inside another layout. bind resolves the six IDs
 * in a fixed order and throws a NullPointerException naming the first absent one, so a binding is
 * returned only when all six views exist.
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

public final class CallHistoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView callhistoryAddEditContactTv;

  @NonNull
  public final AppCompatTextView callhistoryBlockContactTv;

  @NonNull
  public final AppCompatTextView callhistoryDateTv;

  @NonNull
  public final AppCompatTextView callhistoryDeleteContactTv;

  @NonNull
  public final AppCompatTextView callhistoryLengthTv;

  @NonNull
  public final AppCompatTextView callhistoryPhoneNumberTv;

  /**
   * Private, so instances come only from bind after all six views have been found.
   */
  private CallHistoryListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView callhistoryAddEditContactTv,
      @NonNull AppCompatTextView callhistoryBlockContactTv,
      @NonNull AppCompatTextView callhistoryDateTv,
      @NonNull AppCompatTextView callhistoryDeleteContactTv,
      @NonNull AppCompatTextView callhistoryLengthTv,
      @NonNull AppCompatTextView callhistoryPhoneNumberTv) {
    this.rootView = rootView;
    this.callhistoryAddEditContactTv = callhistoryAddEditContactTv;
    this.callhistoryBlockContactTv = callhistoryBlockContactTv;
    this.callhistoryDateTv = callhistoryDateTv;
    this.callhistoryDeleteContactTv = callhistoryDeleteContactTv;
    this.callhistoryLengthTv = callhistoryLengthTv;
    this.callhistoryPhoneNumberTv = callhistoryPhoneNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent, so the layout_ attributes on the root are not
    // applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so inflate returns the
    // header root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.call_history_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.callhistory_add_edit_contact_tv;
      AppCompatTextView callhistoryAddEditContactTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryAddEditContactTv == null) {
        break missingId;
      }

      id = R.id.callhistory_block_contact_tv;
      AppCompatTextView callhistoryBlockContactTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryBlockContactTv == null) {
        break missingId;
      }

      id = R.id.callhistory_date_tv;
      AppCompatTextView callhistoryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryDateTv == null) {
        break missingId;
      }

      id = R.id.callhistory_delete_contact_tv;
      AppCompatTextView callhistoryDeleteContactTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryDeleteContactTv == null) {
        break missingId;
      }

      id = R.id.callhistory_length_tv;
      AppCompatTextView callhistoryLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryLengthTv == null) {
        break missingId;
      }

      id = R.id.callhistory_phone_number_tv;
      AppCompatTextView callhistoryPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryPhoneNumberTv == null) {
        break missingId;
      }

      // The cast requires the header root to be a ConstraintLayout, including when
      // CallHistoryFragmentBinding passes in the view it found under
      // R.id.call_history_list_header.
      return new CallHistoryListHeaderBinding((ConstraintLayout) rootView, callhistoryAddEditContactTv,
          callhistoryBlockContactTv, callhistoryDateTv, callhistoryDeleteContactTv,
          callhistoryLengthTv, callhistoryPhoneNumberTv);
    }
    // Runs only after a break. For example, a header lacking callhistory_length_tv gives a message
    // ending in id/callhistory_length_tv. When bind was called from CallHistoryFragmentBinding,
    // the exception propagates out of that bind as well, and its later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
