/*
 * Gives typed access to the four AppCompatTextView children of the dialog_delete_purplemail
 * layout, whose root is a LinearLayout. Callers inflate through either overload or bind an
 * existing view; each route ends in bind, which checks the four ids in order and either returns a
 * fully populated binding or throws.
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

public final class DialogDeletePurplemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deletemaildialogBackTv;

  @NonNull
  public final AppCompatTextView deletemaildialogMessageTv;

  @NonNull
  public final AppCompatTextView deletemaildialogOkTv;

  @NonNull
  public final AppCompatTextView deletemaildialogTitleTv;

  private DialogDeletePurplemailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deletemaildialogBackTv,
      @NonNull AppCompatTextView deletemaildialogMessageTv,
      @NonNull AppCompatTextView deletemaildialogOkTv,
      @NonNull AppCompatTextView deletemaildialogTitleTv) {
    this.rootView = rootView;
    this.deletemaildialogBackTv = deletemaildialogBackTv;
    this.deletemaildialogMessageTv = deletemaildialogMessageTv;
    this.deletemaildialogOkTv = deletemaildialogOkTv;
    this.deletemaildialogTitleTv = deletemaildialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePurplemailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the result is detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePurplemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the layout root in
    // both cases, which bind needs in order to find its children.
    View root = inflater.inflate(R.layout.dialog_delete_purplemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePurplemailBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is back, message, ok, title; only the first missing one in this order is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.deletemaildialog_back_tv;
      AppCompatTextView deletemaildialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (deletemaildialogBackTv == null) {
        break missingId;
      }

      id = R.id.deletemaildialog_message_tv;
      AppCompatTextView deletemaildialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (deletemaildialogMessageTv == null) {
        break missingId;
      }

      id = R.id.deletemaildialog_ok_tv;
      AppCompatTextView deletemaildialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (deletemaildialogOkTv == null) {
        break missingId;
      }

      id = R.id.deletemaildialog_title_tv;
      AppCompatTextView deletemaildialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deletemaildialogTitleTv == null) {
        break missingId;
      }

      return new DialogDeletePurplemailBinding((LinearLayout) rootView, deletemaildialogBackTv,
          deletemaildialogMessageTv, deletemaildialogOkTv, deletemaildialogTitleTv);
    }
    // Builds the message from the resource name of the id the failed step set, for example that of
    // R.id.deletemaildialog_title_tv when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
