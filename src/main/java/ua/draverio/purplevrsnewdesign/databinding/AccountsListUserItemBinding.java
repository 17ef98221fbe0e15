/*
 * Binds accounts_list_user_item, a layout that is a single AppCompatTextView, so the root and the
 * name field are the same view. inflate reads the layout and calls bind, which checks for null and
 * casts the view twice instead of searching for children.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ua.draverio.purplevrsnewdesign.R;

public final class AccountsListUserItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView accountsNameTv;

  private AccountsListUserItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView accountsNameTv) {
    this.rootView = rootView;
    this.accountsNameTv = accountsNameTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accounts_list_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsListUserItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup whose failure would otherwise report
    // the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root itself is treated as the name view, and a root of any other type
    // throws ClassCastException here.
    AppCompatTextView accountsNameTv = (AppCompatTextView) rootView;

    return new AccountsListUserItemBinding((AppCompatTextView) rootView, accountsNameTv);
  }
}
