/*
 * Binds the call screen layout to typed fields. inflate builds R.layout.fragment_call, and bind
 * looks up each required child by id, stopping at the first one that is absent; the private
 * constructor then stores the results. The two call-control sub-layouts are kept as nested binding
 * objects rather than plain views. All fields are final and set once, so a binding always matches
 * the tree it was built from. Callers reach the root through getRoot and the children through the
 * public fields.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ZoomableRatioGLSurfaceView;

/**
 * Holds references only. The constructor is private and is called only from bind, so every
 * instance has passed bind's lookups.
 */
public final class FragmentCallBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rootFl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autocallerInfoTv;

  @NonNull
  public final AppCompatTextView callConnectingTv;

  /**
   * A nested binding over the callControlsContainer view, not the view itself; bind builds it
   * before the constructor runs.
   */
  @NonNull
  public final CallControlsViewBinding callControlsContainer;

  @NonNull
  public final FrameLayout callControlsView;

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

  @NonNull
  public final TextView callTransferStatus;

  @NonNull
  public final LinearLayout callTransferView;

  @NonNull
  public final LinearLayout callTransferViewToolbar;

  /**
   * Also a nested binding, wrapping the dialPadContainer view that bind finds.
   */
  @NonNull
  public final CallActiveCallDialpadViewBinding dialPadContainer;

  @NonNull
  public final ImageView encryptedCallIc;

  @NonNull
  public final CoordinatorLayout hvuStatusLabelAnchor;

  @NonNull
  public final FrameLayout inCallChatContainer;

  @NonNull
  public final AppCompatImageButton issueReporting;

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
   * Same object as rootView. bind casts it from the root and exposes it as a public field
   * alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootFl;

  @NonNull
  public final FrameLayout zoomControls;

  /**
   * Named after the layout id zoom_controls_continer, so renaming one means renaming the other.
   */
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
   * The argument order must match the call in bind. Several neighbouring parameters share a type,
   * such as the run of AppCompatTextView and FrameLayout parameters, so a swap would still compile
   * but bind the wrong views.
   */
  private FragmentCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autocallerInfoTv, @NonNull AppCompatTextView callConnectingTv,
      @NonNull CallControlsViewBinding callControlsContainer,
      @NonNull FrameLayout callControlsView, @NonNull View callControlsViewBg,
      @NonNull FrameLayout callKeyboardHolderFl, @NonNull FrameLayout callStatisticsContainer,
      @NonNull AppCompatTextView callTimerTv, @NonNull AppCompatTextView callTransferNumber,
      @NonNull TextView callTransferStatus, @NonNull LinearLayout callTransferView,
      @NonNull LinearLayout callTransferViewToolbar,
      @NonNull CallActiveCallDialpadViewBinding dialPadContainer, @NonNull ImageView encryptedCallIc,
      @NonNull CoordinatorLayout hvuStatusLabelAnchor, @NonNull FrameLayout inCallChatContainer,
      @NonNull AppCompatImageButton issueReporting, @NonNull ZoomableRatioGLSurfaceView localView,
      @NonNull RelativeLayout localViewContainerFl, @NonNull AppCompatTextView numberCallingTv,
      @NonNull FrameLayout pickNumberControlsContainer,
      @NonNull FrameLayout remoteViewContainerFl, @NonNull ConstraintLayout rootFl,
      @NonNull FrameLayout zoomControls, @NonNull LinearLayout zoomControlsContiner,
      @NonNull LinearLayout zoomControlsExpanded, @NonNull AppCompatTextView zoomMiniIcon,
      @NonNull AppCompatTextView zoomMinus, @NonNull AppCompatTextView zoomPlus) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.autocallerInfoTv = autocallerInfoTv;
    this.callConnectingTv = callConnectingTv;
    this.callControlsContainer = callControlsContainer;
    this.callControlsView = callControlsView;
    this.callControlsViewBg = callControlsViewBg;
    this.callKeyboardHolderFl = callKeyboardHolderFl;
    this.callStatisticsContainer = callStatisticsContainer;
    this.callTimerTv = callTimerTv;
    this.callTransferNumber = callTransferNumber;
    this.callTransferStatus = callTransferStatus;
    this.callTransferView = callTransferView;
    this.callTransferViewToolbar = callTransferViewToolbar;
    this.dialPadContainer = dialPadContainer;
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
    // Returns the ConstraintLayout passed to the constructor, so callers get the concrete type
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for that parent type.
    // Attachment is always false here and is done below with addView instead.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws for a missing child, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several views are missing only the first in this
    // order is reported. For example, if call_timer_tv and zoom_plus are both absent, the block
    // breaks at call_timer_tv and zoom_plus is never searched.
    missingId: {
      id = R.id.autocaller_info_tv;
      // The result goes into a typed local, so a view of another class under this id throws
      // ClassCastException here instead of reaching the null check.
      AppCompatTextView autocallerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (autocallerInfoTv == null) {
        break missingId;
      }

      id = R.id.call_connecting_tv;
      AppCompatTextView callConnectingTv = ViewBindings.findChildViewById(rootView, id);
      if (callConnectingTv == null) {
        break missingId;
      }

      id = R.id.callControlsContainer;
      View callControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (callControlsContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before the later lookups. Any
      // exception it throws leaves this method without reaching the missing-id report below.
      CallControlsViewBinding binding_callControlsContainer = CallControlsViewBinding.bind(callControlsContainer);

      id = R.id.call_controls_view;
      FrameLayout callControlsView = ViewBindings.findChildViewById(rootView, id);
      if (callControlsView == null) {
        break missingId;
      }

      id = R.id.call_controls_view_bg;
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

      id = R.id.dialPadContainer;
      View dialPadContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialPadContainer == null) {
        break missingId;
      }
      // Same pattern as the controls container: the found view becomes a nested binding before the
      // search continues with encrypted_call_ic.
      CallActiveCallDialpadViewBinding binding_dialPadContainer = CallActiveCallDialpadViewBinding.bind(dialPadContainer);

      id = R.id.encrypted_call_ic;
      ImageView encryptedCallIc = ViewBindings.findChildViewById(rootView, id);
      if (encryptedCallIc == null) {
        break missingId;
      }

      id = R.id.hvuStatusLabelAnchor;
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
      AppCompatImageButton issueReporting = ViewBindings.findChildViewById(rootView, id);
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

      // rootFl needs no lookup because it is the root itself. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, and id is left unchanged because this step
      // cannot yield null.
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

      // Reached only when every lookup returned non-null, so each argument meets the constructor's
      // non-null annotations.
      return new FragmentCallBinding((ConstraintLayout) rootView, autocallerInfoTv,
          callConnectingTv, binding_callControlsContainer, callControlsView, callControlsViewBg,
          callKeyboardHolderFl, callStatisticsContainer, callTimerTv, callTransferNumber,
          callTransferStatus, callTransferView, callTransferViewToolbar, binding_dialPadContainer,
          encryptedCallIc, hvuStatusLabelAnchor, inCallChatContainer, issueReporting, localView,
          localViewContainerFl, numberCallingTv, pickNumberControlsContainer, remoteViewContainerFl,
          rootFl, zoomControls, zoomControlsContiner, zoomControlsExpanded, zoomMiniIcon, zoomMinus,
          zoomPlus);
    }
    // Converts the numeric id into the package:type/entry name that Resources.getResourceName
    // returns, so the message ends in something like id/zoom_plus rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
