/*
 * Binds the views of the camera settings layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every child by id, stops at the first one it cannot find, and otherwise
 * hands all of them to the private constructor. Each field is final and set once, so a binding
 * describes one inflated view tree for as long as it lives.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ZoomableRatioGLSurfaceView;

public final class SettingsCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView camerasettingsDoneTv;

  @NonNull
  public final AppCompatTextView faqAdjustPan;

  @NonNull
  public final AppCompatImageView panIcArrowDown;

  @NonNull
  public final AppCompatImageView panIcArrowLeft;

  @NonNull
  public final AppCompatImageView panIcArrowRight;

  @NonNull
  public final AppCompatImageView panIcArrowUp;

  @NonNull
  public final AppCompatTextView panInstructions;

  @NonNull
  public final ZoomableRatioGLSurfaceView wizardcameraCameraSv;

  /**
   * A ConstraintLayout Group is not drawn itself; setting its visibility or elevation applies that
   * change to every view it references in the layout.
   */
  @NonNull
  public final Group wizardcameraCameraSvIndicators;

  @NonNull
  public final AppCompatTextView wizardcameraStepsTitleTv;

  @NonNull
  public final AppCompatTextView zoomLabel;

  @NonNull
  public final AppCompatImageButton zoomMinus;

  @NonNull
  public final AppCompatImageButton zoomPlus;

  /**
   * Only bind calls this, after it has rejected every null, which is what backs the NonNull marks
   * on the public fields.
   */
  private SettingsCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView camerasettingsDoneTv, @NonNull AppCompatTextView faqAdjustPan,
      @NonNull AppCompatImageView panIcArrowDown, @NonNull AppCompatImageView panIcArrowLeft,
      @NonNull AppCompatImageView panIcArrowRight, @NonNull AppCompatImageView panIcArrowUp,
      @NonNull AppCompatTextView panInstructions,
      @NonNull ZoomableRatioGLSurfaceView wizardcameraCameraSv,
      @NonNull Group wizardcameraCameraSvIndicators,
      @NonNull AppCompatTextView wizardcameraStepsTitleTv, @NonNull AppCompatTextView zoomLabel,
      @NonNull AppCompatImageButton zoomMinus, @NonNull AppCompatImageButton zoomPlus) {
    this.rootView = rootView;
    this.camerasettingsDoneTv = camerasettingsDoneTv;
    this.faqAdjustPan = faqAdjustPan;
    this.panIcArrowDown = panIcArrowDown;
    this.panIcArrowLeft = panIcArrowLeft;
    this.panIcArrowRight = panIcArrowRight;
    this.panIcArrowUp = panIcArrowUp;
    this.panInstructions = panInstructions;
    this.wizardcameraCameraSv = wizardcameraCameraSv;
    this.wizardcameraCameraSvIndicators = wizardcameraCameraSvIndicators;
    this.wizardcameraStepsTitleTv = wizardcameraStepsTitleTv;
    this.zoomLabel = zoomLabel;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, cast to ConstraintLayout; all the public
    // fields lie inside its subtree.
    return rootView;
  }

  @NonNull
  public static SettingsCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params. Attaching is left to the
    // check below so that inflate returns the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsCameraFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks straight out of this labeled block with id still holding the id
    // that failed. The success path returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.camerasettings_done_tv;
      AppCompatTextView camerasettingsDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDoneTv == null) {
        break missingId;
      }

      id = R.id.faq_adjust_pan;
      AppCompatTextView faqAdjustPan = ViewBindings.findChildViewById(rootView, id);
      if (faqAdjustPan == null) {
        break missingId;
      }

      id = R.id.pan_ic_arrow_down;
      AppCompatImageView panIcArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (panIcArrowDown == null) {
        break missingId;
      }

      id = R.id.pan_ic_arrow_left;
      AppCompatImageView panIcArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (panIcArrowLeft == null) {
        break missingId;
      }

      id = R.id.pan_ic_arrow_right;
      AppCompatImageView panIcArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (panIcArrowRight == null) {
        break missingId;
      }

      id = R.id.pan_ic_arrow_up;
      AppCompatImageView panIcArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (panIcArrowUp == null) {
        break missingId;
      }

      id = R.id.pan_instructions;
      AppCompatTextView panInstructions = ViewBindings.findChildViewById(rootView, id);
      if (panInstructions == null) {
        break missingId;
      }

      id = R.id.wizardcamera_camera_sv;
      ZoomableRatioGLSurfaceView wizardcameraCameraSv = ViewBindings.findChildViewById(rootView, id);
      if (wizardcameraCameraSv == null) {
        break missingId;
      }

      id = R.id.wizardcamera_camera_sv_indicators;
      Group wizardcameraCameraSvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (wizardcameraCameraSvIndicators == null) {
        break missingId;
      }

      id = R.id.wizardcamera_steps_title_tv;
      AppCompatTextView wizardcameraStepsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wizardcameraStepsTitleTv == null) {
        break missingId;
      }

      id = R.id.zoom_label;
      AppCompatTextView zoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLabel == null) {
        break missingId;
      }

      id = R.id.zoom_minus;
      AppCompatImageButton zoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (zoomMinus == null) {
        break missingId;
      }

      id = R.id.zoom_plus;
      AppCompatImageButton zoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (zoomPlus == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast assumes the
      // layout's root is a ConstraintLayout; any other root throws ClassCastException here instead
      // of the NullPointerException below.
      return new SettingsCameraFragmentBinding((ConstraintLayout) rootView, camerasettingsDoneTv,
          faqAdjustPan, panIcArrowDown, panIcArrowLeft, panIcArrowRight, panIcArrowUp,
          panInstructions, wizardcameraCameraSv, wizardcameraCameraSvIndicators,
          wizardcameraStepsTitleTv, zoomLabel, zoomMinus, zoomPlus);
    }
    // Lookups run in field order, so only the first missing view is named; for example, if both
    // zoom_minus and zoom_plus were absent, the message names zoom_minus alone. getResourceName
    // returns the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
