/*
 * Binds the views of the call_controls_view layout to typed final fields: inflate creates the tree
 * and passes its root to bind, which finds each required child by id and gives the set to the
 * private constructor. The ConstraintLayout root is held privately for getRoot and also published
 * as callControls. A missing child stops bind with an exception naming its id, so every field of a
 * constructed binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.HVUControlView;

/**
 * Eleven of the public fields are descendants found by id; callControls is the root itself.
 */
public final class CallControlsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callAddpersonIb;

  @NonNull
  public final AppCompatButton callChatTv;

  @NonNull
  public final ConstraintLayout callControls;

  @NonNull
  public final AppCompatButton callHoldTv;

  @NonNull
  public final AppCompatButton callTransfer;

  @NonNull
  public final AppCompatButton callTwoscreensIv;

  /**
   * The only text view among the bound controls; the rest are AppCompatButton apart from hvuButton
   * and the root.
   */
  @NonNull
  public final AppCompatTextView chatBadgeTv;

  @NonNull
  public final AppCompatButton dialPad;

  @NonNull
  public final AppCompatButton endCallFab;

  /**
   * Custom view class; if the view under hvuButton is of another class, the lookup's inferred cast
   * throws ClassCastException.
   */
  @NonNull
  public final HVUControlView hvuButton;

  @NonNull
  public final AppCompatButton turnOffOnCamera;

  @NonNull
  public final AppCompatButton turnOffOnMic;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private CallControlsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callAddpersonIb, @NonNull AppCompatButton callChatTv,
      @NonNull ConstraintLayout callControls, @NonNull AppCompatButton callHoldTv,
      @NonNull AppCompatButton callTransfer, @NonNull AppCompatButton callTwoscreensIv,
      @NonNull AppCompatTextView chatBadgeTv, @NonNull AppCompatButton dialPad,
      @NonNull AppCompatButton endCallFab, @NonNull HVUControlView hvuButton,
      @NonNull AppCompatButton turnOffOnCamera, @NonNull AppCompatButton turnOffOnMic) {
    this.rootView = rootView;
    this.callAddpersonIb = callAddpersonIb;
    this.callChatTv = callChatTv;
    this.callControls = callControls;
    this.callHoldTv = callHoldTv;
    this.callTransfer = callTransfer;
    this.callTwoscreensIv = callTwoscreensIv;
    this.chatBadgeTv = chatBadgeTv;
    this.dialPad = dialPad;
    this.endCallFab = endCallFab;
    this.hvuButton = hvuButton;
    this.turnOffOnCamera = turnOffOnCamera;
    this.turnOffOnMic = turnOffOnMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false regardless, because attaching inside inflate would make
    // it return parent instead of the root bind must receive.
    View root = inflater.inflate(R.layout.call_controls_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallControlsViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching and breaks out on null; id therefore names the
    // first missing view when the throw below runs.
    missingId: {
      id = R.id.call_addperson_ib;
      AppCompatButton callAddpersonIb = ViewBindings.findChildViewById(rootView, id);
      if (callAddpersonIb == null) {
        break missingId;
      }

      id = R.id.call_chat_tv;
      AppCompatButton callChatTv = ViewBindings.findChildViewById(rootView, id);
      if (callChatTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it never counts as missing; a root of
      // another class throws ClassCastException here.
      ConstraintLayout callControls = (ConstraintLayout) rootView;

      id = R.id.call_hold_tv;
      AppCompatButton callHoldTv = ViewBindings.findChildViewById(rootView, id);
      if (callHoldTv == null) {
        break missingId;
      }

      id = R.id.call_transfer;
      AppCompatButton callTransfer = ViewBindings.findChildViewById(rootView, id);
      if (callTransfer == null) {
        break missingId;
      }

      id = R.id.call_twoscreens_iv;
      AppCompatButton callTwoscreensIv = ViewBindings.findChildViewById(rootView, id);
      if (callTwoscreensIv == null) {
        break missingId;
      }

      id = R.id.chat_badge_tv;
      AppCompatTextView chatBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatBadgeTv == null) {
        break missingId;
      }

      id = R.id.dial_pad;
      AppCompatButton dialPad = ViewBindings.findChildViewById(rootView, id);
      if (dialPad == null) {
        break missingId;
      }

      id = R.id.end_call_fab;
      AppCompatButton endCallFab = ViewBindings.findChildViewById(rootView, id);
      if (endCallFab == null) {
        break missingId;
      }

      id = R.id.hvuButton;
      HVUControlView hvuButton = ViewBindings.findChildViewById(rootView, id);
      if (hvuButton == null) {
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

      // Reached only when all eleven lookups found their views; the private root and callControls
      // receive the same cast reference.
      return new CallControlsViewBinding((ConstraintLayout) rootView, callAddpersonIb, callChatTv,
          callControls, callHoldTv, callTransfer, callTwoscreensIv, chatBadgeTv, dialPad, endCallFab,
          hvuButton, turnOffOnCamera, turnOffOnMic);
    }
    // Resolves the id to a package:type/entry name, so a missing end_call_fab yields a message
    // ending in <package>:id/end_call_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
