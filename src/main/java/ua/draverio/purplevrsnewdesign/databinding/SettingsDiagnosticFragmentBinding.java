/*
 * Binds the views of the settings_diagnostic_fragment layout to typed final fields, so callers
 * reach them without their own lookups. Control enters through one of the inflate overloads, which
 * inflate the layout and hand the root to bind, or straight through bind when the view tree
 * already exists. bind resolves all thirty-five required ids under the root in a fixed order. It
 * then either builds the instance through the private constructor or throws, naming the first id
 * it could not find. The instance holds no other state; getRoot returns the same ConstraintLayout
 * that bind received.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.SelectSpinner;
import ua.draverio.purplevrsnewdesign.ui.views.UpTimeTextView;
import ua.draverio.purplevrsnewdesign.ui.views.UsageView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. All fields are final
 * and are set once in the private constructor, and only bind calls that constructor. A binding
 * therefore never exists with any of its view references unset.
 */
public final class SettingsDiagnosticFragmentBinding implements ViewBinding {
  /**
   * The layout's root, stored as a ConstraintLayout. bind casts whatever View it is given to this
   * type, so the top element of the layout must be a ConstraintLayout or the cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the ids sorted by name, which is why the diagnosticSettings fields come before
   * the diagnosticsettings ones. bind looks the views up in this same order.
   */
  @NonNull
  public final SelectSpinner diagnosticSettingsLogLevelSpnr;

  @NonNull
  public final SelectSpinner diagnosticSettingsMaxCallSpeedSpnr;

  @NonNull
  public final AppCompatTextView diagnosticSettingsMemoryUsageLabelTv;

  @NonNull
  public final SelectSpinner diagnosticSettingsPreferredCodecSpnr;

  @NonNull
  public final AppCompatTextView diagnosticSettingsTitleTv;

  @NonNull
  public final AppCompatTextView diagnosticSettingsUptimeLabelTv;

  @NonNull
  public final AppCompatTextView diagnosticsettingsAutoAnswerLabelTv;

  /**
   * The radio groups and the radio buttons are bound as separate fields. Nothing in this class
   * links a button to its group, so callers can read a group's checked id or set a single button
   * directly.
   */
  @NonNull
  public final RadioGroup diagnosticsettingsAutoanswerRg;

  /**
   * Typed as AppCompatButton even though the name ends in Tv. diagnosticsettingsSaveTv is the
   * same, so code that treats either one as a text view only gets the members AppCompatButton
   * offers.
   */
  @NonNull
  public final AppCompatButton diagnosticsettingsBackTv;

  @NonNull
  public final AppCompatTextView diagnosticsettingsCallStatsLabelTv;

  @NonNull
  public final RadioGroup diagnosticsettingsCallstatsRg;

  @NonNull
  public final AppCompatTextView diagnosticsettingsH264LabelTv;

  @NonNull
  public final RadioGroup diagnosticsettingsH264Rg;

  @NonNull
  public final AppCompatTextView diagnosticsettingsH265LabelTv;

  @NonNull
  public final RadioGroup diagnosticsettingsH265Rg;

  @NonNull
  public final AppCompatTextView diagnosticsettingsLogLevelTv;

  @NonNull
  public final AppCompatTextView diagnosticsettingsMaxCallSpeedTv;

  @NonNull
  public final AppCompatTextView diagnosticsettingsMaxPreferredCodecLabelTv;

  /**
   * A plain LinearLayout container, bound like the other views so it can be reached without a
   * lookup.
   */
  @NonNull
  public final LinearLayout diagnosticsettingsMaxPreferredCodecLayout;

  @NonNull
  public final AppCompatTextView diagnosticsettingsMemorypercentageTv;

  /**
   * Views from the app's ui.views package keep their own types here, so callers get their specific
   * methods without casting.
   */
  @NonNull
  public final UsageView diagnosticsettingsMemoryusageUv;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsMiniCallstatsRb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsNoH264Rb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsNoH265Rb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsNoautoanswerRb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsNocallstatsRb;

