/*
 * Wraps the settings_call_fragment layout so its child views can be reached as typed, non-null
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing root view to bind. The inflate methods both end in bind.
 * bind finds every required child by resource ID, stops at the first one that is absent by
 * throwing, and otherwise passes them all to the private constructor. The resulting object holds
 * only final references set once, so it shares no changing state and needs no call order after it
 * is built.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.SelectSpinner;

public final class SettingsCallFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot; bind casts the
   * view it receives to ConstraintLayout, so binding any other root type fails with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is filled by bind from a view found under the root, so the
   * non-null annotation holds for any instance that bind returns.
   */
  @NonNull
  public final RadioGroup callsettingsAnnouncerelayRg;

  @NonNull
  public final AppCompatTextView callsettingsAnnouncerelayTv;

  @NonNull
  public final AppCompatTextView callsettingsBlockedNumbersTv;

  @NonNull
  public final AppCompatTextView callsettingsDefaultLayoutTv;

  @NonNull
  public final AppCompatTextView callsettingsDndTv;

  @NonNull
  public final AppCompatTextView callsettingsGreetingTv;

  @NonNull
  public final AppCompatTextView callsettingsInterpreterLanguageTv;

  @NonNull
  public final AppCompatRadioButton callsettingsLangEnglishRb;

  @NonNull
  public final RadioGroup callsettingsLangRg;

  @NonNull
  public final AppCompatRadioButton callsettingsLangSpanishRb;

  /**
   * Held as the app's own SelectSpinner type, so the layout must declare that exact class (or a
   * subclass) under this ID or the typed assignment in bind fails.
   */
  @NonNull
  public final SelectSpinner callsettingsLayoutModeSp;

  @NonNull
  public final AppCompatTextView callsettingsManageblockedcallersTv;

  @NonNull
  public final RadioGroup callsettingsMicRg;

  @NonNull
  public final AppCompatTextView callsettingsMicrophoneTv;

  /**
   * Typed as a RadioGroup despite the suffix used by the radio-button fields, so code using it
   * gets group methods such as check and getCheckedRadioButtonId rather than a single button's
   * state.
   */
  @NonNull
  public final RadioGroup callsettingsNotdisturbRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOffmicRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOffnotdisturbRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOffrelayRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOffringerRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOffvideoRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOnmicRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOnnotdisturbRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOnrelayRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOnringerRb;

  @NonNull
  public final AppCompatRadioButton callsettingsOnvideoRb;

  @NonNull
  public final AppCompatTextView callsettingsPersonalVoiceGreetingTv;

  @NonNull
  public final RadioGroup callsettingsRingervolumeRg;

  @NonNull
  public final AppCompatTextView callsettingsRingervolumeTv;

  @NonNull
  public final SelectSpinner callsettingsVcoSpinner;

  @NonNull
  public final AppCompatTextView callsettingsVcoTv;

  /**
   * Exposed as AppCompatTextView, so callers reach only TextView methods through this field even
   * though the layout may declare a subclass under this ID.
   */
  @NonNull
  public final AppCompatTextView callsettingsVcoextEt;

  @NonNull
  public final LinearLayout callsettingsVconumLl;

  /**
   * Exposed as AppCompatTextView, like callsettingsVcoextEt, so only TextView methods are
   * reachable through this field.
   */
  @NonNull
  public final AppCompatTextView callsettingsVconumberEt;

  @NonNull
  public final RadioGroup callsettingsVideoRg;

  @NonNull
  public final AppCompatTextView callsettingsVideoTv;

  @NonNull
  public final AppCompatTextView callsettingsVolumeIconTv;

  @NonNull
  public final AppCompatSeekBar callsettingsVolumeSb;

  @NonNull
  public final AppCompatTextView callsettingsVolumeTv;

  /**
   * Bound under the plain resource ID ext rather than a callsettings-prefixed one, so renaming
   * that ID in the layout changes both this field name and the lookup in bind.
   */
  @NonNull
  public final AppCompatTextView ext;

  /**
   * Barriers are ConstraintLayout helpers that position other views and draw nothing, yet they are
   * still required here: a layout without this ID makes bind throw.
   */
  @NonNull
  public final Barrier labelBarrierLeft;

  @NonNull
  public final Barrier labelBarrierRight;

  /**
   * Bound under the ID linearLayout2, so like every other field here it must exist in the layout
   * even if no caller reads it.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Private, so instances come only from bind, which checks each argument for null first; the
   * argument order matches the single call in bind and must be kept in step with it when views are
   * added or removed.
   */
  private SettingsCallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup callsettingsAnnouncerelayRg,
      @NonNull AppCompatTextView callsettingsAnnouncerelayTv,
      @NonNull AppCompatTextView callsettingsBlockedNumbersTv,
      @NonNull AppCompatTextView callsettingsDefaultLayoutTv,
      @NonNull AppCompatTextView callsettingsDndTv, @NonNull AppCompatTextView callsettingsGreetingTv,
      @NonNull AppCompatTextView callsettingsInterpreterLanguageTv,
      @NonNull AppCompatRadioButton callsettingsLangEnglishRb, @NonNull RadioGroup callsettingsLangRg,
      @NonNull AppCompatRadioButton callsettingsLangSpanishRb,
      @NonNull SelectSpinner callsettingsLayoutModeSp,
      @NonNull AppCompatTextView callsettingsManageblockedcallersTv,
      @NonNull RadioGroup callsettingsMicRg, @NonNull AppCompatTextView callsettingsMicrophoneTv,
      @NonNull RadioGroup callsettingsNotdisturbRb,
      @NonNull AppCompatRadioButton callsettingsOffmicRb,
      @NonNull AppCompatRadioButton callsettingsOffnotdisturbRb,
      @NonNull AppCompatRadioButton callsettingsOffrelayRb,
      @NonNull AppCompatRadioButton callsettingsOffringerRb,
      @NonNull AppCompatRadioButton callsettingsOffvideoRb,
      @NonNull AppCompatRadioButton callsettingsOnmicRb,
      @NonNull AppCompatRadioButton callsettingsOnnotdisturbRb,
      @NonNull AppCompatRadioButton callsettingsOnrelayRb,
      @NonNull AppCompatRadioButton callsettingsOnringerRb,
      @NonNull AppCompatRadioButton callsettingsOnvideoRb,
      @NonNull AppCompatTextView callsettingsPersonalVoiceGreetingTv,
      @NonNull RadioGroup callsettingsRingervolumeRg,
      @NonNull AppCompatTextView callsettingsRingervolumeTv,
      @NonNull SelectSpinner callsettingsVcoSpinner, @NonNull AppCompatTextView callsettingsVcoTv,
      @NonNull AppCompatTextView callsettingsVcoextEt, @NonNull LinearLayout callsettingsVconumLl,
      @NonNull AppCompatTextView callsettingsVconumberEt, @NonNull RadioGroup callsettingsVideoRg,
      @NonNull AppCompatTextView callsettingsVideoTv,
      @NonNull AppCompatTextView callsettingsVolumeIconTv,
      @NonNull AppCompatSeekBar callsettingsVolumeSb,
      @NonNull AppCompatTextView callsettingsVolumeTv, @NonNull AppCompatTextView ext,
      @NonNull Barrier labelBarrierLeft, @NonNull Barrier labelBarrierRight,
      @NonNull LinearLayout linearLayout2) {
    // Plain field stores with no copying or checks, since bind has already checked every reference
    // for null.
    this.rootView = rootView;
    this.callsettingsAnnouncerelayRg = callsettingsAnnouncerelayRg;
    this.callsettingsAnnouncerelayTv = callsettingsAnnouncerelayTv;
    this.callsettingsBlockedNumbersTv = callsettingsBlockedNumbersTv;
    this.callsettingsDefaultLayoutTv = callsettingsDefaultLayoutTv;
    this.callsettingsDndTv = callsettingsDndTv;
    this.callsettingsGreetingTv = callsettingsGreetingTv;
    this.callsettingsInterpreterLanguageTv = callsettingsInterpreterLanguageTv;
    this.callsettingsLangEnglishRb = callsettingsLangEnglishRb;
    this.callsettingsLangRg = callsettingsLangRg;
    this.callsettingsLangSpanishRb = callsettingsLangSpanishRb;
    this.callsettingsLayoutModeSp = callsettingsLayoutModeSp;
    this.callsettingsManageblockedcallersTv = callsettingsManageblockedcallersTv;
    this.callsettingsMicRg = callsettingsMicRg;
    this.callsettingsMicrophoneTv = callsettingsMicrophoneTv;
    this.callsettingsNotdisturbRb = callsettingsNotdisturbRb;
    this.callsettingsOffmicRb = callsettingsOffmicRb;
    this.callsettingsOffnotdisturbRb = callsettingsOffnotdisturbRb;
    this.callsettingsOffrelayRb = callsettingsOffrelayRb;
    this.callsettingsOffringerRb = callsettingsOffringerRb;
    this.callsettingsOffvideoRb = callsettingsOffvideoRb;
    this.callsettingsOnmicRb = callsettingsOnmicRb;
    this.callsettingsOnnotdisturbRb = callsettingsOnnotdisturbRb;
    this.callsettingsOnrelayRb = callsettingsOnrelayRb;
    this.callsettingsOnringerRb = callsettingsOnringerRb;
    this.callsettingsOnvideoRb = callsettingsOnvideoRb;
    this.callsettingsPersonalVoiceGreetingTv = callsettingsPersonalVoiceGreetingTv;
    this.callsettingsRingervolumeRg = callsettingsRingervolumeRg;
    this.callsettingsRingervolumeTv = callsettingsRingervolumeTv;
    this.callsettingsVcoSpinner = callsettingsVcoSpinner;
    this.callsettingsVcoTv = callsettingsVcoTv;
    this.callsettingsVcoextEt = callsettingsVcoextEt;
    this.callsettingsVconumLl = callsettingsVconumLl;
    this.callsettingsVconumberEt = callsettingsVconumberEt;
    this.callsettingsVideoRg = callsettingsVideoRg;
    this.callsettingsVideoTv = callsettingsVideoTv;
    this.callsettingsVolumeIconTv = callsettingsVolumeIconTv;
    this.callsettingsVolumeSb = callsettingsVolumeSb;
    this.callsettingsVolumeTv = callsettingsVolumeTv;
    this.ext = ext;
    this.labelBarrierLeft = labelBarrierLeft;
    this.labelBarrierRight = labelBarrierRight;
    this.linearLayout2 = linearLayout2;
  }

  /**
   * Returns the same root passed to bind, which is the view a fragment or activity should show as
   * its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root gets no layout parameters from a
   * parent; suitable when the caller will add or set the view itself.
   */
  @NonNull
  public static SettingsCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent is known so the root's layout attributes are resolved against
   * it; passing attachToParent as true also requires a non-null parent.
   */
  @NonNull
  public static SettingsCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new root when attaching, and bind needs the layout's own root to search and cast.
    View root = inflater.inflate(R.layout.settings_call_fragment, parent, false);
    // Attaching manually after inflation gives the same result as attaching during inflation while
    // keeping root pointing at the layout; with a null parent and true here, parent.addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported by bind after the root may already have been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout, for example a fragment view inflated
   * elsewhere; it does no inflating itself.
   */
  @NonNull
  public static SettingsCallFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below needs.
    int id;
    // Each failed lookup breaks out of this block to the throw at its end; only the path where
    // every lookup succeeds returns from inside it, so at most one missing view is ever reported.
    missingId: {
      id = R.id.callsettings_announcerelay_rg;
      // findChildViewById searches beneath rootView and returns null when no child has the ID; the
      // generic result is cast to the declared type on assignment, so a view of the wrong class
      // throws ClassCastException here instead of breaking.
      RadioGroup callsettingsAnnouncerelayRg = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsAnnouncerelayRg == null) {
        break missingId;
      }

      id = R.id.callsettings_announcerelay_tv;
      AppCompatTextView callsettingsAnnouncerelayTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsAnnouncerelayTv == null) {
        break missingId;
      }

      id = R.id.callsettings_blocked_numbers_tv;
      AppCompatTextView callsettingsBlockedNumbersTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsBlockedNumbersTv == null) {
        break missingId;
      }

      id = R.id.callsettings_default_layout_tv;
      AppCompatTextView callsettingsDefaultLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsDefaultLayoutTv == null) {
        break missingId;
      }

      id = R.id.callsettings_dnd_tv;
      AppCompatTextView callsettingsDndTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsDndTv == null) {
        break missingId;
      }

      id = R.id.callsettings_greeting_tv;
      AppCompatTextView callsettingsGreetingTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsGreetingTv == null) {
        break missingId;
      }

      id = R.id.callsettings_interpreter_language_tv;
      AppCompatTextView callsettingsInterpreterLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsInterpreterLanguageTv == null) {
        break missingId;
      }

      id = R.id.callsettings_lang_english_rb;
      AppCompatRadioButton callsettingsLangEnglishRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsLangEnglishRb == null) {
        break missingId;
      }

      id = R.id.callsettings_lang_rg;
      RadioGroup callsettingsLangRg = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsLangRg == null) {
        break missingId;
      }

      id = R.id.callsettings_lang_spanish_rb;
      AppCompatRadioButton callsettingsLangSpanishRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsLangSpanishRb == null) {
        break missingId;
      }

      id = R.id.callsettings_layout_mode_sp;
      SelectSpinner callsettingsLayoutModeSp = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsLayoutModeSp == null) {
        break missingId;
      }

      id = R.id.callsettings_manageblockedcallers_tv;
      AppCompatTextView callsettingsManageblockedcallersTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsManageblockedcallersTv == null) {
        break missingId;
      }

      // Example: if the layout lacked callsettings_mic_rg, the twelve lookups above would succeed,
      // this one would return null, the break would leave id set to R.id.callsettings_mic_rg, and
      // the exception message would end with that resource's name.
      id = R.id.callsettings_mic_rg;
      RadioGroup callsettingsMicRg = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsMicRg == null) {
        break missingId;
      }

      id = R.id.callsettings_microphone_tv;
      AppCompatTextView callsettingsMicrophoneTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsMicrophoneTv == null) {
        break missingId;
      }

      // Looked up as a RadioGroup, matching the field type; a RadioButton under this ID would fail
      // the cast rather than bind.
      id = R.id.callsettings_notdisturb_rb;
      RadioGroup callsettingsNotdisturbRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsNotdisturbRb == null) {
        break missingId;
      }

      id = R.id.callsettings_offmic_rb;
      AppCompatRadioButton callsettingsOffmicRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOffmicRb == null) {
        break missingId;
      }

      id = R.id.callsettings_offnotdisturb_rb;
      AppCompatRadioButton callsettingsOffnotdisturbRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOffnotdisturbRb == null) {
        break missingId;
      }

      id = R.id.callsettings_offrelay_rb;
      AppCompatRadioButton callsettingsOffrelayRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOffrelayRb == null) {
        break missingId;
      }

      id = R.id.callsettings_offringer_rb;
      AppCompatRadioButton callsettingsOffringerRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOffringerRb == null) {
        break missingId;
      }

      id = R.id.callsettings_offvideo_rb;
      AppCompatRadioButton callsettingsOffvideoRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOffvideoRb == null) {
        break missingId;
      }

      id = R.id.callsettings_onmic_rb;
      AppCompatRadioButton callsettingsOnmicRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOnmicRb == null) {
        break missingId;
      }

      id = R.id.callsettings_onnotdisturb_rb;
      AppCompatRadioButton callsettingsOnnotdisturbRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOnnotdisturbRb == null) {
        break missingId;
      }

      id = R.id.callsettings_onrelay_rb;
      AppCompatRadioButton callsettingsOnrelayRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOnrelayRb == null) {
        break missingId;
      }

      id = R.id.callsettings_onringer_rb;
      AppCompatRadioButton callsettingsOnringerRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOnringerRb == null) {
        break missingId;
      }

      id = R.id.callsettings_onvideo_rb;
      AppCompatRadioButton callsettingsOnvideoRb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsOnvideoRb == null) {
        break missingId;
      }

      id = R.id.callsettings_personal_voice_greeting_tv;
      AppCompatTextView callsettingsPersonalVoiceGreetingTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsPersonalVoiceGreetingTv == null) {
        break missingId;
      }

      id = R.id.callsettings_ringervolume_rg;
      RadioGroup callsettingsRingervolumeRg = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsRingervolumeRg == null) {
        break missingId;
      }

      id = R.id.callsettings_ringervolume_tv;
      AppCompatTextView callsettingsRingervolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsRingervolumeTv == null) {
        break missingId;
      }

      // Both SelectSpinner fields depend on the layout declaring that custom class, so a plain
      // Spinner under either ID would fail the cast rather than return null.
      id = R.id.callsettings_vco_spinner;
      SelectSpinner callsettingsVcoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVcoSpinner == null) {
        break missingId;
      }

      id = R.id.callsettings_vco_tv;
      AppCompatTextView callsettingsVcoTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVcoTv == null) {
        break missingId;
      }

      id = R.id.callsettings_vcoext_et;
      AppCompatTextView callsettingsVcoextEt = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVcoextEt == null) {
        break missingId;
      }

      id = R.id.callsettings_vconum_ll;
      LinearLayout callsettingsVconumLl = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVconumLl == null) {
        break missingId;
      }

      id = R.id.callsettings_vconumber_et;
      AppCompatTextView callsettingsVconumberEt = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVconumberEt == null) {
        break missingId;
      }

      id = R.id.callsettings_video_rg;
      RadioGroup callsettingsVideoRg = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVideoRg == null) {
        break missingId;
      }

      id = R.id.callsettings_video_tv;
      AppCompatTextView callsettingsVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVideoTv == null) {
        break missingId;
      }

      id = R.id.callsettings_volume_icon_tv;
      AppCompatTextView callsettingsVolumeIconTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVolumeIconTv == null) {
        break missingId;
      }

      id = R.id.callsettings_volume_sb;
      AppCompatSeekBar callsettingsVolumeSb = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVolumeSb == null) {
        break missingId;
      }

      id = R.id.callsettings_volume_tv;
      AppCompatTextView callsettingsVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsVolumeTv == null) {
        break missingId;
      }

      // Looked up like the others even though its ID lacks the callsettings prefix; an absent ext
      // still stops the bind.
      id = R.id.ext;
      AppCompatTextView ext = ViewBindings.findChildViewById(rootView, id);
      if (ext == null) {
        break missingId;
      }

      // Barrier lookups follow the same all-or-nothing rule as visible views, so removing a
      // barrier from the layout also requires removing this lookup and its field.
      id = R.id.label_barrier_left;
      Barrier labelBarrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrierLeft == null) {
        break missingId;
      }

      id = R.id.label_barrier_right;
      Barrier labelBarrierRight = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrierRight == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-one child views were found.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root itself is not searched for by ID, only cast, so the layout's top-level element
      // must be a ConstraintLayout.
      return new SettingsCallFragmentBinding((ConstraintLayout) rootView,
          callsettingsAnnouncerelayRg, callsettingsAnnouncerelayTv, callsettingsBlockedNumbersTv,
          callsettingsDefaultLayoutTv, callsettingsDndTv, callsettingsGreetingTv,
          callsettingsInterpreterLanguageTv, callsettingsLangEnglishRb, callsettingsLangRg,
          callsettingsLangSpanishRb, callsettingsLayoutModeSp, callsettingsManageblockedcallersTv,
          callsettingsMicRg, callsettingsMicrophoneTv, callsettingsNotdisturbRb,
          callsettingsOffmicRb, callsettingsOffnotdisturbRb, callsettingsOffrelayRb,
          callsettingsOffringerRb, callsettingsOffvideoRb, callsettingsOnmicRb,
          callsettingsOnnotdisturbRb, callsettingsOnrelayRb, callsettingsOnringerRb,
          callsettingsOnvideoRb, callsettingsPersonalVoiceGreetingTv, callsettingsRingervolumeRg,
          callsettingsRingervolumeTv, callsettingsVcoSpinner, callsettingsVcoTv, callsettingsVcoextEt,
          callsettingsVconumLl, callsettingsVconumberEt, callsettingsVideoRg, callsettingsVideoTv,
          callsettingsVolumeIconTv, callsettingsVolumeSb, callsettingsVolumeTv, ext, labelBarrierLeft,
          labelBarrierRight, linearLayout2);
    }
    // Converts the numeric ID of the first failed lookup into its resource name so the message
    // identifies the view, since the raw integer would not be readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a missing view shows up
    // at bind time rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
