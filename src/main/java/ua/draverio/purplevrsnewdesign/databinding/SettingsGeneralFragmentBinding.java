/*
 * Binds the views of the settings_general_fragment layout to typed final fields, so callers can
 * reach each one without their own id lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order, and only after all
 * of them are found does it call the private constructor. If any id is absent, bind throws a
 * NullPointerException that names the first missing id, so a returned instance always has every
 * field set. getRoot returns the same ConstraintLayout that bind received, which is the view a
 * caller attaches or returns as the screen content.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.SelectSpinner;

/**
 * All fields are final and are set only by the constructor, so an instance stays tied to the one
 * view tree that bind received. Inflating again produces a new instance and does not update this
 * one.
 */
public final class SettingsGeneralFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that class before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton adjustCameraBtn;

  /**
   * A ConstraintLayout positioning helper that draws no content. bind still requires it, so
   * removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier appInfoLabelBarrier;

  @NonNull
  public final AppCompatTextView appInfoSectionLabelTv;

  /**
   * SelectSpinner is this app's own view class from its ui.views package. bind assigns the view
   * found under this id to that type, so the layout must declare that class here.
   */
  @NonNull
  public final SelectSpinner callsettingsDndSpinner;

  @NonNull
  public final AppCompatTextView callsettingsDndTv;

  @NonNull
  public final AppCompatTextView devicesettingsDeviceIdLabelTv;

  @NonNull
  public final AppCompatTextView devicesettingsDeviceidTv;

  @NonNull
  public final AppCompatTextView devicesettingsPlatformVersionLabelTv;

  @NonNull
  public final AppCompatTextView devicesettingsPlatformVersionTv;

  @NonNull
  public final AppCompatTextView devicesettingsSoftwareLabelTv;

  @NonNull
  public final AppCompatTextView devicesettingsSoftwareversionTv;

  @NonNull
  public final AppCompatTextView devicesettingsUsbFirmwareLabelTv;

  @NonNull
  public final AppCompatTextView devicesettingsUsbFirmwareTv;

  @NonNull
  public final AppCompatTextView dndTimer;

  @NonNull
  public final AppCompatTextView generalsettingsChatLogTv;

  @NonNull
  public final AppCompatRadioButton generalsettingsChatlogEmailNoRb;

  /**
   * Bound alongside the yes and no radio buttons. Each of the three is found by its own id under
   * the root, so the buttons are reachable directly and not only through this group.
   */
  @NonNull
  public final RadioGroup generalsettingsChatlogEmailRg;

  @NonNull
  public final AppCompatRadioButton generalsettingsChatlogEmailYesRb;

  @NonNull
  public final AppCompatTextView generalsettingsConnectionStatus;

  @NonNull
  public final AppCompatTextView generalsettingsConnectionStatusLabel;

  @NonNull
  public final AppCompatTextView generalsettingsCopyrightTv;

  @NonNull
  public final SelectSpinner generalsettingsLanguageSpnr;

  @NonNull
  public final AppCompatTextView generalsettingsLanguageTv;

  @NonNull
  public final ImageView generalsettingsMapsIv;

  @NonNull
  public final AppCompatTextView generalsettingsMapscopyTv;

  @NonNull
  public final AppCompatTextView generalsettingsMicrophoneTv;

  @NonNull
  public final SelectSpinner generalsettingsMicrophonesSpnr;

  @NonNull
  public final AppCompatTextView generalsettingsPolicyurlTv;

  @NonNull
  public final AppCompatTextView generalsettingsSortContactsTv;

  @NonNull
  public final SelectSpinner generalsettingsSortSpnr;

  @NonNull
  public final SelectSpinner generalsettingsSpeakersSpnr;

  @NonNull
  public final AppCompatTextView generalsettingsSpeakersTv;

  @NonNull
  public final SelectSpinner generalsettingsThemeSpnr;

  @NonNull
  public final AppCompatTextView generalsettingsThemeTv;

  @NonNull
  public final AppCompatButton issueReport;

  /**
   * Typed as Guideline, the same class as verticalDivider. The layout must therefore declare a
   * Guideline under the id label_barrier for the assignment in bind to hold.
   */
  @NonNull
  public final Guideline labelBarrier;

  @NonNull
  public final AppCompatButton runDiagnosticBtn;

  @NonNull
  public final Guideline verticalDivider;

  /**
   * Declared as plain View, so any view class under the id view satisfies bind. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * references is null. The constructor performs no checks of its own and only stores the
   * references in field order.
   */
  private SettingsGeneralFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton adjustCameraBtn, @NonNull Barrier appInfoLabelBarrier,
      @NonNull AppCompatTextView appInfoSectionLabelTv,
      @NonNull SelectSpinner callsettingsDndSpinner, @NonNull AppCompatTextView callsettingsDndTv,
      @NonNull AppCompatTextView devicesettingsDeviceIdLabelTv,
      @NonNull AppCompatTextView devicesettingsDeviceidTv,
      @NonNull AppCompatTextView devicesettingsPlatformVersionLabelTv,
      @NonNull AppCompatTextView devicesettingsPlatformVersionTv,
      @NonNull AppCompatTextView devicesettingsSoftwareLabelTv,
      @NonNull AppCompatTextView devicesettingsSoftwareversionTv,
      @NonNull AppCompatTextView devicesettingsUsbFirmwareLabelTv,
      @NonNull AppCompatTextView devicesettingsUsbFirmwareTv, @NonNull AppCompatTextView dndTimer,
      @NonNull AppCompatTextView generalsettingsChatLogTv,
      @NonNull AppCompatRadioButton generalsettingsChatlogEmailNoRb,
      @NonNull RadioGroup generalsettingsChatlogEmailRg,
      @NonNull AppCompatRadioButton generalsettingsChatlogEmailYesRb,
      @NonNull AppCompatTextView generalsettingsConnectionStatus,
      @NonNull AppCompatTextView generalsettingsConnectionStatusLabel,
      @NonNull AppCompatTextView generalsettingsCopyrightTv,
      @NonNull SelectSpinner generalsettingsLanguageSpnr,
      @NonNull AppCompatTextView generalsettingsLanguageTv, @NonNull ImageView generalsettingsMapsIv,
      @NonNull AppCompatTextView generalsettingsMapscopyTv,
      @NonNull AppCompatTextView generalsettingsMicrophoneTv,
      @NonNull SelectSpinner generalsettingsMicrophonesSpnr,
      @NonNull AppCompatTextView generalsettingsPolicyurlTv,
      @NonNull AppCompatTextView generalsettingsSortContactsTv,
      @NonNull SelectSpinner generalsettingsSortSpnr,
      @NonNull SelectSpinner generalsettingsSpeakersSpnr,
      @NonNull AppCompatTextView generalsettingsSpeakersTv,
      @NonNull SelectSpinner generalsettingsThemeSpnr,
      @NonNull AppCompatTextView generalsettingsThemeTv, @NonNull AppCompatButton issueReport,
      @NonNull Guideline labelBarrier, @NonNull AppCompatButton runDiagnosticBtn,
      @NonNull Guideline verticalDivider, @NonNull View view) {
    this.rootView = rootView;
    this.adjustCameraBtn = adjustCameraBtn;
    this.appInfoLabelBarrier = appInfoLabelBarrier;
    this.appInfoSectionLabelTv = appInfoSectionLabelTv;
    this.callsettingsDndSpinner = callsettingsDndSpinner;
    this.callsettingsDndTv = callsettingsDndTv;
    this.devicesettingsDeviceIdLabelTv = devicesettingsDeviceIdLabelTv;
    this.devicesettingsDeviceidTv = devicesettingsDeviceidTv;
    this.devicesettingsPlatformVersionLabelTv = devicesettingsPlatformVersionLabelTv;
    this.devicesettingsPlatformVersionTv = devicesettingsPlatformVersionTv;
    this.devicesettingsSoftwareLabelTv = devicesettingsSoftwareLabelTv;
    this.devicesettingsSoftwareversionTv = devicesettingsSoftwareversionTv;
    this.devicesettingsUsbFirmwareLabelTv = devicesettingsUsbFirmwareLabelTv;
    this.devicesettingsUsbFirmwareTv = devicesettingsUsbFirmwareTv;
    this.dndTimer = dndTimer;
    this.generalsettingsChatLogTv = generalsettingsChatLogTv;
    this.generalsettingsChatlogEmailNoRb = generalsettingsChatlogEmailNoRb;
    this.generalsettingsChatlogEmailRg = generalsettingsChatlogEmailRg;
    this.generalsettingsChatlogEmailYesRb = generalsettingsChatlogEmailYesRb;
    this.generalsettingsConnectionStatus = generalsettingsConnectionStatus;
    this.generalsettingsConnectionStatusLabel = generalsettingsConnectionStatusLabel;
    this.generalsettingsCopyrightTv = generalsettingsCopyrightTv;
    this.generalsettingsLanguageSpnr = generalsettingsLanguageSpnr;
    this.generalsettingsLanguageTv = generalsettingsLanguageTv;
    this.generalsettingsMapsIv = generalsettingsMapsIv;
    this.generalsettingsMapscopyTv = generalsettingsMapscopyTv;
    this.generalsettingsMicrophoneTv = generalsettingsMicrophoneTv;
    this.generalsettingsMicrophonesSpnr = generalsettingsMicrophonesSpnr;
    this.generalsettingsPolicyurlTv = generalsettingsPolicyurlTv;
    this.generalsettingsSortContactsTv = generalsettingsSortContactsTv;
    this.generalsettingsSortSpnr = generalsettingsSortSpnr;
    this.generalsettingsSpeakersSpnr = generalsettingsSpeakersSpnr;
    this.generalsettingsSpeakersTv = generalsettingsSpeakersTv;
    this.generalsettingsThemeSpnr = generalsettingsThemeSpnr;
    this.generalsettingsThemeTv = generalsettingsThemeTv;
    this.issueReport = issueReport;
    this.labelBarrier = labelBarrier;
    this.runDiagnosticBtn = runDiagnosticBtn;
    this.verticalDivider = verticalDivider;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGeneralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called
   * directly. Passing true together with a null parent throws a NullPointerException on that call.
   */
  @NonNull
  public static SettingsGeneralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so this call returns the layout's own root rather
    // than parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.settings_general_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value later passed to bind, whichever
      // way attachToParent is set.
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the exception is thrown after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsGeneralFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and only a complete
    // pass reaches the return inside it. For example, if the layout had no dnd_timer, the sequence
    // stops at that lookup with id equal to R.id.dnd_timer, and none of the later ids are tried.
    missingId: {
      id = R.id.adjust_camera_btn;
      // findChildViewById returns the match typed to the receiving variable. A view under this id
      // that is not an AppCompatButton fails here with ClassCastException, not with the missing-id
      // error.
      AppCompatButton adjustCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustCameraBtn == null) {
        break missingId;
      }

      id = R.id.app_info_label_barrier;
      // A Barrier is required just like the visible views. An absent helper stops binding here,
      // before any of the text views are looked up.
      Barrier appInfoLabelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLabelBarrier == null) {
        break missingId;
      }

      id = R.id.app_info_section_label_tv;
      AppCompatTextView appInfoSectionLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (appInfoSectionLabelTv == null) {
        break missingId;
      }

      id = R.id.callsettings_dnd_spinner;
      // The first SelectSpinner lookup. The same type rule applies to the other five spinner ids
      // further down.
      SelectSpinner callsettingsDndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsDndSpinner == null) {
        break missingId;
      }

      id = R.id.callsettings_dnd_tv;
      AppCompatTextView callsettingsDndTv = ViewBindings.findChildViewById(rootView, id);
      if (callsettingsDndTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_device_id_label_tv;
      AppCompatTextView devicesettingsDeviceIdLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsDeviceIdLabelTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_deviceid_tv;
      AppCompatTextView devicesettingsDeviceidTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsDeviceidTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_platform_version_label_tv;
      AppCompatTextView devicesettingsPlatformVersionLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsPlatformVersionLabelTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_platform_version_tv;
      AppCompatTextView devicesettingsPlatformVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsPlatformVersionTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_software_label_tv;
      AppCompatTextView devicesettingsSoftwareLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsSoftwareLabelTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_softwareversion_tv;
      AppCompatTextView devicesettingsSoftwareversionTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsSoftwareversionTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_usb_firmware_label_tv;
      AppCompatTextView devicesettingsUsbFirmwareLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsUsbFirmwareLabelTv == null) {
        break missingId;
      }

      id = R.id.devicesettings_usb_firmware_tv;
      AppCompatTextView devicesettingsUsbFirmwareTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesettingsUsbFirmwareTv == null) {
        break missingId;
      }

      id = R.id.dnd_timer;
      AppCompatTextView dndTimer = ViewBindings.findChildViewById(rootView, id);
      if (dndTimer == null) {
        break missingId;
      }

      id = R.id.generalsettings_chat_log_tv;
      AppCompatTextView generalsettingsChatLogTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsChatLogTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_chatlog_email_no_rb;
      AppCompatRadioButton generalsettingsChatlogEmailNoRb = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsChatlogEmailNoRb == null) {
        break missingId;
      }

      id = R.id.generalsettings_chatlog_email_rg;
      // The group is looked up between its two buttons in this sequence. When both the no button
      // and the group are absent, the error names only the no button, because it is tried first.
      RadioGroup generalsettingsChatlogEmailRg = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsChatlogEmailRg == null) {
        break missingId;
      }

      id = R.id.generalsettings_chatlog_email_yes_rb;
      AppCompatRadioButton generalsettingsChatlogEmailYesRb = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsChatlogEmailYesRb == null) {
        break missingId;
      }

      id = R.id.generalsettings_connection_status;
      AppCompatTextView generalsettingsConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsConnectionStatus == null) {
        break missingId;
      }

      id = R.id.generalsettings_connection_status_label;
      AppCompatTextView generalsettingsConnectionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsConnectionStatusLabel == null) {
        break missingId;
      }

      id = R.id.generalsettings_copyright_tv;
      AppCompatTextView generalsettingsCopyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsCopyrightTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_language_spnr;
      SelectSpinner generalsettingsLanguageSpnr = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsLanguageSpnr == null) {
        break missingId;
      }

      id = R.id.generalsettings_language_tv;
      AppCompatTextView generalsettingsLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsLanguageTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_maps_iv;
      // The only field typed as ImageView, so any ImageView subclass declared in the layout under
      // this id is accepted.
      ImageView generalsettingsMapsIv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsMapsIv == null) {
        break missingId;
      }

      id = R.id.generalsettings_mapscopy_tv;
      AppCompatTextView generalsettingsMapscopyTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsMapscopyTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_microphone_tv;
      AppCompatTextView generalsettingsMicrophoneTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsMicrophoneTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_microphones_spnr;
      SelectSpinner generalsettingsMicrophonesSpnr = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsMicrophonesSpnr == null) {
        break missingId;
      }

      id = R.id.generalsettings_policyurl_tv;
      AppCompatTextView generalsettingsPolicyurlTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsPolicyurlTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_sort_contacts_tv;
      AppCompatTextView generalsettingsSortContactsTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsSortContactsTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_sort_spnr;
      SelectSpinner generalsettingsSortSpnr = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsSortSpnr == null) {
        break missingId;
      }

      id = R.id.generalsettings_speakers_spnr;
      SelectSpinner generalsettingsSpeakersSpnr = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsSpeakersSpnr == null) {
        break missingId;
      }

      id = R.id.generalsettings_speakers_tv;
      AppCompatTextView generalsettingsSpeakersTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsSpeakersTv == null) {
        break missingId;
      }

      id = R.id.generalsettings_theme_spnr;
      SelectSpinner generalsettingsThemeSpnr = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsThemeSpnr == null) {
        break missingId;
      }

      id = R.id.generalsettings_theme_tv;
      AppCompatTextView generalsettingsThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (generalsettingsThemeTv == null) {
        break missingId;
      }

      id = R.id.issueReport;
      AppCompatButton issueReport = ViewBindings.findChildViewById(rootView, id);
      if (issueReport == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      // The result is assigned to a Guideline variable, so a view of another class under
      // label_barrier fails with ClassCastException at this line.
      Guideline labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.run_diagnostic_btn;
      AppCompatButton runDiagnosticBtn = ViewBindings.findChildViewById(rootView, id);
      if (runDiagnosticBtn == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      Guideline verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.view;
      // Needs no cast beyond View, so only absence, and not the view's class, can make this lookup
      // fail.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The argument order must match the
      // constructor's parameter order, and because many arguments share the type
      // AppCompatTextView, swapping two of them would still compile.
      return new SettingsGeneralFragmentBinding((ConstraintLayout) rootView, adjustCameraBtn,
          appInfoLabelBarrier, appInfoSectionLabelTv, callsettingsDndSpinner, callsettingsDndTv,
          devicesettingsDeviceIdLabelTv, devicesettingsDeviceidTv,
          devicesettingsPlatformVersionLabelTv, devicesettingsPlatformVersionTv,
          devicesettingsSoftwareLabelTv, devicesettingsSoftwareversionTv,
          devicesettingsUsbFirmwareLabelTv, devicesettingsUsbFirmwareTv, dndTimer,
          generalsettingsChatLogTv, generalsettingsChatlogEmailNoRb, generalsettingsChatlogEmailRg,
          generalsettingsChatlogEmailYesRb, generalsettingsConnectionStatus,
          generalsettingsConnectionStatusLabel, generalsettingsCopyrightTv,
          generalsettingsLanguageSpnr, generalsettingsLanguageTv, generalsettingsMapsIv,
          generalsettingsMapscopyTv, generalsettingsMicrophoneTv, generalsettingsMicrophonesSpnr,
          generalsettingsPolicyurlTv, generalsettingsSortContactsTv, generalsettingsSortSpnr,
          generalsettingsSpeakersSpnr, generalsettingsSpeakersTv, generalsettingsThemeSpnr,
          generalsettingsThemeTv, issueReport, labelBarrier, runDiagnosticBtn, verticalDivider,
          view);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a mismatch between the layout and
    // this class surfaces at the bind or inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
