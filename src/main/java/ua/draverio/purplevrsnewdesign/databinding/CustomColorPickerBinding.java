/*
 * Binds the colour picker layout: a ConstraintLayout root holding a ColorSeekBar, a LevelSeekBar,
 * five preset colour images, a custom colour image, a Group and a selectedColor view, all exposed
 * as typed final fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind fetches the ten children by ID in the order their fields are declared and builds the
 * binding only once every one is found. A missing ID ends the lookups and throws a
 * NullPointerException carrying that ID's resource name; the root is cast to ConstraintLayout only
 * after all lookups succeed.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ColorSeekBar;
import ua.draverio.purplevrsnewdesign.ui.views.LevelSeekBar;

public final class CustomColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final AppCompatImageView customColor;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by ID like the other children and is
   * just as required for bind to succeed.
   */
  @NonNull
  public final Group customColorGroup;

  @NonNull
  public final LevelSeekBar lightnessSeekBar;

  @NonNull
  public final AppCompatImageView presetColor1;

  @NonNull
  public final AppCompatImageView presetColor2;

  @NonNull
  public final AppCompatImageView presetColor3;

  @NonNull
  public final AppCompatImageView presetColor4;

  @NonNull
  public final AppCompatImageView presetColor5;

  /**
   * Typed as plain View, so callers reach only View methods on it without a cast.
   */
  @NonNull
  public final View selectedColor;

  /**
   * Private; bind is the only caller, and it passes each view only after checking it for null.
   */
  private CustomColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSeekBar colorSeekBar, @NonNull AppCompatImageView customColor,
      @NonNull Group customColorGroup, @NonNull LevelSeekBar lightnessSeekBar,
      @NonNull AppCompatImageView presetColor1, @NonNull AppCompatImageView presetColor2,
      @NonNull AppCompatImageView presetColor3, @NonNull AppCompatImageView presetColor4,
      @NonNull AppCompatImageView presetColor5, @NonNull View selectedColor) {
    this.rootView = rootView;
    this.colorSeekBar = colorSeekBar;
    this.customColor = customColor;
    this.customColorGroup = customColorGroup;
    this.lightnessSeekBar = lightnessSeekBar;
    this.presetColor1 = presetColor1;
    this.presetColor2 = presetColor2;
    this.presetColor3 = presetColor3;
    this.presetColor4 = presetColor4;
    this.presetColor5 = presetColor5;
    this.selectedColor = selectedColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied by the inflater; prefer the
    // three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the picker root itself; when attachToParent is true it is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still naming it. For example, if presetColor1 and
    // presetColor2 are present and presetColor3 is absent, the lookup breaks with id equal to
    // R.id.presetColor3. presetColor4, presetColor5 and selectedColor are then never searched, and
    // the message names presetColor3.
    missingId: {
      id = R.id.colorSeekBar;
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.customColor;
      AppCompatImageView customColor = ViewBindings.findChildViewById(rootView, id);
      if (customColor == null) {
        break missingId;
      }

      id = R.id.customColorGroup;
      Group customColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (customColorGroup == null) {
        break missingId;
      }

      id = R.id.lightnessSeekBar;
      LevelSeekBar lightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.presetColor1;
      AppCompatImageView presetColor1 = ViewBindings.findChildViewById(rootView, id);
      if (presetColor1 == null) {
        break missingId;
      }

      id = R.id.presetColor2;
      AppCompatImageView presetColor2 = ViewBindings.findChildViewById(rootView, id);
      if (presetColor2 == null) {
        break missingId;
      }

      id = R.id.presetColor3;
      AppCompatImageView presetColor3 = ViewBindings.findChildViewById(rootView, id);
      if (presetColor3 == null) {
        break missingId;
      }

      id = R.id.presetColor4;
      AppCompatImageView presetColor4 = ViewBindings.findChildViewById(rootView, id);
      if (presetColor4 == null) {
        break missingId;
      }

      id = R.id.presetColor5;
      AppCompatImageView presetColor5 = ViewBindings.findChildViewById(rootView, id);
      if (presetColor5 == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      View selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast here is the last point
      // that can fail, with ClassCastException if the root is not a ConstraintLayout.
      return new CustomColorPickerBinding((ConstraintLayout) rootView, colorSeekBar, customColor,
          customColorGroup, lightnessSeekBar, presetColor1, presetColor2, presetColor3, presetColor4,
          presetColor5, selectedColor);
    }
    // Resolves the failing ID to its full resource name so the exception message says which child
    // is missing, rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
