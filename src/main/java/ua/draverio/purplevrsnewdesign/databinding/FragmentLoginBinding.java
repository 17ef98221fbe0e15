/*
 * Binds the login layout: inflate builds R.layout.fragment_login, and bind resolves its eleven
 * required children by id under a FrameLayout root, then hands them to the private constructor. A
 * lookup that returns null ends the sequence and raises a NullPointerException naming that id.
 * Otherwise every field is non-null and stays fixed for the life of the binding.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView currentDayTv;

  @NonNull
  public final AppCompatTextView loginBackBtn;

  @NonNull
  public final AppCompatTextView loginCall911Btn;

  @NonNull
  public final AppCompatImageView loginLogoIv;

  /**
   * Typed as the custom RemappedEditText view, like loginUsernameEt, so the layout must declare
   * that class at this id or bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final RemappedEditText loginPasswordEt;

  @NonNull
  public final AppCompatCheckBox loginRememberCb;

  @NonNull
  public final AppCompatButton loginSignInBtn;

  @NonNull
  public final RemappedEditText loginUsernameEt;

  @NonNull
  public final AppCompatTextView todayIsTv;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * The parameter order must match the call in bind. Runs of same-typed parameters, such as the
   * first three AppCompatTextView arguments, would still compile if swapped.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView currentDayTv, @NonNull AppCompatTextView loginBackBtn,
      @NonNull AppCompatTextView loginCall911Btn, @NonNull AppCompatImageView loginLogoIv,
      @NonNull RemappedEditText loginPasswordEt, @NonNull AppCompatCheckBox loginRememberCb,
      @NonNull AppCompatButton loginSignInBtn, @NonNull RemappedEditText loginUsernameEt,
      @NonNull AppCompatTextView todayIsTv, @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.rootView = rootView;
    this.currentDayTv = currentDayTv;
    this.loginBackBtn = loginBackBtn;
    this.loginCall911Btn = loginCall911Btn;
    this.loginLogoIv = loginLogoIv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginRememberCb = loginRememberCb;
    this.loginSignInBtn = loginSignInBtn;
    this.loginUsernameEt = loginUsernameEt;
    this.todayIsTv = todayIsTv;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root with addView afterwards. A true flag with a
    // null parent therefore throws NullPointerException, and a later bind failure happens with the
    // root already attached.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the order below, so if login_password_et and today_is_tv are both absent,
    // only login_password_et is reported.
    missingId: {
      id = R.id.current_day_tv;
      AppCompatTextView currentDayTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDayTv == null) {
        break missingId;
      }

      id = R.id.login_back_btn;
      AppCompatTextView loginBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBackBtn == null) {
        break missingId;
      }

      id = R.id.login_call_911_btn;
      AppCompatTextView loginCall911Btn = ViewBindings.findChildViewById(rootView, id);
      if (loginCall911Btn == null) {
        break missingId;
      }

      id = R.id.login_logo_iv;
      AppCompatImageView loginLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIv == null) {
        break missingId;
      }

      id = R.id.login_password_et;
      RemappedEditText loginPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_remember_cb;
      AppCompatCheckBox loginRememberCb = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberCb == null) {
        break missingId;
      }

      id = R.id.login_sign_in_btn;
      AppCompatButton loginSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginSignInBtn == null) {
        break missingId;
      }

      id = R.id.login_username_et;
      RemappedEditText loginUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEt == null) {
        break missingId;
      }

      id = R.id.today_is_tv;
      AppCompatTextView todayIsTv = ViewBindings.findChildViewById(rootView, id);
      if (todayIsTv == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_left;
      Guideline verticalGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_right;
      Guideline verticalGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a wrong root type surfaces
      // as a ClassCastException rather than a missing-id message.
      return new FragmentLoginBinding((FrameLayout) rootView, currentDayTv, loginBackBtn,
          loginCall911Btn, loginLogoIv, loginPasswordEt, loginRememberCb, loginSignInBtn,
          loginUsernameEt, todayIsTv, verticalGuidelineLeft, verticalGuidelineRight);
    }
    // Resources.getResourceName turns the id into its package:type/entry name, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
