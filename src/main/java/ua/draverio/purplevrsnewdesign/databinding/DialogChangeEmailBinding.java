/*
 * Wraps the dialog_change_email layout in a binding with five public final fields: four
 * AppCompatTextView children and one RemappedEditText. The inflate overloads create the view tree
 * and delegate to bind, which looks up the five ids one by one, builds the binding only when all
 * were found, and otherwise throws NullPointerException naming the first missing id. A binding
 * therefore always refers to the exact views it was created with.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class DialogChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView changeemaildialogBackTv;

  /**
   * Declared as RemappedEditText, so the view under this id must be that class or a subclass; any
   * other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RemappedEditText changeemaildialogEmailEt;

  @NonNull
  public final AppCompatTextView changeemaildialogMessageTv;

  @NonNull
  public final AppCompatTextView changeemaildialogOkTv;

  /**
   * Looked up by R.id.validation_errormessage_tv, the only id in this binding without the
   * changeemaildialog_ prefix.
   */
  @NonNull
  public final AppCompatTextView validationErrormessageTv;

  private DialogChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView changeemaildialogBackTv,
      @NonNull RemappedEditText changeemaildialogEmailEt,
      @NonNull AppCompatTextView changeemaildialogMessageTv,
      @NonNull AppCompatTextView changeemaildialogOkTv,
      @NonNull AppCompatTextView validationErrormessageTv) {
    this.rootView = rootView;
    this.changeemaildialogBackTv = changeemaildialogBackTv;
    this.changeemaildialogEmailEt = changeemaildialogEmailEt;
    this.changeemaildialogMessageTv = changeemaildialogMessageTv;
    this.changeemaildialogOkTv = changeemaildialogOkTv;
    this.validationErrormessageTv = validationErrormessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; addView on a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.changeemaildialog_back_tv;
      AppCompatTextView changeemaildialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (changeemaildialogBackTv == null) {
        break missingId;
      }

      // A lookup that returns null here leaves id at R.id.changeemaildialog_email_et, so the
      // message reports the email field and not the back text view checked before it.
      id = R.id.changeemaildialog_email_et;
      RemappedEditText changeemaildialogEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (changeemaildialogEmailEt == null) {
        break missingId;
      }

      id = R.id.changeemaildialog_message_tv;
      AppCompatTextView changeemaildialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (changeemaildialogMessageTv == null) {
        break missingId;
      }

      id = R.id.changeemaildialog_ok_tv;
      AppCompatTextView changeemaildialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (changeemaildialogOkTv == null) {
        break missingId;
      }

      id = R.id.validation_errormessage_tv;
      AppCompatTextView validationErrormessageTv = ViewBindings.findChildViewById(rootView, id);
      if (validationErrormessageTv == null) {
        break missingId;
      }

      // Reached only after all five checks passed; the root must also be a LinearLayout for this
      // cast to succeed.
      return new DialogChangeEmailBinding((LinearLayout) rootView, changeemaildialogBackTv,
          changeemaildialogEmailEt, changeemaildialogMessageTv, changeemaildialogOkTv,
          validationErrormessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
