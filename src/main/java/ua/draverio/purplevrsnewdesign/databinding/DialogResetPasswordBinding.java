/*
 * Exposes the views of the dialog_reset_password layout, whose root is a RelativeLayout rather
 * than a ConstraintLayout. It holds nine children: seven text views, a LinearLayout container and
 * a RemappedEditText. Callers get an instance from inflate, which inflates and then binds, or from
 * bind on an existing tree. bind checks that each of the nine ids resolves before constructing the
 * holder, so every field is non-null once an instance exists.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class DialogResetPasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a RelativeLayout. bind casts to that type, so
   * changing the layout's root element breaks the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView callCcTv;

  @NonNull
  public final AppCompatTextView errorTextTv;

  @NonNull
  public final AppCompatTextView resetpassworddialogBackTv;

  @NonNull
  public final AppCompatTextView resetpassworddialogHintTv;

  /**
   * A container rather than a text view. bind still requires it, so removing this id from the
   * layout makes bind throw even if no caller uses this field.
   */
  @NonNull
  public final LinearLayout resetpassworddialogNameLl;

  /**
   * Declared as the project's RemappedEditText, so the view at this id must be of that class or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final RemappedEditText resetpassworddialogNameTv;

  @NonNull
  public final AppCompatTextView resetpassworddialogNoteTv;

  @NonNull
  public final AppCompatTextView resetpassworddialogOkTv;

  @NonNull
  public final AppCompatTextView resetpassworddialogTitleTv;

  private DialogResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView callCcTv, @NonNull AppCompatTextView errorTextTv,
      @NonNull AppCompatTextView resetpassworddialogBackTv,
      @NonNull AppCompatTextView resetpassworddialogHintTv,
      @NonNull LinearLayout resetpassworddialogNameLl,
      @NonNull RemappedEditText resetpassworddialogNameTv,
      @NonNull AppCompatTextView resetpassworddialogNoteTv,
      @NonNull AppCompatTextView resetpassworddialogOkTv,
      @NonNull AppCompatTextView resetpassworddialogTitleTv) {
    this.rootView = rootView;
    this.callCcTv = callCcTv;
    this.errorTextTv = errorTextTv;
    this.resetpassworddialogBackTv = resetpassworddialogBackTv;
    this.resetpassworddialogHintTv = resetpassworddialogHintTv;
    this.resetpassworddialogNameLl = resetpassworddialogNameLl;
    this.resetpassworddialogNameTv = resetpassworddialogNameTv;
    this.resetpassworddialogNoteTv = resetpassworddialogNoteTv;
    this.resetpassworddialogOkTv = resetpassworddialogOkTv;
    this.resetpassworddialogTitleTv = resetpassworddialogTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Nine lookups run in the order below. For example, if call_cc_tv is present but error_text_tv
    // is not, the second check breaks with id set to error_text_tv, and the remaining seven are
    // never searched for.
    missingId: {
      id = R.id.call_cc_tv;
      AppCompatTextView callCcTv = ViewBindings.findChildViewById(rootView, id);
      if (callCcTv == null) {
        break missingId;
      }

      id = R.id.error_text_tv;
      AppCompatTextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_back_tv;
      AppCompatTextView resetpassworddialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogBackTv == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_hint_tv;
      AppCompatTextView resetpassworddialogHintTv = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogHintTv == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_name_ll;
      // findChildViewById searches below each child of the root, not only the direct children. A
      // view nested inside another container, such as this LinearLayout, is therefore still found.
      LinearLayout resetpassworddialogNameLl = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogNameLl == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_name_tv;
      RemappedEditText resetpassworddialogNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogNameTv == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_note_tv;
      AppCompatTextView resetpassworddialogNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogNoteTv == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_ok_tv;
      AppCompatTextView resetpassworddialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogOkTv == null) {
        break missingId;
      }

      id = R.id.resetpassworddialog_title_tv;
      AppCompatTextView resetpassworddialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resetpassworddialogTitleTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires the root to be a
      // RelativeLayout.
      return new DialogResetPasswordBinding((RelativeLayout) rootView, callCcTv, errorTextTv,
          resetpassworddialogBackTv, resetpassworddialogHintTv, resetpassworddialogNameLl,
          resetpassworddialogNameTv, resetpassworddialogNoteTv, resetpassworddialogOkTv,
          resetpassworddialogTitleTv);
    }
    // Reports the first missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
