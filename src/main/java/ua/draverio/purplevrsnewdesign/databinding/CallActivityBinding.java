/*
 * Binds the views of the call_activity layout to typed final fields: inflate builds the tree from
 * R.layout.call_activity and passes its root to bind, which finds each required descendant by id,
 * checks it for null and hands the full set to the private constructor. The ConstraintLayout root
 * is both the private rootView returned by getRoot and the public rootFl. bind stops at the first
 * absent id and throws with that id's resource name, so no binding is ever built with a missing
 * view. Views of custom or AppCompat classes, such as the ZoomableRatioGLSurfaceView held in
 * localView, are typed exactly as bind declares them, and a class mismatch fails at the lookup
 * itself.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ZoomableRatioGLSurfaceView;

/**
 * Holds twenty-seven final view references plus the private root; all are assigned once in the
 * constructor and never reassigned.
 */
public final class CallActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies the ViewBinding interface with a
   * ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autocallerInfoTv;

  @NonNull
  public final AppCompatTextView callConnectingTv;

  @NonNull
  public final FrameLayout callControlsView;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View callControlsViewBg;

  @NonNull
  public final FrameLayout callKeyboardHolderFl;

  @NonNull
  public final FrameLayout callStatisticsContainer;

  @NonNull
  public final AppCompatTextView callTimerTv;

  @NonNull
  public final AppCompatTextView callTransferNumber;

  /**
   * Declared as TextView rather than AppCompatTextView, so any TextView subclass under this id
   * binds here.
   */
  @NonNull
  public final TextView callTransferStatus;

  @NonNull
  public final LinearLayout callTransferView;

  @NonNull
  public final LinearLayout callTransferViewToolbar;

  @NonNull
  public final ImageView encryptedCallIc;

  @NonNull
  public final CoordinatorLayout hvuStatusLabelAnchor;

  @NonNull
  public final FrameLayout inCallChatContainer;

  @NonNull
  public final AppCompatButton issueReporting;

  /**
   * Custom view type; the lookup's inferred cast requires the view under local_view to be a
   * ZoomableRatioGLSurfaceView or a subclass of it.
   */
  @NonNull
  public final ZoomableRatioGLSurfaceView localView;

  @NonNull
  public final RelativeLayout localViewContainerFl;

  @NonNull
  public final AppCompatTextView numberCallingTv;

  @NonNull
  public final FrameLayout pickNumberControlsContainer;

  @NonNull
  public final FrameLayout remoteViewContainerFl;

  /**
   * Not a separate child: bind assigns it the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootFl;

  @NonNull
  public final FrameLayout zoomControls;

  @NonNull
  public final LinearLayout zoomControlsContiner;

  @NonNull
  public final LinearLayout zoomControlsExpanded;

  @NonNull
  public final AppCompatTextView zoomMiniIcon;

  @NonNull
  public final AppCompatTextView zoomMinus;

  @NonNull
  public final AppCompatTextView zoomPlus;

  /**
   * Private; the only caller is bind, after every argument has passed its null check, so no checks
   * are repeated here.
   */
  private CallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autocallerInfoTv, @NonNull AppCompatTextView callConnectingTv,
      @NonNull FrameLayout callControlsView, @NonNull View callControlsViewBg,
      @NonNull FrameLayout callKeyboardHolderFl, @NonNull FrameLayout callStatisticsContainer,
      @NonNull AppCompatTextView callTimerTv, @NonNull AppCompatTextView callTransferNumber,
      @NonNull TextView callTransferStatus, @NonNull LinearLayout callTransferView,
      @NonNull LinearLayout callTransferViewToolbar, @NonNull ImageView encryptedCallIc,
      @NonNull CoordinatorLayout hvuStatusLabelAnchor, @NonNull FrameLayout inCallChatContainer,
      @NonNull AppCompatButton issueReporting, @NonNull ZoomableRatioGLSurfaceView localView,
      @NonNull RelativeLayout localViewContainerFl, @NonNull AppCompatTextView numberCallingTv,
      @NonNull FrameLayout pickNumberControlsContainer, @NonNull FrameLayout remoteViewContainerFl,
      @NonNull ConstraintLayout rootFl, @NonNull FrameLayout zoomControls,
      @NonNull LinearLayout zoomControlsContiner, @NonNull LinearLayout zoomControlsExpanded,
      @NonNull AppCompatTextView zoomMiniIcon, @NonNull AppCompatTextView zoomMinus,
      @NonNull AppCompatTextView zoomPlus) {
    this.rootView = rootView;
    this.autocallerInfoTv = autocallerInfoTv;
    this.callConnectingTv = callConnectingTv;
    this.callControlsView = callControlsView;
    this.callControlsViewBg = callControlsViewBg;
    this.callKeyboardHolderFl = callKeyboardHolderFl;
    this.callStatisticsContainer = callStatisticsContainer;
    this.callTimerTv = callTimerTv;
    this.callTransferNumber = callTransferNumber;
    this.callTransferStatus = callTransferStatus;
    this.callTransferView = callTransferView;
    this.callTransferViewToolbar = callTransferViewToolbar;
    this.encryptedCallIc = encryptedCallIc;
    this.hvuStatusLabelAnchor = hvuStatusLabelAnchor;
    this.inCallChatContainer = inCallChatContainer;
    this.issueReporting = issueReporting;
    this.localView = localView;
    this.localViewContainerFl = localViewContainerFl;
    this.numberCallingTv = numberCallingTv;
    this.pickNumberControlsContainer = pickNumberControlsContainer;
    this.remoteViewContainerFl = remoteViewContainerFl;
    this.rootFl = rootFl;
    this.zoomControls = zoomControls;
    this.zoomControlsContiner = zoomControlsContiner;
    this.zoomControlsExpanded = zoomControlsExpanded;
    this.zoomMiniIcon = zoomMiniIcon;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout attributes be resolved against the parent's LayoutParams
   * type even when the root is not attached.
   */
  @NonNull
  public static CallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate: when LayoutInflater attaches, it returns the
    // parent, not the inflated root that bind expects, so attaching happens by hand below.
    View root = inflater.inflate(R.layout.call_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallActivityBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the throw after it can name whichever lookup broke out.
    int id;
    // Breaking out of this block is the only route to the throw; falling through it is impossible
    // because the block ends in a return.
    missingId: {
      id = R.id.autocaller_info_tv;
      // Lookups run in constructor-parameter order and each records its id first, so with both
      // autocaller_info_tv and zoom_plus absent, the error names autocaller_info_tv.
      AppCompatTextView autocallerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (autocallerInfoTv == null) {
        break missingId;
      }

      id = R.id.call_connecting_tv;
      AppCompatTextView callConnectingTv = ViewBindings.findChildViewById(rootView, id);
      if (callConnectingTv == null) {
        break missingId;
      }

      id = R.id.call_controls_view;
      FrameLayout callControlsView = ViewBindings.findChildViewById(rootView, id);
      if (callControlsView == null) {
        break missingId;
      }

      id = R.id.call_controls_view_bg;
      // A null check is still needed for a plain View type, because findChildViewById returns null
      // when no descendant has the id.
      View callControlsViewBg = ViewBindings.findChildViewById(rootView, id);
      if (callControlsViewBg == null) {
        break missingId;
      }

      id = R.id.call_keyboard_holder_fl;
      FrameLayout callKeyboardHolderFl = ViewBindings.findChildViewById(rootView, id);
      if (callKeyboardHolderFl == null) {
        break missingId;
      }

      id = R.id.call_statistics_container;
      FrameLayout callStatisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (callStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.call_timer_tv;
      AppCompatTextView callTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (callTimerTv == null) {
        break missingId;
      }

      id = R.id.call_transfer_number;
      AppCompatTextView callTransferNumber = ViewBindings.findChildViewById(rootView, id);
      if (callTransferNumber == null) {
        break missingId;
      }

      id = R.id.call_transfer_status;
      TextView callTransferStatus = ViewBindings.findChildViewById(rootView, id);
      if (callTransferStatus == null) {
        break missingId;
      }

      id = R.id.call_transfer_view;
      LinearLayout callTransferView = ViewBindings.findChildViewById(rootView, id);
      if (callTransferView == null) {
        break missingId;
      }

      id = R.id.call_transfer_view_toolbar;
      LinearLayout callTransferViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (callTransferViewToolbar == null) {
        break missingId;
      }

      id = R.id.encrypted_call_ic;
      ImageView encryptedCallIc = ViewBindings.findChildViewById(rootView, id);
      if (encryptedCallIc == null) {
        break missingId;
      }

      id = R.id.hvuStatusLabelAnchor;
      // The R field name is the layout's id verbatim, so renaming the id in the layout breaks this
      // reference at compile time.
      CoordinatorLayout hvuStatusLabelAnchor = ViewBindings.findChildViewById(rootView, id);
      if (hvuStatusLabelAnchor == null) {
        break missingId;
      }

      id = R.id.in_call_chat_container;
      FrameLayout inCallChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (inCallChatContainer == null) {
        break missingId;
      }

      id = R.id.issue_reporting;
      AppCompatButton issueReporting = ViewBindings.findChildViewById(rootView, id);
      if (issueReporting == null) {
        break missingId;
      }

      id = R.id.local_view;
      ZoomableRatioGLSurfaceView localView = ViewBindings.findChildViewById(rootView, id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.local_view_container_fl;
      RelativeLayout localViewContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (localViewContainerFl == null) {
        break missingId;
      }

      id = R.id.number_calling_tv;
      AppCompatTextView numberCallingTv = ViewBindings.findChildViewById(rootView, id);
      if (numberCallingTv == null) {
        break missingId;
      }

      id = R.id.pick_number_controls_container;
      FrameLayout pickNumberControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickNumberControlsContainer == null) {
        break missingId;
      }

      id = R.id.remote_view_container_fl;
      FrameLayout remoteViewContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewContainerFl == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot trigger the missing-view error; a root that is
      // not a ConstraintLayout throws ClassCastException at this line instead.
      ConstraintLayout rootFl = (ConstraintLayout) rootView;

      id = R.id.zoom_controls;
      FrameLayout zoomControls = ViewBindings.findChildViewById(rootView, id);
      if (zoomControls == null) {
        break missingId;
      }

      id = R.id.zoom_controls_continer;
      LinearLayout zoomControlsContiner = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlsContiner == null) {
        break missingId;
      }

      id = R.id.zoom_controls_expanded;
      LinearLayout zoomControlsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlsExpanded == null) {
        break missingId;
      }

      id = R.id.zoom_mini_icon;
      AppCompatTextView zoomMiniIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomMiniIcon == null) {
        break missingId;
      }

      id = R.id.zoom_minus;
      AppCompatTextView zoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (zoomMinus == null) {
        break missingId;
      }

      id = R.id.zoom_plus;
      AppCompatTextView zoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (zoomPlus == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; rootView is cast a second time for the
      // private root, the same reference already stored in rootFl.
      return new CallActivityBinding((ConstraintLayout) rootView, autocallerInfoTv, callConnectingTv,
          callControlsView, callControlsViewBg, callKeyboardHolderFl, callStatisticsContainer,
          callTimerTv, callTransferNumber, callTransferStatus, callTransferView,
          callTransferViewToolbar, encryptedCallIc, hvuStatusLabelAnchor, inCallChatContainer,
          issueReporting, localView, localViewContainerFl, numberCallingTv,
          pickNumberControlsContainer, remoteViewContainerFl, rootFl, zoomControls,
          zoomControlsContiner, zoomControlsExpanded, zoomMiniIcon, zoomMinus, zoomPlus);
    }
    // Turns the int id into a package:type/entry name; a missing zoom_minus, for example, produces
    // a message ending in <package>:id/zoom_minus.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so an uncaught failure ends inflation at once rather than leaving a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
