/*
 * Binds the views of the settings_fragment layout: five radio buttons, a RadioGroup and a
 * FrameLayout, each kept in a non-null field. The inflate methods inflate the layout, attach it
 * only on request and then call bind; bind looks up each view by id and builds the instance only
 * when all seven are found, otherwise it throws, naming the first missing id. getRoot exposes the
 * ConstraintLayout root.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton settingsAccountRb;

  @NonNull
  public final AppCompatRadioButton settingsCallRb;

  @NonNull
  public final RadioGroup settingsChatlogRg;

  @NonNull
  public final AppCompatRadioButton settingsE911Rb;

  @NonNull
  public final FrameLayout settingsFragmentholderFl;

  @NonNull
  public final AppCompatRadioButton settingsGeneralRb;

  @NonNull
  public final AppCompatRadioButton settingsPopRb;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton settingsAccountRb,
      @NonNull AppCompatRadioButton settingsCallRb, @NonNull RadioGroup settingsChatlogRg,
      @NonNull AppCompatRadioButton settingsE911Rb,
      @NonNull FrameLayout settingsFragmentholderFl,
      @NonNull AppCompatRadioButton settingsGeneralRb,
      @NonNull AppCompatRadioButton settingsPopRb) {
    this.rootView = rootView;
    this.settingsAccountRb = settingsAccountRb;
    this.settingsCallRb = settingsCallRb;
    this.settingsChatlogRg = settingsChatlogRg;
    this.settingsE911Rb = settingsE911Rb;
    this.settingsFragmentholderFl = settingsFragmentholderFl;
    this.settingsGeneralRb = settingsGeneralRb;
    this.settingsPopRb = settingsPopRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id holding the failing id; a full match returns from
    // inside the block.
    missingId: {
      // The first missing view in this order is the one reported: if call_rb and pop_rb are both
      // absent, only call_rb is named.
      id = R.id.settings_account_rb;
      AppCompatRadioButton settingsAccountRb = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountRb == null) {
        break missingId;
      }

      id = R.id.settings_call_rb;
      AppCompatRadioButton settingsCallRb = ViewBindings.findChildViewById(rootView, id);
      if (settingsCallRb == null) {
        break missingId;
      }

      id = R.id.settings_chatlog_rg;
      RadioGroup settingsChatlogRg = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatlogRg == null) {
        break missingId;
      }

      id = R.id.settings_e911_rb;
      AppCompatRadioButton settingsE911Rb = ViewBindings.findChildViewById(rootView, id);
      if (settingsE911Rb == null) {
        break missingId;
      }

      id = R.id.settings_fragmentholder_fl;
      FrameLayout settingsFragmentholderFl = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentholderFl == null) {
        break missingId;
      }

      id = R.id.settings_general_rb;
      AppCompatRadioButton settingsGeneralRb = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralRb == null) {
        break missingId;
      }

      id = R.id.settings_pop_rb;
      AppCompatRadioButton settingsPopRb = ViewBindings.findChildViewById(rootView, id);
      if (settingsPopRb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, settingsAccountRb,
          settingsCallRb, settingsChatlogRg, settingsE911Rb, settingsFragmentholderFl,
          settingsGeneralRb, settingsPopRb);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
