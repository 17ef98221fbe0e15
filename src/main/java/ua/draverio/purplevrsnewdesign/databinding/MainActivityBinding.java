/*
 * Holds typed references to the views of the main_activity layout, so callers reach them without
 * repeated ID lookups. Callers get an instance either from inflate, which builds the layout and
 * passes its root to bind, or by calling bind on a view tree they inflated themselves. bind looks
 * up each required child by ID in a fixed order. At the first one it cannot find, it stops and
 * throws a NullPointerException that names it; only when every lookup succeeds does it call the
 * private constructor. The root must be a DrawerLayout, and that same object is exposed both by
 * getRoot and by the drawerLayout field.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.CircleInitialsView;
import ua.draverio.purplevrsnewdesign.ui.views.CustomRadioButton;
import ua.draverio.purplevrsnewdesign.ui.views.CustomRadioGroup;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; inflating the layout again needs a new binding.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private so it is reached through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout accountListContainer;

  /**
   * Declared as plain View, so any call specific to a subtype needs a cast by the caller.
   */
  @NonNull
  public final View accountView;

  @NonNull
  public final ImageView dndModeIcon;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the very instance
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView encryptedCallIc;

  @NonNull
  public final CustomRadioButton main911Rb;

  @NonNull
  public final AppCompatButton mainCallIv;

  @NonNull
  public final AppCompatTextView mainCallingNotAvailable;

  @NonNull
  public final CustomRadioButton mainContactsRb;

  @NonNull
  public final FrameLayout mainContentFl;

  @NonNull
  public final AppCompatTextView mainCurrentUser10dNumber;

  @NonNull
  public final CircleInitialsView mainCurrentUserInitials;

  @NonNull
  public final AppCompatTextView mainCurrentUserName;

  @NonNull
  public final FrameLayout mainHeaderTb;

  @NonNull
  public final CustomRadioButton mainHelpRb;

  @NonNull
  public final CustomRadioButton mainHistoryRb;

  @NonNull
  public final CustomRadioButton mainHomeRb;

  @NonNull
  public final CustomRadioGroup mainMenuRg;

  @NonNull
  public final AppCompatImageView mainP3Tv;

  @NonNull
  public final FrameLayout mainPopDropdownContentFl;

  @NonNull
  public final AppCompatButton mainPopLightBtn;

  @NonNull
  public final CustomRadioButton mainPurplemailRb;

  @NonNull
  public final RemappedEditText mainSearchEt;

  @NonNull
  public final CustomRadioButton mainSettingsRb;

  /**
   * Declared as plain View like accountView, so only View methods are available without a cast.
   */
  @NonNull
  public final View popupAnchor;

  /**
   * Private, so the only way to get a binding is through bind or inflate, which pass views already
   * checked for null; the constructor only stores references and checks nothing itself.
   */
  private MainActivityBinding(
      @NonNull DrawerLayout rootView,
      @NonNull FrameLayout accountListContainer,
      @NonNull View accountView,
      @NonNull ImageView dndModeIcon,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView encryptedCallIc,
      @NonNull CustomRadioButton main911Rb,
      @NonNull AppCompatButton mainCallIv,
      @NonNull AppCompatTextView mainCallingNotAvailable,
      @NonNull CustomRadioButton mainContactsRb,
      @NonNull FrameLayout mainContentFl,
      @NonNull AppCompatTextView mainCurrentUser10dNumber,
      @NonNull CircleInitialsView mainCurrentUserInitials,
      @NonNull AppCompatTextView mainCurrentUserName,
      @NonNull FrameLayout mainHeaderTb,
      @NonNull CustomRadioButton mainHelpRb,
      @NonNull CustomRadioButton mainHistoryRb,
      @NonNull CustomRadioButton mainHomeRb,
      @NonNull CustomRadioGroup mainMenuRg,
      @NonNull AppCompatImageView mainP3Tv,
      @NonNull FrameLayout mainPopDropdownContentFl,
      @NonNull AppCompatButton mainPopLightBtn,
      @NonNull CustomRadioButton mainPurplemailRb,
      @NonNull RemappedEditText mainSearchEt,
      @NonNull CustomRadioButton mainSettingsRb,
      @NonNull View popupAnchor) {
    this.rootView = rootView;
    this.accountListContainer = accountListContainer;
    this.accountView = accountView;
    this.dndModeIcon = dndModeIcon;
    this.drawerLayout = drawerLayout;
    this.encryptedCallIc = encryptedCallIc;
    this.main911Rb = main911Rb;
    this.mainCallIv = mainCallIv;
    this.mainCallingNotAvailable = mainCallingNotAvailable;
    this.mainContactsRb = mainContactsRb;
    this.mainContentFl = mainContentFl;
    this.mainCurrentUser10dNumber = mainCurrentUser10dNumber;
    this.mainCurrentUserInitials = mainCurrentUserInitials;
    this.mainCurrentUserName = mainCurrentUserName;
    this.mainHeaderTb = mainHeaderTb;
    this.mainHelpRb = mainHelpRb;
    this.mainHistoryRb = mainHistoryRb;
    this.mainHomeRb = mainHomeRb;
    this.mainMenuRg = mainMenuRg;
    this.mainP3Tv = mainP3Tv;
    this.mainPopDropdownContentFl = mainPopDropdownContentFl;
    this.mainPopLightBtn = mainPopLightBtn;
    this.mainPurplemailRb = mainPurplemailRb;
    this.mainSearchEt = mainSearchEt;
    this.mainSettingsRb = mainSettingsRb;
    this.popupAnchor = popupAnchor;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root element are not turned into layout params,
   * since there is no parent to generate them.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false even when attaching, then adds the root by hand.
   * This way the returned binding always wraps the layout's own root rather than the parent that
   * LayoutInflater returns on attach. parent, when given, still supplies the root's layout params.
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a layout edit that drops a required ID fails
    // here rather than at the view's first use.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must be a DrawerLayout, or the
   * casts throw ClassCastException, and each required ID must resolve beneath it.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the ID that failed.
    // Example: if main_call_iv is absent, the lookups before it succeed, id equals
    // R.id.main_call_iv at the break, and the exception names that view.
    missingId: {
      id = R.id.account_list_container;
      // The result is cast to the declared type at assignment, so a view with the right ID but a
      // different class throws ClassCastException instead of being reported as missing.
      FrameLayout accountListContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountListContainer == null) {
        break missingId;
      }

      id = R.id.account_view;
      View accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.dnd_mode_icon;
      ImageView dndModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dndModeIcon == null) {
        break missingId;
      }

      // The drawer is the root itself, not a child, so it needs no lookup and cannot be reported
      // missing; the cast throws ClassCastException if the layout root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.encrypted_call_ic;
      ImageView encryptedCallIc = ViewBindings.findChildViewById(rootView, id);
      if (encryptedCallIc == null) {
        break missingId;
      }

      id = R.id.main_911_rb;
      CustomRadioButton main911Rb = ViewBindings.findChildViewById(rootView, id);
      if (main911Rb == null) {
        break missingId;
      }

      id = R.id.main_call_iv;
      AppCompatButton mainCallIv = ViewBindings.findChildViewById(rootView, id);
      if (mainCallIv == null) {
        break missingId;
      }

      id = R.id.main_calling_not_available;
      AppCompatTextView mainCallingNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (mainCallingNotAvailable == null) {
        break missingId;
      }

      id = R.id.main_contacts_rb;
      CustomRadioButton mainContactsRb = ViewBindings.findChildViewById(rootView, id);
      if (mainContactsRb == null) {
        break missingId;
      }

      id = R.id.main_content_fl;
      FrameLayout mainContentFl = ViewBindings.findChildViewById(rootView, id);
      if (mainContentFl == null) {
        break missingId;
      }

      id = R.id.main_current_user_10d_number;
      AppCompatTextView mainCurrentUser10dNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainCurrentUser10dNumber == null) {
        break missingId;
      }

      id = R.id.main_current_user_initials;
      CircleInitialsView mainCurrentUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (mainCurrentUserInitials == null) {
        break missingId;
      }

      id = R.id.main_current_user_name;
      AppCompatTextView mainCurrentUserName = ViewBindings.findChildViewById(rootView, id);
      if (mainCurrentUserName == null) {
        break missingId;
      }

      id = R.id.main_header_tb;
      FrameLayout mainHeaderTb = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderTb == null) {
        break missingId;
      }

      id = R.id.main_help_rb;
      CustomRadioButton mainHelpRb = ViewBindings.findChildViewById(rootView, id);
      if (mainHelpRb == null) {
        break missingId;
      }

      id = R.id.main_history_rb;
      CustomRadioButton mainHistoryRb = ViewBindings.findChildViewById(rootView, id);
      if (mainHistoryRb == null) {
        break missingId;
      }

      id = R.id.main_home_rb;
      CustomRadioButton mainHomeRb = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeRb == null) {
        break missingId;
      }

      id = R.id.main_menu_rg;
      CustomRadioGroup mainMenuRg = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuRg == null) {
        break missingId;
      }

      id = R.id.main_p3_tv;
      AppCompatImageView mainP3Tv = ViewBindings.findChildViewById(rootView, id);
      if (mainP3Tv == null) {
        break missingId;
      }

      id = R.id.main_pop_dropdown_content_fl;
      FrameLayout mainPopDropdownContentFl = ViewBindings.findChildViewById(rootView, id);
      if (mainPopDropdownContentFl == null) {
        break missingId;
      }

      id = R.id.main_pop_light_btn;
      AppCompatButton mainPopLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainPopLightBtn == null) {
        break missingId;
      }

      id = R.id.main_purplemail_rb;
      CustomRadioButton mainPurplemailRb = ViewBindings.findChildViewById(rootView, id);
      if (mainPurplemailRb == null) {
        break missingId;
      }

      id = R.id.main_search_et;
      RemappedEditText mainSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchEt == null) {
        break missingId;
      }

      id = R.id.main_settings_rb;
      CustomRadioButton mainSettingsRb = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsRb == null) {
        break missingId;
      }

      id = R.id.popup_anchor;
      View popupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupAnchor == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null, matching the
      // constructor's @NonNull contract; rootView is cast again to fill the private root field.
      return new MainActivityBinding((DrawerLayout) rootView, accountListContainer, accountView,
          dndModeIcon, drawerLayout, encryptedCallIc, main911Rb, mainCallIv, mainCallingNotAvailable,
          mainContactsRb, mainContentFl, mainCurrentUser10dNumber, mainCurrentUserInitials,
          mainCurrentUserName, mainHeaderTb, mainHelpRb, mainHistoryRb, mainHomeRb, mainMenuRg,
          mainP3Tv, mainPopDropdownContentFl, mainPopLightBtn, mainPurplemailRb, mainSearchEt,
          mainSettingsRb, popupAnchor);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/main_search_et and points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers do not have to catch it and a layout
    // mismatch crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
