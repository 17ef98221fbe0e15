/*
 * Binds the dialog_greeting layout: two AppCompatTextView children, a RemappedEditText and a
 * CheckBox, under a LinearLayout root. inflate produces the view tree and bind resolves the four
 * children by id in declared order, returning a binding only when all four exist and throwing
 * NullPointerException with the first missing id otherwise.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class DialogGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView greetingdialogCancelTv;

  @NonNull
  public final RemappedEditText greetingdialogEt;

  @NonNull
  public final AppCompatTextView greetingdialogSaveTv;

  /**
   * Typed as CheckBox; a view of another class under R.id.greetingdialog_userdefault_cb makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CheckBox greetingdialogUserdefaultCb;

  private DialogGreetingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView greetingdialogCancelTv, @NonNull RemappedEditText greetingdialogEt,
      @NonNull AppCompatTextView greetingdialogSaveTv,
      @NonNull CheckBox greetingdialogUserdefaultCb) {
    this.rootView = rootView;
    this.greetingdialogCancelTv = greetingdialogCancelTv;
    this.greetingdialogEt = greetingdialogEt;
    this.greetingdialogSaveTv = greetingdialogSaveTv;
    this.greetingdialogUserdefaultCb = greetingdialogUserdefaultCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, so inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreetingBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout that has the cancel view and edit text but lacks the save view breaks
    // out on the third check, with id set to R.id.greetingdialog_save_tv.
    missingId: {
      id = R.id.greetingdialog_cancel_tv;
      AppCompatTextView greetingdialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingdialogCancelTv == null) {
        break missingId;
      }

      id = R.id.greetingdialog_et;
      RemappedEditText greetingdialogEt = ViewBindings.findChildViewById(rootView, id);
      if (greetingdialogEt == null) {
        break missingId;
      }

      id = R.id.greetingdialog_save_tv;
      AppCompatTextView greetingdialogSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingdialogSaveTv == null) {
        break missingId;
      }

      id = R.id.greetingdialog_userdefault_cb;
      CheckBox greetingdialogUserdefaultCb = ViewBindings.findChildViewById(rootView, id);
      if (greetingdialogUserdefaultCb == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup passed and throws ClassCastException
      // for any other root type.
      return new DialogGreetingBinding((LinearLayout) rootView, greetingdialogCancelTv,
          greetingdialogEt, greetingdialogSaveTv, greetingdialogUserdefaultCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
