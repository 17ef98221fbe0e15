/*
 * Wraps one inflated main_accounts_drawer tree and holds typed references to six of its children,
 * one of which is kept as a nested AccountsDrawerAccountItemBinding rather than a view. inflate
 * builds the tree and passes the root to bind. bind searches the six ids in a fixed order and
 * wraps the view found for accounts_drawer_current_account with that class's bind. It constructs
 * this binding only when every search succeeds; otherwise it throws with the resource name of the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class MainAccountsDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsDrawerAccounts;

  @NonNull
  public final AppCompatButton accountsDrawerAddAccount;

  /**
   * Holds the result of AccountsDrawerAccountItemBinding.bind on the child found by id, so callers
   * reach that subtree through another binding object instead of a View.
   */
  @NonNull
  public final AccountsDrawerAccountItemBinding accountsDrawerCurrentAccount;

  @NonNull
  public final AppCompatTextView accountsDrawerOtherAvailableAccountsText;

  @NonNull
  public final AppCompatTextView accountsDrawerPressOkToSwitchText;

  @NonNull
  public final AppCompatButton accountsDrawerSignOut;

  private MainAccountsDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsDrawerAccounts,
      @NonNull AppCompatButton accountsDrawerAddAccount,
      @NonNull AccountsDrawerAccountItemBinding accountsDrawerCurrentAccount,
      @NonNull AppCompatTextView accountsDrawerOtherAvailableAccountsText,
      @NonNull AppCompatTextView accountsDrawerPressOkToSwitchText,
      @NonNull AppCompatButton accountsDrawerSignOut) {
    this.rootView = rootView;
    this.accountsDrawerAccounts = accountsDrawerAccounts;
    this.accountsDrawerAddAccount = accountsDrawerAddAccount;
    this.accountsDrawerCurrentAccount = accountsDrawerCurrentAccount;
    this.accountsDrawerOtherAvailableAccountsText = accountsDrawerOtherAvailableAccountsText;
    this.accountsDrawerPressOkToSwitchText = accountsDrawerPressOkToSwitchText;
    this.accountsDrawerSignOut = accountsDrawerSignOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAccountsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root carries no container layout
    // parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAccountsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_accounts_drawer, parent, false);
    // A true attachToParent requires a non-null parent, and the add happens before bind, so a
    // missing child still throws after the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAccountsDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.accounts_drawer_accounts;
      RecyclerView accountsDrawerAccounts = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAccounts == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_add_account;
      AppCompatButton accountsDrawerAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAddAccount == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_current_account;
      // Fetched as a plain View because it is only handed on to the nested bind below; the null
      // check first guarantees that call never receives null.
      View accountsDrawerCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerCurrentAccount == null) {
        break missingId;
      }
      // This call happens before the last three searches, so its outcome comes before any check on
      // their ids.
      AccountsDrawerAccountItemBinding binding_accountsDrawerCurrentAccount = AccountsDrawerAccountItemBinding.bind(accountsDrawerCurrentAccount);

      // After the nested bind, id is reset before each search; for example, with only
      // accounts_drawer_sign_out absent, five searches pass and the error names that id.
      id = R.id.accounts_drawer_other_available_accounts_text;
      AppCompatTextView accountsDrawerOtherAvailableAccountsText = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerOtherAvailableAccountsText == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_press_ok_to_switch_text;
      AppCompatTextView accountsDrawerPressOkToSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerPressOkToSwitchText == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_sign_out;
      AppCompatButton accountsDrawerSignOut = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerSignOut == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw view found for accounts_drawer_current_account, and
      // casts rootView to ConstraintLayout only at this point.
      return new MainAccountsDrawerBinding((ConstraintLayout) rootView, accountsDrawerAccounts,
          accountsDrawerAddAccount, binding_accountsDrawerCurrentAccount,
          accountsDrawerOtherAvailableAccountsText, accountsDrawerPressOkToSwitchText,
          accountsDrawerSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
