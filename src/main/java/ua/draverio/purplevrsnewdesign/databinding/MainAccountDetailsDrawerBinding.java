/*
 * Wraps one inflated main_account_details_drawer tree and holds typed references to eight of its
 * child views, among them a CircleInitialsView and a RemappedEditText from this app's ui.views
 * package. inflate builds the tree and hands its root to bind. bind looks the children up in a
 * fixed order and builds the binding only if all eight are present; otherwise it throws with the
 * resource name of the first missing id. All fields are final and set once, so a binding always
 * reflects the tree it was made from.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.CircleInitialsView;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

/**
 * The private constructor leaves inflate and bind as the only ways to obtain an instance.
 */
public final class MainAccountDetailsDrawerBinding implements ViewBinding {
  /**
   * Is the view given to bind, cast to ConstraintLayout in bind, which throws ClassCastException
   * there for a root of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleInitialsView accountDrawerItemUserInitials;

  @NonNull
  public final AppCompatTextView accountsDrawerAccountName;

  @NonNull
  public final RemappedEditText accountsDrawerEditAccount;

  @NonNull
  public final AppCompatButton accountsDrawerGoBack;

  @NonNull
  public final AppCompatTextView accountsDrawerRegistrationNumber;

  @NonNull
  public final AppCompatTextView accountsDrawerRegistrationStatus;

  @NonNull
  public final AppCompatButton accountsDrawerRemoveAccount;

  @NonNull
  public final AppCompatButton accountsDrawerSignOutAccount;

  /**
   * Assigns the views bind already checked; nothing here validates them.
   */
  private MainAccountDetailsDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleInitialsView accountDrawerItemUserInitials,
      @NonNull AppCompatTextView accountsDrawerAccountName,
      @NonNull RemappedEditText accountsDrawerEditAccount,
      @NonNull AppCompatButton accountsDrawerGoBack,
      @NonNull AppCompatTextView accountsDrawerRegistrationNumber,
      @NonNull AppCompatTextView accountsDrawerRegistrationStatus,
      @NonNull AppCompatButton accountsDrawerRemoveAccount,
      @NonNull AppCompatButton accountsDrawerSignOutAccount) {
    this.rootView = rootView;
    this.accountDrawerItemUserInitials = accountDrawerItemUserInitials;
    this.accountsDrawerAccountName = accountsDrawerAccountName;
    this.accountsDrawerEditAccount = accountsDrawerEditAccount;
    this.accountsDrawerGoBack = accountsDrawerGoBack;
    this.accountsDrawerRegistrationNumber = accountsDrawerRegistrationNumber;
    this.accountsDrawerRegistrationStatus = accountsDrawerRegistrationStatus;
    this.accountsDrawerRemoveAccount = accountsDrawerRemoveAccount;
    this.accountsDrawerSignOutAccount = accountsDrawerSignOutAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no container layout parameters are
   * applied and the caller adds the root itself.
   */
  @NonNull
  public static MainAccountDetailsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAccountDetailsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the false flag keeps the inflater from
    // attaching and leaves that to the explicit check below.
    View root = inflater.inflate(R.layout.main_account_details_drawer, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows the attach, a missing child throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MainAccountDetailsDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    missingId: {
      // id is reassigned before every search so that, after a break, it names the view just
      // missed; for example, with only accounts_drawer_go_back absent, the first three searches
      // succeed, the fourth breaks, and the error reports that id.
      id = R.id.account_drawer_item_user_initials;
      CircleInitialsView accountDrawerItemUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (accountDrawerItemUserInitials == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_account_name;
      AppCompatTextView accountsDrawerAccountName = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAccountName == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_edit_account;
      RemappedEditText accountsDrawerEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerEditAccount == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_go_back;
      AppCompatButton accountsDrawerGoBack = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerGoBack == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_registration_number;
      AppCompatTextView accountsDrawerRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_registration_status;
      AppCompatTextView accountsDrawerRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerRegistrationStatus == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_remove_account;
      AppCompatButton accountsDrawerRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerRemoveAccount == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_sign_out_account;
      AppCompatButton accountsDrawerSignOutAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerSignOutAccount == null) {
        break missingId;
      }

      // Only reached once all eight views were found, passed in the same order the constructor
      // takes them.
      return new MainAccountDetailsDrawerBinding((ConstraintLayout) rootView,
          accountDrawerItemUserInitials, accountsDrawerAccountName, accountsDrawerEditAccount,
          accountsDrawerGoBack, accountsDrawerRegistrationNumber, accountsDrawerRegistrationStatus,
          accountsDrawerRemoveAccount, accountsDrawerSignOutAccount);
    }
    // Resolving the resource name only on this path keeps the lookup off the success path and
    // turns the numeric id into a readable package, type and name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
