/*
 * Holds typed references to the views of the home_fragment layout, so callers reach them without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up eleven child views by ID in a fixed order and builds the instance only when every one
 * is found. If a view is absent it throws, naming that view's resource. Every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ZoomableRatioGLSurfaceView;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a layout whose top
   * element is of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeAllmailTv;

  /**
   * Typed as the app's ZoomableRatioGLSurfaceView, so the element with this ID must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomableRatioGLSurfaceView homeCameraviewSv;

  @NonNull
  public final AppCompatTextView homeMailTv;

  @NonNull
  public final RecyclerView homeRecentcallsRv;

  @NonNull
  public final RecyclerView homeShortmailRv;

  @NonNull
  public final AppCompatTextView homeTitleTv;

  @NonNull
  public final Guideline horizontalMiddle;

  @NonNull
  public final View mailsBgContainer;

  @NonNull
  public final AppCompatButton turnOffOnCamera;

  @NonNull
  public final AppCompatButton turnOffOnMic;

  @NonNull
  public final Guideline verticalVideoGuideline;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeAllmailTv, @NonNull ZoomableRatioGLSurfaceView homeCameraviewSv,
      @NonNull AppCompatTextView homeMailTv, @NonNull RecyclerView homeRecentcallsRv,
      @NonNull RecyclerView homeShortmailRv, @NonNull AppCompatTextView homeTitleTv,
      @NonNull Guideline horizontalMiddle, @NonNull View mailsBgContainer,
      @NonNull AppCompatButton turnOffOnCamera, @NonNull AppCompatButton turnOffOnMic,
      @NonNull Guideline verticalVideoGuideline) {
    this.rootView = rootView;
    this.homeAllmailTv = homeAllmailTv;
    this.homeCameraviewSv = homeCameraviewSv;
    this.homeMailTv = homeMailTv;
    this.homeRecentcallsRv = homeRecentcallsRv;
    this.homeShortmailRv = homeShortmailRv;
    this.homeTitleTv = homeTitleTv;
    this.horizontalMiddle = horizontalMiddle;
    this.mailsBgContainer = mailsBgContainer;
    this.turnOffOnCamera = turnOffOnCamera;
    this.turnOffOnMic = turnOffOnMic;
    this.verticalVideoGuideline = verticalVideoGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the returned
    // root has none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given, so the inflater only uses the parent
    // to create layout params and returns the layout's own root; with true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being
    // searched, which lets the code after the block name the missing view.
    missingId: {
      // The lookups run in this order, so when several views are absent only the first is
      // reported: if both home_mail_tv and home_title_tv are missing, the message names
      // home_mail_tv.
      id = R.id.home_allmail_tv;
      AppCompatTextView homeAllmailTv = ViewBindings.findChildViewById(rootView, id);
      if (homeAllmailTv == null) {
        break missingId;
      }

      id = R.id.home_cameraview_sv;
      ZoomableRatioGLSurfaceView homeCameraviewSv = ViewBindings.findChildViewById(rootView, id);
      if (homeCameraviewSv == null) {
        break missingId;
      }

      id = R.id.home_mail_tv;
      AppCompatTextView homeMailTv = ViewBindings.findChildViewById(rootView, id);
      if (homeMailTv == null) {
        break missingId;
      }

      id = R.id.home_recentcalls_rv;
      RecyclerView homeRecentcallsRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecentcallsRv == null) {
        break missingId;
      }

      id = R.id.home_shortmail_rv;
      RecyclerView homeShortmailRv = ViewBindings.findChildViewById(rootView, id);
      if (homeShortmailRv == null) {
        break missingId;
      }

      id = R.id.home_title_tv;
      AppCompatTextView homeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTv == null) {
        break missingId;
      }

      id = R.id.horizontal_middle;
      Guideline horizontalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMiddle == null) {
        break missingId;
      }

      id = R.id.mails_bg_container;
      View mailsBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailsBgContainer == null) {
        break missingId;
      }

      id = R.id.turn_off_on_camera;
      AppCompatButton turnOffOnCamera = ViewBindings.findChildViewById(rootView, id);
      if (turnOffOnCamera == null) {
        break missingId;
      }

      id = R.id.turn_off_on_mic;
      AppCompatButton turnOffOnMic = ViewBindings.findChildViewById(rootView, id);
      if (turnOffOnMic == null) {
        break missingId;
      }

      id = R.id.vertical_video_guideline;
      Guideline verticalVideoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalVideoGuideline == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null.
      return new HomeFragmentBinding((ConstraintLayout) rootView, homeAllmailTv, homeCameraviewSv,
          homeMailTv, homeRecentcallsRv, homeShortmailRv, homeTitleTv, horizontalMiddle,
          mailsBgContainer, turnOffOnCamera, turnOffOnMic, verticalVideoGuideline);
    }
    // getResourceName turns the numeric ID into its full type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
