/*
 * Binds the settings_account_fragment layout to final fields: a ConstraintLayout root plus text
 * views, radio groups, radio buttons, a Barrier, a plain View and a LinearLayout beneath it.
 * inflate builds the layout, adds it to parent when asked, then hands the root to bind. bind
 * resolves every child id in a fixed order inside a labeled block and throws NullPointerException
 * naming the first id it cannot find, so a returned binding has no null field. Only bind calls the
 * private constructor and no field changes afterward, so each binding stays tied to one view tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

/**
 * Unlike the search item bindings, no field here aliases the root; every public field comes from a
 * child lookup, and the root is reached only through getRoot.
 */
public final class SettingsAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountsettingsChangeemailTv;

  @NonNull
  public final AppCompatTextView accountsettingsChangepasswordTv;

  @NonNull
  public final AppCompatTextView accountsettingsChangepinTv;

  @NonNull
  public final AppCompatTextView accountsettingsClearpinTv;

  @NonNull
  public final AppCompatTextView accountsettingsCpniLabelTv;

  /**
   * Radio groups and radio buttons are separate fields, each found by its own id, so callers can
   * reach a button without going through its group.
   */
  @NonNull
  public final RadioGroup accountsettingsCpniRg;

  @NonNull
  public final AppCompatTextView accountsettingsEmailAddressLabelTv;

  @NonNull
  public final AppCompatTextView accountsettingsEmailTv;

  @NonNull
  public final AppCompatTextView accountsettingsIncomingCallLabelTv;

  @NonNull
  public final RadioGroup accountsettingsIncomingcallstabRg;

  @NonNull
  public final AppCompatTextView accountsettingsManageAccountTv;

  /**
   * The lookup searches the subtree under each of the root's children, so this button is found
   * whether it sits directly under the root or inside a RadioGroup.
   */
  @NonNull
  public final AppCompatRadioButton accountsettingsNocpniRb;

  @NonNull
  public final AppCompatRadioButton accountsettingsNoincomingcallsRb;

  @NonNull
  public final AppCompatRadioButton accountsettingsNopurplemailRb;

  /**
   * Declared as plain View, so bind accepts any view class under this id; the fields with narrower
   * types would throw ClassCastException if the layout changed their class.
   */
  @NonNull
  public final View accountsettingsPinSpaceTv;

  @NonNull
  public final AppCompatTextView accountsettingsPurplemailLabelTv;

  @NonNull
  public final RadioGroup accountsettingsPurplemailRg;

  @NonNull
  public final AppCompatTextView accountsettingsRemoveaccountTv;

  @NonNull
  public final AppCompatTextView accountsettingsSendEmailLabelTv;

  @NonNull
  public final AppCompatTextView accountsettingsSignoutTv;

  @NonNull
  public final AppCompatTextView accountsettingsSpniLabelTv;

  @NonNull
  public final AppCompatTextView accountsettingsUrlLabelTv;

  @NonNull
  public final AppCompatRadioButton accountsettingsYescpniRb;

  @NonNull
  public final AppCompatRadioButton accountsettingsYesincomingcallsRb;

  @NonNull
  public final AppCompatRadioButton accountsettingsYespurplemailRb;

  /**
   * A ConstraintLayout helper that is still a View in the tree, so bind finds it like any other
   * child.
   */
  @NonNull
  public final Barrier labelBarrier;

  /**
   * Checked last in bind, so a missing pin_container is reported only when every id before it
   * resolves.
   */
  @NonNull
  public final LinearLayout pinContainer;

  /**
   * Only stores references. The argument list at the end of bind must keep this parameter order;
   * many parameters share the AppCompatTextView type, so swapping two would still compile and put
   * the wrong view in a field.
   */
  private SettingsAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountsettingsChangeemailTv,
      @NonNull AppCompatTextView accountsettingsChangepasswordTv,
      @NonNull AppCompatTextView accountsettingsChangepinTv,
      @NonNull AppCompatTextView accountsettingsClearpinTv,
      @NonNull AppCompatTextView accountsettingsCpniLabelTv,
      @NonNull RadioGroup accountsettingsCpniRg,
      @NonNull AppCompatTextView accountsettingsEmailAddressLabelTv,
      @NonNull AppCompatTextView accountsettingsEmailTv,
      @NonNull AppCompatTextView accountsettingsIncomingCallLabelTv,
      @NonNull RadioGroup accountsettingsIncomingcallstabRg,
      @NonNull AppCompatTextView accountsettingsManageAccountTv,
      @NonNull AppCompatRadioButton accountsettingsNocpniRb,
      @NonNull AppCompatRadioButton accountsettingsNoincomingcallsRb,
      @NonNull AppCompatRadioButton accountsettingsNopurplemailRb,
      @NonNull View accountsettingsPinSpaceTv,
      @NonNull AppCompatTextView accountsettingsPurplemailLabelTv,
      @NonNull RadioGroup accountsettingsPurplemailRg,
      @NonNull AppCompatTextView accountsettingsRemoveaccountTv,
      @NonNull AppCompatTextView accountsettingsSendEmailLabelTv,
      @NonNull AppCompatTextView accountsettingsSignoutTv,
      @NonNull AppCompatTextView accountsettingsSpniLabelTv,
      @NonNull AppCompatTextView accountsettingsUrlLabelTv,
      @NonNull AppCompatRadioButton accountsettingsYescpniRb,
      @NonNull AppCompatRadioButton accountsettingsYesincomingcallsRb,
      @NonNull AppCompatRadioButton accountsettingsYespurplemailRb, @NonNull Barrier labelBarrier,
      @NonNull LinearLayout pinContainer) {
    this.rootView = rootView;
    this.accountsettingsChangeemailTv = accountsettingsChangeemailTv;
    this.accountsettingsChangepasswordTv = accountsettingsChangepasswordTv;
    this.accountsettingsChangepinTv = accountsettingsChangepinTv;
    this.accountsettingsClearpinTv = accountsettingsClearpinTv;
    this.accountsettingsCpniLabelTv = accountsettingsCpniLabelTv;
    this.accountsettingsCpniRg = accountsettingsCpniRg;
    this.accountsettingsEmailAddressLabelTv = accountsettingsEmailAddressLabelTv;
    this.accountsettingsEmailTv = accountsettingsEmailTv;
    this.accountsettingsIncomingCallLabelTv = accountsettingsIncomingCallLabelTv;
    this.accountsettingsIncomingcallstabRg = accountsettingsIncomingcallstabRg;
    this.accountsettingsManageAccountTv = accountsettingsManageAccountTv;
    this.accountsettingsNocpniRb = accountsettingsNocpniRb;
    this.accountsettingsNoincomingcallsRb = accountsettingsNoincomingcallsRb;
    this.accountsettingsNopurplemailRb = accountsettingsNopurplemailRb;
    this.accountsettingsPinSpaceTv = accountsettingsPinSpaceTv;
    this.accountsettingsPurplemailLabelTv = accountsettingsPurplemailLabelTv;
    this.accountsettingsPurplemailRg = accountsettingsPurplemailRg;
    this.accountsettingsRemoveaccountTv = accountsettingsRemoveaccountTv;
    this.accountsettingsSendEmailLabelTv = accountsettingsSendEmailLabelTv;
    this.accountsettingsSignoutTv = accountsettingsSignoutTv;
    this.accountsettingsSpniLabelTv = accountsettingsSpniLabelTv;
    this.accountsettingsUrlLabelTv = accountsettingsUrlLabelTv;
    this.accountsettingsYescpniRb = accountsettingsYescpniRb;
    this.accountsettingsYesincomingcallsRb = accountsettingsYesincomingcallsRb;
    this.accountsettingsYespurplemailRb = accountsettingsYespurplemailRb;
    this.labelBarrier = labelBarrier;
    this.pinContainer = pinContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view bind received, cast to ConstraintLayout before construction.
    return rootView;
  }

  @NonNull
  public static SettingsAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.settings_account_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the new root remains a child of parent.
    return bind(root);
  }

  @NonNull
  public static SettingsAccountFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A successful lookup falls through to the next; a null breaks out of the block, while full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is written before its lookup, so after a break it holds exactly the id that came back
      // null.
      id = R.id.accountsettings_changeemail_tv;
      AppCompatTextView accountsettingsChangeemailTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsChangeemailTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_changepassword_tv;
      AppCompatTextView accountsettingsChangepasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsChangepasswordTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_changepin_tv;
      AppCompatTextView accountsettingsChangepinTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsChangepinTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_clearpin_tv;
      AppCompatTextView accountsettingsClearpinTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsClearpinTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_cpni_label_tv;
      AppCompatTextView accountsettingsCpniLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsCpniLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_cpni_rg;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // class under this id fails with ClassCastException rather than the missing-view error.
      RadioGroup accountsettingsCpniRg = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsCpniRg == null) {
        break missingId;
      }

      id = R.id.accountsettings_email_address_label_tv;
      AppCompatTextView accountsettingsEmailAddressLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsEmailAddressLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_email_tv;
      AppCompatTextView accountsettingsEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsEmailTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_incoming_call_label_tv;
      AppCompatTextView accountsettingsIncomingCallLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsIncomingCallLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_incomingcallstab_rg;
      RadioGroup accountsettingsIncomingcallstabRg = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsIncomingcallstabRg == null) {
        break missingId;
      }

      id = R.id.accountsettings_manage_account_tv;
      AppCompatTextView accountsettingsManageAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsManageAccountTv == null) {
        break missingId;
      }

      // Lookups follow the id names alphabetically, not the layout's nesting; the order only
      // decides which id is reported when several are missing.
      id = R.id.accountsettings_nocpni_rb;
      AppCompatRadioButton accountsettingsNocpniRb = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsNocpniRb == null) {
        break missingId;
      }

      id = R.id.accountsettings_noincomingcalls_rb;
      AppCompatRadioButton accountsettingsNoincomingcallsRb = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsNoincomingcallsRb == null) {
        break missingId;
      }

      id = R.id.accountsettings_nopurplemail_rb;
      AppCompatRadioButton accountsettingsNopurplemailRb = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsNopurplemailRb == null) {
        break missingId;
      }

      id = R.id.accountsettings_pin_space_tv;
      View accountsettingsPinSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsPinSpaceTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_purplemail_label_tv;
      AppCompatTextView accountsettingsPurplemailLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsPurplemailLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_purplemail_rg;
      RadioGroup accountsettingsPurplemailRg = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsPurplemailRg == null) {
        break missingId;
      }

      id = R.id.accountsettings_removeaccount_tv;
      AppCompatTextView accountsettingsRemoveaccountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsRemoveaccountTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_send_email_label_tv;
      AppCompatTextView accountsettingsSendEmailLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsSendEmailLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_signout_tv;
      AppCompatTextView accountsettingsSignoutTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsSignoutTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_spni_label_tv;
      AppCompatTextView accountsettingsSpniLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsSpniLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_url_label_tv;
      AppCompatTextView accountsettingsUrlLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsUrlLabelTv == null) {
        break missingId;
      }

      id = R.id.accountsettings_yescpni_rb;
      AppCompatRadioButton accountsettingsYescpniRb = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsYescpniRb == null) {
        break missingId;
      }

      id = R.id.accountsettings_yesincomingcalls_rb;
      AppCompatRadioButton accountsettingsYesincomingcallsRb = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsYesincomingcallsRb == null) {
        break missingId;
      }

      id = R.id.accountsettings_yespurplemail_rb;
      AppCompatRadioButton accountsettingsYespurplemailRb = ViewBindings.findChildViewById(rootView, id);
      if (accountsettingsYespurplemailRb == null) {
        break missingId;
      }

      // label_barrier and pin_container come after every accountsettings id, so an absent
      // accountsettings id is named before either of these.
      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.pin_container;
      LinearLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed; a root that is not a
      // ConstraintLayout but has every child throws ClassCastException here.
      return new SettingsAccountFragmentBinding((ConstraintLayout) rootView,
          accountsettingsChangeemailTv, accountsettingsChangepasswordTv,
          accountsettingsChangepinTv, accountsettingsClearpinTv, accountsettingsCpniLabelTv,
          accountsettingsCpniRg, accountsettingsEmailAddressLabelTv, accountsettingsEmailTv,
          accountsettingsIncomingCallLabelTv, accountsettingsIncomingcallstabRg,
          accountsettingsManageAccountTv, accountsettingsNocpniRb, accountsettingsNoincomingcallsRb,
          accountsettingsNopurplemailRb, accountsettingsPinSpaceTv,
          accountsettingsPurplemailLabelTv, accountsettingsPurplemailRg,
          accountsettingsRemoveaccountTv, accountsettingsSendEmailLabelTv, accountsettingsSignoutTv,
          accountsettingsSpniLabelTv, accountsettingsUrlLabelTv, accountsettingsYescpniRb,
          accountsettingsYesincomingcallsRb, accountsettingsYespurplemailRb, labelBarrier,
          pinContainer);
    }
    // Example: if only accountsettings_signout_tv is absent, the lookups before it pass, id keeps
    // that view's id at the break, and the message ends with ":id/accountsettings_signout_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
