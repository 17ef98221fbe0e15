/*
 * Binds eleven child views of the change-password settings layout to typed, non-null fields: seven
 * AppCompatTextViews, two RemappedEditTexts, a GridLayout and a ProgressBar. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and throws, naming the first one it does not find; otherwise it builds the binding through the
 * private constructor. Every field is final and assigned once, so a binding stays tied to the
 * single view tree it was built from.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class SettingsChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView changepasswordsettingsCancelBtn;

  @NonNull
  public final AppCompatTextView changepasswordsettingsConfirmPasswordLabelTv;

  @NonNull
  public final RemappedEditText changepasswordsettingsConfirmpasswordEt;

  @NonNull
  public final AppCompatTextView changepasswordsettingsErrorTv;

  /**
   * The grid is held as its own field, while the entry fields are looked up from the root
   * directly. findChildViewById searches below the root, so those fields are found whether or not
   * they sit inside the grid.
   */
  @NonNull
  public final GridLayout changepasswordsettingsFieldsContainerGl;

  @NonNull
  public final RemappedEditText changepasswordsettingsPasswordEt;

  @NonNull
  public final AppCompatTextView changepasswordsettingsPasswordLabelTv;

  @NonNull
  public final AppCompatTextView changepasswordsettingsSaveBtn;

  @NonNull
  public final AppCompatTextView changepasswordsettingsSubtitleTv;

  @NonNull
  public final AppCompatTextView changepasswordsettingsTitleTv;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private, so the only way in is through bind, which has already rejected every null; the
   * argument order mirrors the lookup order there.
   */
  private SettingsChangePasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView changepasswordsettingsCancelBtn,
      @NonNull AppCompatTextView changepasswordsettingsConfirmPasswordLabelTv,
      @NonNull RemappedEditText changepasswordsettingsConfirmpasswordEt,
      @NonNull AppCompatTextView changepasswordsettingsErrorTv,
      @NonNull GridLayout changepasswordsettingsFieldsContainerGl,
      @NonNull RemappedEditText changepasswordsettingsPasswordEt,
      @NonNull AppCompatTextView changepasswordsettingsPasswordLabelTv,
      @NonNull AppCompatTextView changepasswordsettingsSaveBtn,
      @NonNull AppCompatTextView changepasswordsettingsSubtitleTv,
      @NonNull AppCompatTextView changepasswordsettingsTitleTv, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.changepasswordsettingsCancelBtn = changepasswordsettingsCancelBtn;
    this.changepasswordsettingsConfirmPasswordLabelTv = changepasswordsettingsConfirmPasswordLabelTv;
    this.changepasswordsettingsConfirmpasswordEt = changepasswordsettingsConfirmpasswordEt;
    this.changepasswordsettingsErrorTv = changepasswordsettingsErrorTv;
    this.changepasswordsettingsFieldsContainerGl = changepasswordsettingsFieldsContainerGl;
    this.changepasswordsettingsPasswordEt = changepasswordsettingsPasswordEt;
    this.changepasswordsettingsPasswordLabelTv = changepasswordsettingsPasswordLabelTv;
    this.changepasswordsettingsSaveBtn = changepasswordsettingsSaveBtn;
    this.changepasswordsettingsSubtitleTv = changepasswordsettingsSubtitleTv;
    this.changepasswordsettingsTitleTv = changepasswordsettingsTitleTv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that was passed to bind; every public field refers to a view
    // in its subtree.
    return rootView;
  }

  @NonNull
  public static SettingsChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, not the parent;
    // attaching is then done by hand. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.settings_change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single path from a view tree to a binding, shared by both overloads and by
    // callers that obtained the layout's view some other way.
    return bind(root);
  }

  @NonNull
  public static SettingsChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id left at the id that failed. The success
    // path returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.changepasswordsettings_cancel_btn;
      AppCompatTextView changepasswordsettingsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsCancelBtn == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_confirm_password_label_tv;
      AppCompatTextView changepasswordsettingsConfirmPasswordLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsConfirmPasswordLabelTv == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_confirmpassword_et;
      RemappedEditText changepasswordsettingsConfirmpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsConfirmpasswordEt == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_error_tv;
      AppCompatTextView changepasswordsettingsErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsErrorTv == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_fields_container_gl;
      GridLayout changepasswordsettingsFieldsContainerGl = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsFieldsContainerGl == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_password_et;
      RemappedEditText changepasswordsettingsPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsPasswordEt == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_password_label_tv;
      AppCompatTextView changepasswordsettingsPasswordLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsPasswordLabelTv == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_save_btn;
      AppCompatTextView changepasswordsettingsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsSaveBtn == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_subtitle_tv;
      AppCompatTextView changepasswordsettingsSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsSubtitleTv == null) {
        break missingId;
      }

      id = R.id.changepasswordsettings_title_tv;
      AppCompatTextView changepasswordsettingsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordsettingsTitleTv == null) {
        break missingId;
      }

      // The last lookup. If only the progress bar were missing, the ten earlier lookups would pass
      // and this id is the one the message reports.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The RelativeLayout cast relies on the layout's root type; any other root fails with
      // ClassCastException even though every child view was found.
      return new SettingsChangePasswordFragmentBinding((RelativeLayout) rootView,
          changepasswordsettingsCancelBtn, changepasswordsettingsConfirmPasswordLabelTv,
          changepasswordsettingsConfirmpasswordEt, changepasswordsettingsErrorTv,
          changepasswordsettingsFieldsContainerGl, changepasswordsettingsPasswordEt,
          changepasswordsettingsPasswordLabelTv, changepasswordsettingsSaveBtn,
          changepasswordsettingsSubtitleTv, changepasswordsettingsTitleTv, progressbar);
    }
    // Turns the numeric id into its package:type/name resource name so the exception says which
    // view is absent; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