  @NonNull
  public final AppCompatButton diagnosticsettingsSaveTv;

  @NonNull
  public final UpTimeTextView diagnosticsettingsUptimeTv;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsYesH264Rb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsYesH265Rb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsYesautoanswerRb;

  @NonNull
  public final AppCompatRadioButton diagnosticsettingsYescallstatsRb;

  /**
   * ConstraintLayout helper objects are part of the view tree. bind requires their ids like any
   * other, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineVerticalHalf;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to the views it references in the
   * layout XML, so one call can show or hide that whole set.
   */
  @NonNull
  public final Group hardwareCodecSettings;

  @NonNull
  public final Barrier labelsBarrier;

  /**
   * Only stores the already-resolved views. The parameter order must match the argument list in
   * bind exactly, because neighbouring parameters share types and a swap would still compile.
   * Adding a view means changing the field, this constructor and bind together.
   */
  private SettingsDiagnosticFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectSpinner diagnosticSettingsLogLevelSpnr,
      @NonNull SelectSpinner diagnosticSettingsMaxCallSpeedSpnr,
      @NonNull AppCompatTextView diagnosticSettingsMemoryUsageLabelTv,
      @NonNull SelectSpinner diagnosticSettingsPreferredCodecSpnr,
      @NonNull AppCompatTextView diagnosticSettingsTitleTv,
      @NonNull AppCompatTextView diagnosticSettingsUptimeLabelTv,
      @NonNull AppCompatTextView diagnosticsettingsAutoAnswerLabelTv,
      @NonNull RadioGroup diagnosticsettingsAutoanswerRg,
      @NonNull AppCompatButton diagnosticsettingsBackTv,
      @NonNull AppCompatTextView diagnosticsettingsCallStatsLabelTv,
      @NonNull RadioGroup diagnosticsettingsCallstatsRg,
      @NonNull AppCompatTextView diagnosticsettingsH264LabelTv,
      @NonNull RadioGroup diagnosticsettingsH264Rg,
      @NonNull AppCompatTextView diagnosticsettingsH265LabelTv,
      @NonNull RadioGroup diagnosticsettingsH265Rg,
      @NonNull AppCompatTextView diagnosticsettingsLogLevelTv,
      @NonNull AppCompatTextView diagnosticsettingsMaxCallSpeedTv,
      @NonNull AppCompatTextView diagnosticsettingsMaxPreferredCodecLabelTv,
      @NonNull LinearLayout diagnosticsettingsMaxPreferredCodecLayout,
      @NonNull AppCompatTextView diagnosticsettingsMemorypercentageTv,
      @NonNull UsageView diagnosticsettingsMemoryusageUv,
      @NonNull AppCompatRadioButton diagnosticsettingsMiniCallstatsRb,
      @NonNull AppCompatRadioButton diagnosticsettingsNoH264Rb,
      @NonNull AppCompatRadioButton diagnosticsettingsNoH265Rb,
      @NonNull AppCompatRadioButton diagnosticsettingsNoautoanswerRb,
      @NonNull AppCompatRadioButton diagnosticsettingsNocallstatsRb,
      @NonNull AppCompatButton diagnosticsettingsSaveTv,
      @NonNull UpTimeTextView diagnosticsettingsUptimeTv,
      @NonNull AppCompatRadioButton diagnosticsettingsYesH264Rb,
      @NonNull AppCompatRadioButton diagnosticsettingsYesH265Rb,
      @NonNull AppCompatRadioButton diagnosticsettingsYesautoanswerRb,
      @NonNull AppCompatRadioButton diagnosticsettingsYescallstatsRb,
      @NonNull Guideline guidelineVerticalHalf, @NonNull Group hardwareCodecSettings,
      @NonNull Barrier labelsBarrier) {
    this.rootView = rootView;
    this.diagnosticSettingsLogLevelSpnr = diagnosticSettingsLogLevelSpnr;
    this.diagnosticSettingsMaxCallSpeedSpnr = diagnosticSettingsMaxCallSpeedSpnr;
    this.diagnosticSettingsMemoryUsageLabelTv = diagnosticSettingsMemoryUsageLabelTv;
    this.diagnosticSettingsPreferredCodecSpnr = diagnosticSettingsPreferredCodecSpnr;
    this.diagnosticSettingsTitleTv = diagnosticSettingsTitleTv;
    this.diagnosticSettingsUptimeLabelTv = diagnosticSettingsUptimeLabelTv;
    this.diagnosticsettingsAutoAnswerLabelTv = diagnosticsettingsAutoAnswerLabelTv;
    this.diagnosticsettingsAutoanswerRg = diagnosticsettingsAutoanswerRg;
    this.diagnosticsettingsBackTv = diagnosticsettingsBackTv;
    this.diagnosticsettingsCallStatsLabelTv = diagnosticsettingsCallStatsLabelTv;
    this.diagnosticsettingsCallstatsRg = diagnosticsettingsCallstatsRg;
    this.diagnosticsettingsH264LabelTv = diagnosticsettingsH264LabelTv;
    this.diagnosticsettingsH264Rg = diagnosticsettingsH264Rg;
    this.diagnosticsettingsH265LabelTv = diagnosticsettingsH265LabelTv;
    this.diagnosticsettingsH265Rg = diagnosticsettingsH265Rg;
    this.diagnosticsettingsLogLevelTv = diagnosticsettingsLogLevelTv;
    this.diagnosticsettingsMaxCallSpeedTv = diagnosticsettingsMaxCallSpeedTv;
    this.diagnosticsettingsMaxPreferredCodecLabelTv = diagnosticsettingsMaxPreferredCodecLabelTv;
    this.diagnosticsettingsMaxPreferredCodecLayout = diagnosticsettingsMaxPreferredCodecLayout;
    this.diagnosticsettingsMemorypercentageTv = diagnosticsettingsMemorypercentageTv;
    this.diagnosticsettingsMemoryusageUv = diagnosticsettingsMemoryusageUv;
    this.diagnosticsettingsMiniCallstatsRb = diagnosticsettingsMiniCallstatsRb;
    this.diagnosticsettingsNoH264Rb = diagnosticsettingsNoH264Rb;
    this.diagnosticsettingsNoH265Rb = diagnosticsettingsNoH265Rb;
    this.diagnosticsettingsNoautoanswerRb = diagnosticsettingsNoautoanswerRb;
    this.diagnosticsettingsNocallstatsRb = diagnosticsettingsNocallstatsRb;
    this.diagnosticsettingsSaveTv = diagnosticsettingsSaveTv;
    this.diagnosticsettingsUptimeTv = diagnosticsettingsUptimeTv;
    this.diagnosticsettingsYesH264Rb = diagnosticsettingsYesH264Rb;
    this.diagnosticsettingsYesH265Rb = diagnosticsettingsYesH265Rb;
    this.diagnosticsettingsYesautoanswerRb = diagnosticsettingsYesautoanswerRb;
    this.diagnosticsettingsYescallstatsRb = diagnosticsettingsYescallstatsRb;
    this.guidelineVerticalHalf = guidelineVerticalHalf;
    this.hardwareCodecSettings = hardwareCodecSettings;
    this.labelsBarrier = labelsBarrier;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers can use its layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Suited to callers
   * that add the root themselves, such as an activity setting its content view.
   */
  @NonNull
  public static SettingsDiagnosticFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false inflates with the parent's layout params but leaves
   * attaching to the caller. When attachToParent is true, parent must be non-null, because it is
   * dereferenced.
   */
  @NonNull
  public static SettingsDiagnosticFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater still uses
    // parent to build the root's layout params, and the add is done separately below, so inflate
    // hands back the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.settings_diagnostic_fragment, parent, false);
    // The view is attached before bind runs. If bind then throws for a missing id, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups and the missing-view check, so both inflate paths share the
    // same failure behaviour.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, for example one inflated elsewhere, and does
   * not inflate anything itself.
   */
  @NonNull
  public static SettingsDiagnosticFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block. The only normal exit from the block is
    // the return at its end, so the code after the block runs only when a required view is
    // missing.
    missingId: {
      // The first null stops the search, and later ids are not checked. For example, if
      // diagnostic_settings_title_tv were absent, the four lookups before it succeed, the fifth
      // breaks out with id still holding the title id, and the error names that id.
      id = R.id.diagnostic_settings_log_level_spnr;
      // findChildViewById is generic in its return type, so the assignment to a SelectSpinner
      // variable carries a cast. A view with this id but a different class fails here with a
      // ClassCastException instead of a null.
      SelectSpinner diagnosticSettingsLogLevelSpnr = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticSettingsLogLevelSpnr == null) {
        break missingId;
      }

      id = R.id.diagnostic_settings_max_call_speed_spnr;
      SelectSpinner diagnosticSettingsMaxCallSpeedSpnr = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticSettingsMaxCallSpeedSpnr == null) {
        break missingId;
      }

      id = R.id.diagnostic_settings_memory_usage_label_tv;
      AppCompatTextView diagnosticSettingsMemoryUsageLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticSettingsMemoryUsageLabelTv == null) {
        break missingId;
      }

      id = R.id.diagnostic_settings_preferred_codec_spnr;
      SelectSpinner diagnosticSettingsPreferredCodecSpnr = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticSettingsPreferredCodecSpnr == null) {
        break missingId;
      }

      id = R.id.diagnostic_settings_title_tv;
      AppCompatTextView diagnosticSettingsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticSettingsTitleTv == null) {
        break missingId;
      }

      id = R.id.diagnostic_settings_uptime_label_tv;
      AppCompatTextView diagnosticSettingsUptimeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticSettingsUptimeLabelTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_auto_answer_label_tv;
      AppCompatTextView diagnosticsettingsAutoAnswerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsAutoAnswerLabelTv == null) {
        break missingId;
      }

      // RadioGroup is the framework class, not an AppCompat one, so the layout element for this id
      // must be a RadioGroup or a subclass of it.
      id = R.id.diagnosticsettings_autoanswer_rg;
      RadioGroup diagnosticsettingsAutoanswerRg = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsAutoanswerRg == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_back_tv;
      AppCompatButton diagnosticsettingsBackTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsBackTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_call_stats_label_tv;
      AppCompatTextView diagnosticsettingsCallStatsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsCallStatsLabelTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_callstats_rg;
      RadioGroup diagnosticsettingsCallstatsRg = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsCallstatsRg == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_h264_label_tv;
      AppCompatTextView diagnosticsettingsH264LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsH264LabelTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_h264_rg;
      RadioGroup diagnosticsettingsH264Rg = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsH264Rg == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_h265_label_tv;
      AppCompatTextView diagnosticsettingsH265LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsH265LabelTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_h265_rg;
      RadioGroup diagnosticsettingsH265Rg = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsH265Rg == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_log_level_tv;
      AppCompatTextView diagnosticsettingsLogLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsLogLevelTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_max_call_speed_tv;
      AppCompatTextView diagnosticsettingsMaxCallSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsMaxCallSpeedTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_max_preferred_codec_label_tv;
      AppCompatTextView diagnosticsettingsMaxPreferredCodecLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsMaxPreferredCodecLabelTv == null) {
        break missingId;
      }

      // Lookup order matters only for which id the error reports. Every id here is required, so
      // there is no optional-view branch.
      id = R.id.diagnosticsettings_max_preferred_codec_layout;
      LinearLayout diagnosticsettingsMaxPreferredCodecLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsMaxPreferredCodecLayout == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_memorypercentage_tv;
      AppCompatTextView diagnosticsettingsMemorypercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsMemorypercentageTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_memoryusage_uv;
      UsageView diagnosticsettingsMemoryusageUv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsMemoryusageUv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_mini_callstats_rb;
      AppCompatRadioButton diagnosticsettingsMiniCallstatsRb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsMiniCallstatsRb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_no_h264_rb;
      AppCompatRadioButton diagnosticsettingsNoH264Rb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsNoH264Rb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_no_h265_rb;
      AppCompatRadioButton diagnosticsettingsNoH265Rb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsNoH265Rb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_noautoanswer_rb;
      AppCompatRadioButton diagnosticsettingsNoautoanswerRb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsNoautoanswerRb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_nocallstats_rb;
      AppCompatRadioButton diagnosticsettingsNocallstatsRb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsNocallstatsRb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_save_tv;
      AppCompatButton diagnosticsettingsSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsSaveTv == null) {
        break missingId;
      }

      // The custom-typed views go through the same lookup and null check as the framework views.
      id = R.id.diagnosticsettings_uptime_tv;
      UpTimeTextView diagnosticsettingsUptimeTv = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsUptimeTv == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_yes_h264_rb;
      AppCompatRadioButton diagnosticsettingsYesH264Rb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsYesH264Rb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_yes_h265_rb;
      AppCompatRadioButton diagnosticsettingsYesH265Rb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsYesH265Rb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_yesautoanswer_rb;
      AppCompatRadioButton diagnosticsettingsYesautoanswerRb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsYesautoanswerRb == null) {
        break missingId;
      }

      id = R.id.diagnosticsettings_yescallstats_rb;
      AppCompatRadioButton diagnosticsettingsYescallstatsRb = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsettingsYescallstatsRb == null) {
        break missingId;
      }

      // Helper objects such as this Guideline are found by id like ordinary views, which is why
      // bind requires them too.
      id = R.id.guideline_vertical_half;
      Guideline guidelineVerticalHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalHalf == null) {
        break missingId;
      }

      id = R.id.hardware_codec_settings;
      Group hardwareCodecSettings = ViewBindings.findChildViewById(rootView, id);
      if (hardwareCodecSettings == null) {
        break missingId;
      }

      // Last required id. Once this check passes, all thirty-five views are non-null, which
      // matches the @NonNull on every field.
      id = R.id.labels_barrier;
      Barrier labelsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelsBarrier == null) {
        break missingId;
      }

      // A successful bind always returns a new instance. Calling bind twice on the same root gives
      // two bindings that reference the same view objects.
      return new SettingsDiagnosticFragmentBinding((ConstraintLayout) rootView,
          diagnosticSettingsLogLevelSpnr, diagnosticSettingsMaxCallSpeedSpnr,
          diagnosticSettingsMemoryUsageLabelTv, diagnosticSettingsPreferredCodecSpnr,
          diagnosticSettingsTitleTv, diagnosticSettingsUptimeLabelTv,
          diagnosticsettingsAutoAnswerLabelTv, diagnosticsettingsAutoanswerRg,
          diagnosticsettingsBackTv, diagnosticsettingsCallStatsLabelTv,
          diagnosticsettingsCallstatsRg, diagnosticsettingsH264LabelTv, diagnosticsettingsH264Rg,
          diagnosticsettingsH265LabelTv, diagnosticsettingsH265Rg, diagnosticsettingsLogLevelTv,
          diagnosticsettingsMaxCallSpeedTv, diagnosticsettingsMaxPreferredCodecLabelTv,
          diagnosticsettingsMaxPreferredCodecLayout, diagnosticsettingsMemorypercentageTv,
          diagnosticsettingsMemoryusageUv, diagnosticsettingsMiniCallstatsRb,
          diagnosticsettingsNoH264Rb, diagnosticsettingsNoH265Rb,
          diagnosticsettingsNoautoanswerRb, diagnosticsettingsNocallstatsRb,
          diagnosticsettingsSaveTv, diagnosticsettingsUptimeTv, diagnosticsettingsYesH264Rb,
          diagnosticsettingsYesH265Rb, diagnosticsettingsYesautoanswerRb,
          diagnosticsettingsYescallstatsRb, guidelineVerticalHalf, hardwareCodecSettings,
          labelsBarrier);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    // getResourceName turns it into the package:id/entry form for the message. The local named
    // missingId does not clash with the label of the same name, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a layout that lacks a required view fails at the
    // inflate or bind call rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
