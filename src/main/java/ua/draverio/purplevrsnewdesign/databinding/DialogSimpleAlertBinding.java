/*
 * Binds the dialog_simple_alert layout: a ConstraintLayout root and three text views kept in final
 * fields. inflate builds the view tree and hands it to bind, and bind alone can wrap a tree built
 * elsewhere. bind finds each text view by id in turn and constructs the holder only when all three
 * exist. It throws at the first absent one.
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

public final class DialogSimpleAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView promptdialogMessageTv;

  @NonNull
  public final AppCompatTextView promptdialogNoteTv;

  @NonNull
  public final AppCompatTextView promptdialogOkTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogSimpleAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView promptdialogMessageTv,
      @NonNull AppCompatTextView promptdialogNoteTv, @NonNull AppCompatTextView promptdialogOkTv) {
    this.rootView = rootView;
    this.promptdialogMessageTv = promptdialogMessageTv;
    this.promptdialogNoteTv = promptdialogNoteTv;
    this.promptdialogOkTv = promptdialogOkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets it supply layout parameters. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each check sets id before searching, so a break leaves id on the first missing view of the
    // three.
    missingId: {
      id = R.id.promptdialog_message_tv;
      AppCompatTextView promptdialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogMessageTv == null) {
        break missingId;
      }

      id = R.id.promptdialog_note_tv;
      AppCompatTextView promptdialogNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogNoteTv == null) {
        break missingId;
      }

      id = R.id.promptdialog_ok_tv;
      AppCompatTextView promptdialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogOkTv == null) {
        break missingId;
      }

      // All three views were found. The root must be a ConstraintLayout for the cast.
      return new DialogSimpleAlertBinding((ConstraintLayout) rootView, promptdialogMessageTv,
          promptdialogNoteTv, promptdialogOkTv);
    }
    // Names the missing view by resource name, for example promptdialog_note_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
