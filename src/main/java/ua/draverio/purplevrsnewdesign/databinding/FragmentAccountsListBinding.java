/*
 * Binds the fragment_accounts_list layout: a RecyclerView of accounts, a LinearLayout toolbar and
 * eight AppCompatTextView labels and buttons, all held in final fields under a ConstraintLayout
 * root. Control flows from either inflate overload into bind, or straight into bind for a root
 * inflated elsewhere. bind resolves all ten children by id and only then calls the private
 * constructor. A binding therefore either has every field set or is never created, and no state is
 * shared beyond the views themselves.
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

public final class FragmentAccountsListBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to place in the UI; all ten child fields were found beneath
   * it.
   */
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

  /**
   * Private so that bind is the only way in, which means the ten children were found before any
   * field is set.
   */
  private FragmentAccountsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsAccountsRv, @NonNull AppCompatTextView accountsCall911Tv,
      @NonNull AppCompatTextView accountsCustomeraccountTv,
      @NonNull AppCompatTextView accountsForgotTv, @NonNull AppCompatTextView accountsOtherBtn,
      @NonNull AppCompatTextView accountsSysteminfoTv, @NonNull AppCompatTextView accountsTitleTv,
      @NonNull AppCompatTextView currentDayTv, @NonNull AppCompatTextView todayIsTv,
      @NonNull LinearLayout toolbarLayout) {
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
  public static FragmentAccountsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, leaving layout params to whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the manual addView below is the only attach step. A non-null
    // parent still supplies layout params, and attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_accounts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in order, from accounts_accounts_rv to toolbar_layout. Each writes id first,
    // so a break out of the block leaves id at the view that was not found, and any later views
    // are never searched.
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

      // Reached only after all ten lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentAccountsListBinding((ConstraintLayout) rootView, accountsAccountsRv,
          accountsCall911Tv, accountsCustomeraccountTv, accountsForgotTv, accountsOtherBtn,
          accountsSysteminfoTv, accountsTitleTv, currentDayTv, todayIsTv, toolbarLayout);
    }
    // Converts the numeric id into its resource name, so a missing toolbar reports a name ending
    // in id/toolbar_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
