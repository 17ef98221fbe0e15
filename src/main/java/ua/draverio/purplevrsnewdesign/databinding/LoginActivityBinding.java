/*
 * Binds the login_activity layout, which has a FrameLayout root, to typed fields for its text
 * views, logo, two RemappedEditText inputs, remember checkbox, sign-in button and two guidelines.
 * Callers either inflate, which builds the view tree and forwards it to bind, or call bind on a
 * view they already have. bind looks up each child by id in a fixed order inside a labeled block
 * and builds the binding only when every view is found. The first missing view breaks out of the
 * block and is reported by resource name in a NullPointerException.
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

public final class LoginActivityBinding implements ViewBinding {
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

  @NonNull
  public final RemappedEditText loginPasswordEt;

  @NonNull
  public final AppCompatCheckBox loginRememberCb;

  @NonNull
  public final AppCompatButton loginSignInBtn;

  @NonNull
  public final RemappedEditText loginUsernameEt;

  /**
   * This is the same object as rootView, the FrameLayout root itself. It is exposed publicly,
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView todayIsTv;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private LoginActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView currentDayTv,
      @NonNull AppCompatTextView loginBackBtn, @NonNull AppCompatTextView loginCall911Btn,
      @NonNull AppCompatImageView loginLogoIv, @NonNull RemappedEditText loginPasswordEt,
      @NonNull AppCompatCheckBox loginRememberCb, @NonNull AppCompatButton loginSignInBtn,
      @NonNull RemappedEditText loginUsernameEt, @NonNull FrameLayout root,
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
    this.root = root;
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
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching is done by addView below so that
    // bind receives the inflated root. If attachToParent is true while parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A break out of this labeled block skips construction and falls through to the error path.
    // Example: if login_back_btn is absent, the first lookup succeeds and the second breaks with
    // id still set to R.id.login_back_btn, so the message reports that id.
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

      // This is taken from the root rather than looked up, so this step never reaches the
      // missing-view path. The cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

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

      return new LoginActivityBinding((FrameLayout) rootView, currentDayTv, loginBackBtn,
          loginCall911Btn, loginLogoIv, loginPasswordEt, loginRememberCb, loginSignInBtn,
          loginUsernameEt, root, todayIsTv, verticalGuidelineLeft, verticalGuidelineRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
