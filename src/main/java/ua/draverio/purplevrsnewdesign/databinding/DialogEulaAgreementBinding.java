/*
 * Binds the dialog_eula_agreement layout: an AppCompatButton, a FrameLayout and a WebView, under a
 * ConstraintLayout root. bind looks up these three children in order and builds the binding only
 * when all exist; both inflate overloads end there.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class DialogEulaAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptAgreementBtn;

  /**
   * Held separately from acceptAgreementBtn; each has its own id and its own lookup in bind.
   */
  @NonNull
  public final FrameLayout acceptAgreementBtnContainer;

  /**
   * The WebView is only located here; nothing in this binding loads content into it.
   */
  @NonNull
  public final WebView agreementContentWv;

  private DialogEulaAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptAgreementBtn,
      @NonNull FrameLayout acceptAgreementBtnContainer, @NonNull WebView agreementContentWv) {
    this.rootView = rootView;
    this.acceptAgreementBtn = acceptAgreementBtn;
    this.acceptAgreementBtnContainer = acceptAgreementBtnContainer;
    this.agreementContentWv = agreementContentWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEulaAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEulaAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; it is attached to parent only below, when
    // asked.
    View root = inflater.inflate(R.layout.dialog_eula_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEulaAgreementBinding bind(@NonNull View rootView) {
    int id;
    // If the WebView is the only missing view, the first two lookups succeed, id is
    // R.id.agreement_content_wv, and the exception names that id.
    missingId: {
      id = R.id.acceptAgreement_btn;
      AppCompatButton acceptAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementBtn == null) {
        break missingId;
      }

      id = R.id.acceptAgreement_btnContainer;
      FrameLayout acceptAgreementBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementBtnContainer == null) {
        break missingId;
      }

      id = R.id.agreement_content_wv;
      WebView agreementContentWv = ViewBindings.findChildViewById(rootView, id);
      if (agreementContentWv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here; a root of any other type throws
      // ClassCastException.
      return new DialogEulaAgreementBinding((ConstraintLayout) rootView, acceptAgreementBtn,
          acceptAgreementBtnContainer, agreementContentWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
