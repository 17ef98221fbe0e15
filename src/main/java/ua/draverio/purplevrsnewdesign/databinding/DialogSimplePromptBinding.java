/*
 * Binds the dialog_simple_prompt layout: a ConstraintLayout root and three text views kept in
 * final fields. Both inflate overloads end in bind, and bind can also wrap an existing view tree.
 * bind resolves the views by id in a fixed order and builds the holder only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing view.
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

public final class DialogSimplePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same three ids appear in the password-changed dialog binding. Each binding searches only
   * below its own root, so the shared ids do not clash.
   */
  @NonNull
  public final AppCompatTextView promptdialogBackTv;

  @NonNull
  public final AppCompatTextView promptdialogMessageTv;

  @NonNull
  public final AppCompatTextView promptdialogOkTv;

  private DialogSimplePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView promptdialogBackTv,
      @NonNull AppCompatTextView promptdialogMessageTv,
      @NonNull AppCompatTextView promptdialogOkTv) {
    this.rootView = rootView;
    this.promptdialogBackTv = promptdialogBackTv;
    this.promptdialogMessageTv = promptdialogMessageTv;
    this.promptdialogOkTv = promptdialogOkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout parameters. The
    // addView below attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run back, message, ok. The first null result breaks out with id set to that view's
    // id.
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

      // Reached only when all three lookups succeeded. The cast fails unless the root is a
      // ConstraintLayout.
      return new DialogSimplePromptBinding((ConstraintLayout) rootView, promptdialogBackTv,
          promptdialogMessageTv, promptdialogOkTv);
    }
    // The message uses the resource name of the missing view, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
