/*
 * Wraps the views of the dialog_vco layout in typed final fields, so callers can reach the two
 * RemappedEditText inputs, the number row, the error label and the three text views without doing
 * their own lookups. Callers either inflate the layout through inflate, which always hands the new
 * root to bind, or pass an already inflated root to bind directly. bind looks up each child by id
 * in a fixed order and reaches the private constructor only once all seven are found, so every
 * public field is non-null once a binding exists.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class DialogVcoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the supplied root to ConstraintLayout, so
   * the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemappedEditText callsettingsVcoextEt;

  @NonNull
  public final LinearLayout callsettingsVconumLl;

  @NonNull
  public final RemappedEditText callsettingsVconumberEt;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final AppCompatTextView promptdialogOkTv;

  @NonNull
  public final AppCompatTextView supportdialogBackTv;

  @NonNull
  public final AppCompatTextView supportdialogTitleTv;

  private DialogVcoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemappedEditText callsettingsVcoextEt, @NonNull LinearLayout callsettingsVconumLl,
      @NonNull RemappedEditText callsettingsVconumberEt, @NonNull TextView errorLabel,
      @NonNull AppCompatTextView promptdialogOkTv, @NonNull AppCompatTextView supportdialogBackTv,
      @NonNull AppCompatTextView supportdialogTitleTv) {
    this.rootView = rootView;
    this.callsettingsVcoextEt = callsettingsVcoextEt;
    this.callsettingsVconumLl = callsettingsVconumLl;
    this.callsettingsVconumberEt = callsettingsVconumberEt;
    this.errorLabel = errorLabel;
    this.promptdialogOkTv = promptdialogOkTv;
    this.supportdialogBackTv = supportdialogBackTv;
    this.supportdialogTitleTv = supportdialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVcoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below, while passing parent
    // still lets the inflater build layout params from it. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVcoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found, and the order of the steps decides which missing view is reported.
    missingId: {
      id = R.id.callsettings_vcoext_et;
      RemappedEditText callsettingsVcoextEt = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVcoextEt == null) {
        break missingId;
      }

      id = R.id.callsettings_vconum_ll;
      LinearLayout callsettingsVconumLl = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVconumLl == null) {
        break missingId;
      }

      id = R.id.callsettings_vconumber_et;
      RemappedEditText callsettingsVconumberEt = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVconumberEt == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.promptdialog_ok_tv;
      AppCompatTextView promptdialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogOkTv == null) {
        break missingId;
      }

      id = R.id.supportdialog_back_tv;
      AppCompatTextView supportdialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (supportdialogBackTv == null) {
        break missingId;
      }

      id = R.id.supportdialog_title_tv;
      AppCompatTextView supportdialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supportdialogTitleTv == null) {
        break missingId;
      }

      return new DialogVcoBinding((ConstraintLayout) rootView, callsettingsVcoextEt,
          callsettingsVconumLl, callsettingsVconumberEt, errorLabel, promptdialogOkTv,
          supportdialogBackTv, supportdialogTitleTv);
    }
    // getResourceName turns the int id into package:type/entry form for the message; for example,
    // a missing error label gives a name ending in id/errorLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
