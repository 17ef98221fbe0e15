/*
 * Binds the views of the accounts_drawer_account_item layout to typed fields, so callers reach the
 * initials circle, the two text views and the inner ConstraintLayout without doing their own
 * lookups. Both inflate overloads end in bind. bind looks up each required child by id and throws
 * a NullPointerException naming the first one it cannot find. Otherwise it builds a binding whose
 * references never change. The layout's root must be a FrameLayout, since bind casts it to one.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.CircleInitialsView;

public final class AccountsDrawerAccountItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleInitialsView accountDrawerItemUserInitials;

  @NonNull
  public final AppCompatTextView accountNumberTv;

  @NonNull
  public final AppCompatTextView accountsNameTv;

  /**
   * Inner ConstraintLayout found by R.id.itemRoot below the FrameLayout root, so it is a different
   * view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  private AccountsDrawerAccountItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleInitialsView accountDrawerItemUserInitials,
      @NonNull AppCompatTextView accountNumberTv, @NonNull AppCompatTextView accountsNameTv,
      @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.accountDrawerItemUserInitials = accountDrawerItemUserInitials;
    this.accountNumberTv = accountNumberTv;
    this.accountsNameTv = accountsNameTv;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsDrawerAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsDrawerAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs; parent is still used to build the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.accounts_drawer_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsDrawerAccountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.account_drawer_item_user_initials;
      CircleInitialsView accountDrawerItemUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (accountDrawerItemUserInitials == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      AppCompatTextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.accounts_name_tv;
      AppCompatTextView accountsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountsNameTv == null) {
        break missingId;
      }

      id = R.id.itemRoot;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new AccountsDrawerAccountItemBinding((FrameLayout) rootView,
          accountDrawerItemUserInitials, accountNumberTv, accountsNameTv, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
