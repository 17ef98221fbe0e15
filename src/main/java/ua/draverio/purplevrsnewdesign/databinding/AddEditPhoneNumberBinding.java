/*
 * Gives typed access to the views of one phone number row, whose root is a
 * ConstraintLayoutFocusFixView. Both inflate overloads inflate R.layout.add_edit_phone_number and
 * pass the result to bind. bind finds five child views by id, checking each for null, then builds
 * the binding. The root is exposed twice, through getRoot and through phonenumberItemCl, both
 * taken from the passed view without a lookup. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.ConstraintLayoutFocusFixView;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class AddEditPhoneNumberBinding implements ViewBinding {
  /**
   * The same object as phonenumberItemCl, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayoutFocusFixView rootView;

  /**
   * Declared as AppCompatImageView, so the view with this id in the layout must be an image view
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView addeditBlockedTv;

  @NonNull
  public final AppCompatImageView addeditDeleteItemTv;

  @NonNull
  public final AppCompatTextView addeditFavoriteTv;

  @NonNull
  public final RemappedEditText addeditPhonenumberEt;

  @NonNull
  public final AppCompatSpinner addeditPhonetypeSpnr;

  /**
   * Refers to the root itself, so it needs no id lookup and cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayoutFocusFixView phonenumberItemCl;

  private AddEditPhoneNumberBinding(@NonNull ConstraintLayoutFocusFixView rootView,
      @NonNull AppCompatImageView addeditBlockedTv,
      @NonNull AppCompatImageView addeditDeleteItemTv,
      @NonNull AppCompatTextView addeditFavoriteTv,
      @NonNull RemappedEditText addeditPhonenumberEt,
      @NonNull AppCompatSpinner addeditPhonetypeSpnr,
      @NonNull ConstraintLayoutFocusFixView phonenumberItemCl) {
    this.rootView = rootView;
    this.addeditBlockedTv = addeditBlockedTv;
    this.addeditDeleteItemTv = addeditDeleteItemTv;
    this.addeditFavoriteTv = addeditFavoriteTv;
    this.addeditPhonenumberEt = addeditPhonenumberEt;
    this.addeditPhonetypeSpnr = addeditPhonetypeSpnr;
    this.phonenumberItemCl = phonenumberItemCl;
  }

  @Override
  @NonNull
  public ConstraintLayoutFocusFixView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root and not parent; attaching,
    // when asked, is done separately below.
    View root = inflater.inflate(R.layout.add_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the error code after this block; success returns from inside
    // it.
    missingId: {
      id = R.id.addedit_blocked_tv;
      AppCompatImageView addeditBlockedTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditBlockedTv == null) {
        break missingId;
      }

      id = R.id.addedit_delete_item_tv;
      AppCompatImageView addeditDeleteItemTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditDeleteItemTv == null) {
        break missingId;
      }

      id = R.id.addedit_favorite_tv;
      AppCompatTextView addeditFavoriteTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditFavoriteTv == null) {
        break missingId;
      }

      id = R.id.addedit_phonenumber_et;
      RemappedEditText addeditPhonenumberEt = ViewBindings.findChildViewById(rootView, id);
      if (addeditPhonenumberEt == null) {
        break missingId;
      }

      id = R.id.addedit_phonetype_spnr;
      AppCompatSpinner addeditPhonetypeSpnr = ViewBindings.findChildViewById(rootView, id);
      if (addeditPhonetypeSpnr == null) {
        break missingId;
      }

      // No lookup for this field: the passed root is cast and reused, so a root of another class
      // throws ClassCastException here.
      ConstraintLayoutFocusFixView phonenumberItemCl = (ConstraintLayoutFocusFixView) rootView;

      return new AddEditPhoneNumberBinding((ConstraintLayoutFocusFixView) rootView,
          addeditBlockedTv, addeditDeleteItemTv, addeditFavoriteTv, addeditPhonenumberEt,
          addeditPhonetypeSpnr, phonenumberItemCl);
    }
    // id still holds the last id assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
