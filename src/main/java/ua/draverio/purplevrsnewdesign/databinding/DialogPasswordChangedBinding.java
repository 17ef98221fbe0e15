/*
 * Wraps the dialog_password_changed layout and exposes its five text views and ConstraintLayout
 * root as final fields. Both inflate overloads end in bind. bind can also be called alone on a
 * view tree built by other code. bind resolves each view by id in a fixed order and builds the
 * holder only when every one is present. Otherwise it throws a NullPointerException that names the
 * missing view.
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

public final class DialogPasswordChangedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView promptdialogBackTv;

  @NonNull
  public final AppCompatTextView promptdialogMessageTv;

  @NonNull
  public final AppCompatTextView promptdialogOkTv;

  @NonNull
  public final AppCompatTextView promptdialogSignIn;

  @NonNull
  public final AppCompatTextView promptdialogTitleTv;

  private DialogPasswordChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView promptdialogBackTv,
      @NonNull AppCompatTextView promptdialogMessageTv,
      @NonNull AppCompatTextView promptdialogOkTv, @NonNull AppCompatTextView promptdialogSignIn,
      @NonNull AppCompatTextView promptdialogTitleTv) {
    this.rootView = rootView;
    this.promptdialogBackTv = promptdialogBackTv;
    this.promptdialogMessageTv = promptdialogMessageTv;
    this.promptdialogOkTv = promptdialogOkTv;
    this.promptdialogSignIn = promptdialogSignIn;
    this.promptdialogTitleTv = promptdialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from the
    // parent. Attaching is left to addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_password_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChangedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The five lookups run in order. A break leaves id on the first view not found, so only that
    // one is reported even if later views are missing too.
    missingId: {
      id = R.id.promptdialog_back_tv;
      AppCompatTextView promptdialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogBackTv == null) {
        break missingId;
      }

      id = R.id.promptdialog_message_tv;
      AppCompatTextView promptdialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogMessageTv == null) {
        break missingId;
      }

      id = R.id.promptdialog_ok_tv;
      AppCompatTextView promptdialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogOkTv == null) {
        break missingId;
      }

      // The id's mixed case matters: renaming it in the layout without matching this reference
      // makes bind throw.
      id = R.id.promptdialog_signIn;
      AppCompatTextView promptdialogSignIn = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogSignIn == null) {
        break missingId;
      }

      id = R.id.promptdialog_title_tv;
      AppCompatTextView promptdialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogTitleTv == null) {
        break missingId;
      }

      // All five views were found. The cast requires the root to be a ConstraintLayout.
      return new DialogPasswordChangedBinding((ConstraintLayout) rootView, promptdialogBackTv,
          promptdialogMessageTv, promptdialogOkTv, promptdialogSignIn, promptdialogTitleTv);
    }
    // The id is converted to its resource name for the message, for example promptdialog_signIn if
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
