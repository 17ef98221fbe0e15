/*
 * Binds the views of the main_add_account_drawer layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the layout without attaching it, adds it to the parent if asked, and
 * passes the root to bind. bind resolves each child ID in order and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it builds the binding through the private
 * constructor, with each field mapped to the ID it was looked up by.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class MainAddAccountDrawerBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton accountsDrawerAddAccount;

  @NonNull
  public final RemappedEditText accountsDrawerAddAccountName;

  @NonNull
  public final AppCompatTextView accountsDrawerAddAccountText;

  @NonNull
  public final RemappedEditText accountsDrawerAddPassword;

  @NonNull
  public final RemappedEditText accountsDrawerAddUsername;

  @NonNull
  public final AppCompatButton accountsDrawerGoBack;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private and free of checks: its values come only from bind, which has already confirmed that
   * each one is non-null.
   */
  private MainAddAccountDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton accountsDrawerAddAccount,
      @NonNull RemappedEditText accountsDrawerAddAccountName,
      @NonNull AppCompatTextView accountsDrawerAddAccountText,
      @NonNull RemappedEditText accountsDrawerAddPassword,
      @NonNull RemappedEditText accountsDrawerAddUsername,
      @NonNull AppCompatButton accountsDrawerGoBack, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.accountsDrawerAddAccount = accountsDrawerAddAccount;
    this.accountsDrawerAddAccountName = accountsDrawerAddAccountName;
    this.accountsDrawerAddAccountText = accountsDrawerAddAccountText;
    this.accountsDrawerAddPassword = accountsDrawerAddPassword;
    this.accountsDrawerAddUsername = accountsDrawerAddUsername;
    this.accountsDrawerGoBack = accountsDrawerGoBack;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAddAccountDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always receives the layout's root. When attachToParent is
   * true, the root is added to parent afterwards, and parent must then not be null.
   */
  @NonNull
  public static MainAddAccountDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_add_account_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens in the return, only after every lookup has
   * passed, so a wrong root type shows up as ClassCastException rather than as a missing ID.
   */
  @NonNull
  public static MainAddAccountDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Example: a layout lacking accounts_drawer_go_back passes the five lookups before it, breaks
    // with id set to that ID, and the thrown message names accounts_drawer_go_back.
    missingId: {
      id = R.id.accounts_drawer_add_account;
      AppCompatButton accountsDrawerAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAddAccount == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_add_account_name;
      RemappedEditText accountsDrawerAddAccountName = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAddAccountName == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_add_account_text;
      AppCompatTextView accountsDrawerAddAccountText = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAddAccountText == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_add_password;
      RemappedEditText accountsDrawerAddPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAddPassword == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_add_username;
      RemappedEditText accountsDrawerAddUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerAddUsername == null) {
        break missingId;
      }

      id = R.id.accounts_drawer_go_back;
      AppCompatButton accountsDrawerGoBack = ViewBindings.findChildViewById(rootView, id);
      if (accountsDrawerGoBack == null) {
        break missingId;
      }

      // This is the last lookup, so a missing progressbar is reported only when every earlier ID
      // is present.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new MainAddAccountDrawerBinding((LinearLayout) rootView, accountsDrawerAddAccount,
          accountsDrawerAddAccountName, accountsDrawerAddAccountText, accountsDrawerAddPassword,
          accountsDrawerAddUsername, accountsDrawerGoBack, progressbar);
    }
    // Reached only by a break; id still holds the failing lookup's ID, which is resolved here to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
