/*
 * Binds the views of the settings_e911_fragment layout into typed, non-null fields so callers
 * reach the address, city, state and zip-code inputs, their labels, the agreement checkbox, the
 * save and cancel text views, the title and a Barrier without repeated lookups. Callers either
 * inflate the layout through one of the inflate methods, which ends in bind, or hand an
 * already-inflated root straight to bind. bind resolves every child by id and builds an instance
 * only when all are found; otherwise it throws, naming the first id it could not find.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class SettingsE911FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, and bind only constructs after
   * every lookup succeeds, so none of them is ever null on a built instance.
   */
  @NonNull
  public final RemappedEditText e911settingsAddress1Et;

  @NonNull
  public final AppCompatTextView e911settingsAddress1LabelTv;

  @NonNull
  public final RemappedEditText e911settingsAddress2Et;

  @NonNull
  public final AppCompatTextView e911settingsAddress2LabelTv;

  @NonNull
  public final AppCompatCheckBox e911settingsAgreeCb;

  @NonNull
  public final AppCompatTextView e911settingsCancelTv;

  @NonNull
  public final RemappedEditText e911settingsCityEt;

  @NonNull
  public final AppCompatTextView e911settingsCityLabelTv;

  @NonNull
  public final AppCompatTextView e911settingsSaveTv;

  @NonNull
  public final RemappedEditText e911settingsStateEt;

  @NonNull
  public final AppCompatTextView e911settingsStateLabelTv;

  @NonNull
  public final AppCompatTextView e911settingsTitleLabelTv;

  @NonNull
  public final AppCompatTextView e911settingsZipCodeLabelTv;

  @NonNull
  public final RemappedEditText e911settingsZipcodeEt;

  /**
   * Found by R.id.label_barrier and checked last in bind, so it is reported missing only when
   * every other view was found.
   */
  @NonNull
  public final Barrier labelBarrier;

  /**
   * Private, so bind is the only path to an instance and the non-null guarantee on the fields
   * holds.
   */
  private SettingsE911FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemappedEditText e911settingsAddress1Et,
      @NonNull AppCompatTextView e911settingsAddress1LabelTv,
      @NonNull RemappedEditText e911settingsAddress2Et,
      @NonNull AppCompatTextView e911settingsAddress2LabelTv,
      @NonNull AppCompatCheckBox e911settingsAgreeCb,
      @NonNull AppCompatTextView e911settingsCancelTv,
      @NonNull RemappedEditText e911settingsCityEt,
      @NonNull AppCompatTextView e911settingsCityLabelTv,
      @NonNull AppCompatTextView e911settingsSaveTv,
      @NonNull RemappedEditText e911settingsStateEt,
      @NonNull AppCompatTextView e911settingsStateLabelTv,
      @NonNull AppCompatTextView e911settingsTitleLabelTv,
      @NonNull AppCompatTextView e911settingsZipCodeLabelTv,
      @NonNull RemappedEditText e911settingsZipcodeEt, @NonNull Barrier labelBarrier) {
    this.rootView = rootView;
    this.e911settingsAddress1Et = e911settingsAddress1Et;
    this.e911settingsAddress1LabelTv = e911settingsAddress1LabelTv;
    this.e911settingsAddress2Et = e911settingsAddress2Et;
    this.e911settingsAddress2LabelTv = e911settingsAddress2LabelTv;
    this.e911settingsAgreeCb = e911settingsAgreeCb;
    this.e911settingsCancelTv = e911settingsCancelTv;
    this.e911settingsCityEt = e911settingsCityEt;
    this.e911settingsCityLabelTv = e911settingsCityLabelTv;
    this.e911settingsSaveTv = e911settingsSaveTv;
    this.e911settingsStateEt = e911settingsStateEt;
    this.e911settingsStateLabelTv = e911settingsStateLabelTv;
    this.e911settingsTitleLabelTv = e911settingsTitleLabelTv;
    this.e911settingsZipCodeLabelTv = e911settingsZipCodeLabelTv;
    this.e911settingsZipcodeEt = e911settingsZipcodeEt;
    this.labelBarrier = labelBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsE911FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsE911FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for that
    // parent while attachment is left to the check below.
    View root = inflater.inflate(R.layout.settings_e911_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was added, so a missing view throws with the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsE911FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left early only by a failed lookup, with id still holding the id that
    // failed; success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, which decides what is reported when several views are missing:
      // if both address1_et and zipcode_et are absent, only address1_et is named.
      id = R.id.e911settings_address1_et;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      RemappedEditText e911settingsAddress1Et = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsAddress1Et == null) {
        break missingId;
      }

      id = R.id.e911settings_address1_label_tv;
      AppCompatTextView e911settingsAddress1LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsAddress1LabelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_address2_et;
      RemappedEditText e911settingsAddress2Et = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsAddress2Et == null) {
        break missingId;
      }

      id = R.id.e911settings_address2_label_tv;
      AppCompatTextView e911settingsAddress2LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsAddress2LabelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_agree_cb;
      AppCompatCheckBox e911settingsAgreeCb = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsAgreeCb == null) {
        break missingId;
      }

      id = R.id.e911settings_cancel_tv;
      AppCompatTextView e911settingsCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsCancelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_city_et;
      RemappedEditText e911settingsCityEt = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsCityEt == null) {
        break missingId;
      }

      id = R.id.e911settings_city_label_tv;
      AppCompatTextView e911settingsCityLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsCityLabelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_save_tv;
      AppCompatTextView e911settingsSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsSaveTv == null) {
        break missingId;
      }

      id = R.id.e911settings_state_et;
      RemappedEditText e911settingsStateEt = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsStateEt == null) {
        break missingId;
      }

      id = R.id.e911settings_state_label_tv;
      AppCompatTextView e911settingsStateLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsStateLabelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_title_label_tv;
      AppCompatTextView e911settingsTitleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsTitleLabelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_zip_code_label_tv;
      AppCompatTextView e911settingsZipCodeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsZipCodeLabelTv == null) {
        break missingId;
      }

      id = R.id.e911settings_zipcode_et;
      RemappedEditText e911settingsZipcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (e911settingsZipcodeEt == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new SettingsE911FragmentBinding((ConstraintLayout) rootView, e911settingsAddress1Et,
          e911settingsAddress1LabelTv, e911settingsAddress2Et, e911settingsAddress2LabelTv,
          e911settingsAgreeCb, e911settingsCancelTv, e911settingsCityEt,
          e911settingsCityLabelTv, e911settingsSaveTv, e911settingsStateEt,
          e911settingsStateLabelTv, e911settingsTitleLabelTv, e911settingsZipCodeLabelTv,
          e911settingsZipcodeEt, labelBarrier);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
