/*
 * Holds direct references to the four text views of the dialog_history_contact_add layout,
 * together with its ConstraintLayout root. Both inflate methods end in bind, and callers can also
 * call bind on a view tree inflated elsewhere. bind looks up every required child by id and only
 * then builds the holder. The fields are final and set once in the private constructor, so a
 * holder always points at the views it was built from.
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

public final class DialogHistoryContactAddBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException before the holder is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addNewExistingMessageTv;

  @NonNull
  public final AppCompatTextView callhistoryAddExistingBtn;

  @NonNull
  public final AppCompatTextView callhistoryAddNewBtn;

  @NonNull
  public final AppCompatTextView callhistoryCancelBtn;

  private DialogHistoryContactAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addNewExistingMessageTv,
      @NonNull AppCompatTextView callhistoryAddExistingBtn,
      @NonNull AppCompatTextView callhistoryAddNewBtn,
      @NonNull AppCompatTextView callhistoryCancelBtn) {
    this.rootView = rootView;
    this.addNewExistingMessageTv = addNewExistingMessageTv;
    this.callhistoryAddExistingBtn = callhistoryAddExistingBtn;
    this.callhistoryAddNewBtn = callhistoryAddNewBtn;
    this.callhistoryCancelBtn = callhistoryCancelBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still gets the parent so the root's layout
    // parameters come from it. Attaching happens below through addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_history_contact_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryContactAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order below and stop at the first miss. id is assigned before each
    // lookup, so after a break it names the view that failed and none after it.
    missingId: {
      id = R.id.add_new_existing_message_tv;
      AppCompatTextView addNewExistingMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (addNewExistingMessageTv == null) {
        break missingId;
      }

      id = R.id.callhistory_add_existing_btn;
      AppCompatTextView callhistoryAddExistingBtn = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryAddExistingBtn == null) {
        break missingId;
      }

      id = R.id.callhistory_add_new_btn;
      AppCompatTextView callhistoryAddNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryAddNewBtn == null) {
        break missingId;
      }

      id = R.id.callhistory_cancel_btn;
      AppCompatTextView callhistoryCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryCancelBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so no field of the holder is ever null.
      return new DialogHistoryContactAddBinding((ConstraintLayout) rootView,
          addNewExistingMessageTv, callhistoryAddExistingBtn, callhistoryAddNewBtn,
          callhistoryCancelBtn);
    }
    // getResourceName turns the numeric id into its resource name, so a missing
    // callhistory_cancel_btn is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
