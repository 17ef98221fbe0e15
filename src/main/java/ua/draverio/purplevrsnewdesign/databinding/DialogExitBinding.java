/*
 * Binds the three AppCompatTextView children of the dialog_exit layout by their cancel, message
 * and ok ids, under a LinearLayout root; bind resolves them in that order and throws
 * NullPointerException naming the first missing one, and both inflate overloads pass the inflated
 * view to bind.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView promptdialogCancelTv;

  @NonNull
  public final AppCompatTextView promptdialogMessageTv;

  @NonNull
  public final AppCompatTextView promptdialogOkTv;

  /**
   * Private; reached only from bind once all three lookups have returned views.
   */
  private DialogExitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView promptdialogCancelTv,
      @NonNull AppCompatTextView promptdialogMessageTv,
      @NonNull AppCompatTextView promptdialogOkTv) {
    this.rootView = rootView;
    this.promptdialogCancelTv = promptdialogCancelTv;
    this.promptdialogMessageTv = promptdialogMessageTv;
    this.promptdialogOkTv = promptdialogOkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so id always holds the id of the last lookup
    // tried when the block is left by break.
    missingId: {
      id = R.id.promptdialog_cancel_tv;
      AppCompatTextView promptdialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogCancelTv == null) {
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

      return new DialogExitBinding((LinearLayout) rootView, promptdialogCancelTv,
          promptdialogMessageTv, promptdialogOkTv);
    }
    // Converts that id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
