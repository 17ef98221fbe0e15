/*
 * Holds typed references to the children of the custom_color_picker_dialog layout: two
 * LevelSeekBar fields, a ColorSeekBar, two text views used as actions and a plain View named
 * selectedColor. Both inflate overloads end in bind, which fetches each required child by id and
 * passes them all to the private constructor, so an instance exists only when every lookup
 * succeeded. getRoot hands back the same view that bind was given, cast to ConstraintLayout.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ColorSeekBar;
import ua.draverio.purplevrsnewdesign.ui.views.LevelSeekBar;

public final class CustomColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LevelSeekBar brightnessSeekBar;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatTextView dialogSave;

  @NonNull
  public final LevelSeekBar lightnessSeekBar;

  /**
   * Held as a plain View, so any view class under R.id.selectedColor satisfies the lookup.
   */
  @NonNull
  public final View selectedColor;

  /**
   * Private, so instances come only from bind, which has already rejected a null for each
   * argument.
   */
  private CustomColorPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LevelSeekBar brightnessSeekBar, @NonNull ColorSeekBar colorSeekBar,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatTextView dialogSave,
      @NonNull LevelSeekBar lightnessSeekBar, @NonNull View selectedColor) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.colorSeekBar = colorSeekBar;
    this.dialogCancel = dialogCancel;
    this.dialogSave = dialogSave;
    this.lightnessSeekBar = lightnessSeekBar;
    this.selectedColor = selectedColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was missing;
    // e.g. if only dialogSave is absent, the first three checks pass, id becomes R.id.dialogSave,
    // and the exception names that id.
    missingId: {
      id = R.id.brightnessSeekBar;
      LevelSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.colorSeekBar;
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogSave;
      AppCompatTextView dialogSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSave == null) {
        break missingId;
      }

      id = R.id.lightnessSeekBar;
      LevelSeekBar lightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      View selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all six
      // children were found.
      return new CustomColorPickerDialogBinding((ConstraintLayout) rootView, brightnessSeekBar,
          colorSeekBar, dialogCancel, dialogSave, lightnessSeekBar, selectedColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
