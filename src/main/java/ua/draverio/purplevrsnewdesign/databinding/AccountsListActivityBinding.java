/*
 * Binds the accounts_list_activity layout, whose root is a ConstraintLayout, to typed fields: a
 * RecyclerView for the accounts, a LinearLayout toolbar and eight AppCompatTextView fields.
 * Callers either inflate, which reads the layout and then calls bind, or call bind on a view
 * already inflated elsewhere. bind checks the ten required children in a fixed order and stops at
 * the first absent one, so its exception always names exactly one id. Once built, the binding's
 * references never change.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class AccountsListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsAccountsRv;

  @NonNull
  public final AppCompatTextView accountsCall911Tv;

  @NonNull
  public final AppCompatTextView accountsCustomeraccountTv;

  @NonNull
  public final AppCompatTextView accountsForgotTv;

  /**
   * Declared as AppCompatTextView, the same type bind assigns from the R.id.accounts_other_btn
   * lookup.
   */
  @NonNull
  public final AppCompatTextView accountsOtherBtn;

  @NonNull
  public final AppCompatTextView accountsSysteminfoTv;

  @NonNull
  public final AppCompatTextView accountsTitleTv;

  @NonNull
  public final AppCompatTextView currentDayTv;

  @NonNull
  public final AppCompatTextView todayIsTv;

  @NonNull
  public final LinearLayout toolbarLayout;

  private AccountsListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsAccountsRv, @NonNull AppCompatTextView accountsCall911Tv,
      @NonNull AppCompatTextView accountsCustomeraccountTv,
      @NonNull AppCompatTextView accountsForgotTv, @NonNull AppCompatTextView accountsOtherBtn,
      @NonNull AppCompatTextView accountsSysteminfoTv,
      @NonNull AppCompatTextView accountsTitleTv, @NonNull AppCompatTextView currentDayTv,
      @NonNull AppCompatTextView todayIsTv, @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.accountsAccountsRv = accountsAccountsRv;
    this.accountsCall911Tv = accountsCall911Tv;
    this.accountsCustomeraccountTv = accountsCustomeraccountTv;
    this.accountsForgotTv = accountsForgotTv;
    this.accountsOtherBtn = accountsOtherBtn;
    this.accountsSysteminfoTv = accountsSysteminfoTv;
    this.accountsTitleTv = accountsTitleTv;
    this.currentDayTv = currentDayTv;
    this.todayIsTv = todayIsTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no parent: the root is inflated detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent, so bind receives the
    // ConstraintLayout it casts; the parent still supplies layout params before the manual
    // addView.
    View root = inflater.inflate(R.layout.accounts_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AccountsListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Example: if accounts_forgot_tv and today_is_tv are both absent, the first three lookups pass
    // and the fourth breaks out with id set to R.id.accounts_forgot_tv, so only that name appears
    // in the message.
    missingId: {
      id = R.id.accounts_accounts_rv;
      RecyclerView accountsAccountsRv = ViewBindings.findChildViewById(rootView, id);
      if (accountsAccountsRv == null) {
        break missingId;
      }

      id = R.id.accounts_call911_tv;
      AppCompatTextView accountsCall911Tv = ViewBindings.findChildViewById(rootView, id);
      if (accountsCall911Tv == null) {
        break missingId;
      }

      id = R.id.accounts_customeraccount_tv;
      AppCompatTextView accountsCustomeraccountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsCustomeraccountTv == null) {
        break missingId;
      }

      id = R.id.accounts_forgot_tv;
      AppCompatTextView accountsForgotTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsForgotTv == null) {
        break missingId;
      }

      id = R.id.accounts_other_btn;
      AppCompatTextView accountsOtherBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountsOtherBtn == null) {
        break missingId;
      }

      id = R.id.accounts_systeminfo_tv;
      AppCompatTextView accountsSysteminfoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsSysteminfoTv == null) {
        break missingId;
      }

      id = R.id.accounts_title_tv;
      AppCompatTextView accountsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsTitleTv == null) {
        break missingId;
      }

      id = R.id.current_day_tv;
      AppCompatTextView currentDayTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDayTv == null) {
        break missingId;
      }

      id = R.id.today_is_tv;
      AppCompatTextView todayIsTv = ViewBindings.findChildViewById(rootView, id);
      if (todayIsTv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Only reached after all ten lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new AccountsListActivityBinding((ConstraintLayout) rootView, accountsAccountsRv,
          accountsCall911Tv, accountsCustomeraccountTv, accountsForgotTv, accountsOtherBtn,
          accountsSysteminfoTv, accountsTitleTv, currentDayTv, todayIsTv, toolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
