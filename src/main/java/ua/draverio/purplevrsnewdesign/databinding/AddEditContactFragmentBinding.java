/*
 * Gives typed, ready-made references to the views of the add/edit contact screen, so callers do
 * not repeat id lookups. Both inflate overloads inflate R.layout.add_edit_contact_fragment and
 * hand the new tree to bind; a tree inflated elsewhere can go to bind directly. bind looks up
 * twenty-seven child views by id in a fixed order, checks each for null, and only when all are
 * found calls the private constructor. The first missing view stops bind with a
 * NullPointerException naming that view's resource id. Once built, the object holds only final
 * references and does no further lookups.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

/**
 * Every public field is final and is set once, from the matching lookup in bind, so one instance
 * always refers to views of a single inflated tree.
 */
public final class AddEditContactFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to ConstraintLayout, so the layout's root
   * must be that class or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addNumberBtn;

  @NonNull
  public final AppCompatTextView addeditAnnounceRelayLabelTv;

  @NonNull
  public final AppCompatTextView addeditCallOptionsLabelTv;

  @NonNull
  public final AppCompatTextView addeditCancelTv;

  @NonNull
  public final AppCompatTextView addeditConfirmTv;

  @NonNull
  public final AppCompatTextView addeditContactFirstNameLabelTv;

  @NonNull
  public final AppCompatTextView addeditContactLastNameLabelTv;

  /**
   * The three relay radio buttons and their RadioGroup are each looked up by their own id, so each
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final RadioButton addeditDefaultrelayRb;

  @NonNull
  public final AppCompatTextView addeditDeleteTv;

  @NonNull
  public final AppCompatTextView addeditErrormessageTv;

  @NonNull
  public final RemappedEditText addeditExtEt;

  @NonNull
  public final RemappedEditText addeditFirstnameEt;

  @NonNull
  public final AppCompatTextView addeditInterpreterLanguageLabelTv;

  @NonNull
  public final AppCompatSpinner addeditLanguageSpnr;

  @NonNull
  public final RemappedEditText addeditLastnameEt;

  @NonNull
  public final RadioButton addeditOffrelayRb;

  @NonNull
  public final RadioButton addeditOnrelayRb;

  @NonNull
  public final RadioGroup addeditRelayRg;

  @NonNull
  public final AppCompatTextView addeditTitleTv;

  @NonNull
  public final AppCompatTextView addeditVcoLabelTv;

  @NonNull
  public final AppCompatSpinner addeditVcoSpnr;

  @NonNull
  public final RemappedEditText addeditVconumberEt;

  @NonNull
  public final LinearLayout addeditVconumberLl;

  @NonNull
  public final Barrier barrierNames;

  @NonNull
  public final Guideline middleVerticalGuideline;

  /**
   * Typed only as View, so any view class under this id satisfies bind, but callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View middleVerticalView;

  @NonNull
  public final RecyclerView numbersListRv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind: many parameters share the type AppCompatTextView, and swapping
   * two of them would still compile but bind the wrong views.
   */
  private AddEditContactFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addNumberBtn,
      @NonNull AppCompatTextView addeditAnnounceRelayLabelTv,
      @NonNull AppCompatTextView addeditCallOptionsLabelTv,
      @NonNull AppCompatTextView addeditCancelTv, @NonNull AppCompatTextView addeditConfirmTv,
      @NonNull AppCompatTextView addeditContactFirstNameLabelTv,
      @NonNull AppCompatTextView addeditContactLastNameLabelTv,
      @NonNull RadioButton addeditDefaultrelayRb, @NonNull AppCompatTextView addeditDeleteTv,
      @NonNull AppCompatTextView addeditErrormessageTv, @NonNull RemappedEditText addeditExtEt,
      @NonNull RemappedEditText addeditFirstnameEt,
      @NonNull AppCompatTextView addeditInterpreterLanguageLabelTv,
      @NonNull AppCompatSpinner addeditLanguageSpnr,
      @NonNull RemappedEditText addeditLastnameEt, @NonNull RadioButton addeditOffrelayRb,
      @NonNull RadioButton addeditOnrelayRb, @NonNull RadioGroup addeditRelayRg,
      @NonNull AppCompatTextView addeditTitleTv, @NonNull AppCompatTextView addeditVcoLabelTv,
      @NonNull AppCompatSpinner addeditVcoSpnr, @NonNull RemappedEditText addeditVconumberEt,
      @NonNull LinearLayout addeditVconumberLl, @NonNull Barrier barrierNames,
      @NonNull Guideline middleVerticalGuideline, @NonNull View middleVerticalView,
      @NonNull RecyclerView numbersListRv) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.addNumberBtn = addNumberBtn;
    this.addeditAnnounceRelayLabelTv = addeditAnnounceRelayLabelTv;
    this.addeditCallOptionsLabelTv = addeditCallOptionsLabelTv;
    this.addeditCancelTv = addeditCancelTv;
    this.addeditConfirmTv = addeditConfirmTv;
    this.addeditContactFirstNameLabelTv = addeditContactFirstNameLabelTv;
    this.addeditContactLastNameLabelTv = addeditContactLastNameLabelTv;
    this.addeditDefaultrelayRb = addeditDefaultrelayRb;
    this.addeditDeleteTv = addeditDeleteTv;
    this.addeditErrormessageTv = addeditErrormessageTv;
    this.addeditExtEt = addeditExtEt;
    this.addeditFirstnameEt = addeditFirstnameEt;
    this.addeditInterpreterLanguageLabelTv = addeditInterpreterLanguageLabelTv;
    this.addeditLanguageSpnr = addeditLanguageSpnr;
    this.addeditLastnameEt = addeditLastnameEt;
    this.addeditOffrelayRb = addeditOffrelayRb;
    this.addeditOnrelayRb = addeditOnrelayRb;
    this.addeditRelayRg = addeditRelayRg;
    this.addeditTitleTv = addeditTitleTv;
    this.addeditVcoLabelTv = addeditVcoLabelTv;
    this.addeditVcoSpnr = addeditVcoSpnr;
    this.addeditVconumberEt = addeditVconumberEt;
    this.addeditVconumberLl = addeditVconumberLl;
    this.barrierNames = barrierNames;
    this.middleVerticalGuideline = middleVerticalGuideline;
    this.middleVerticalView = middleVerticalView;
    this.numbersListRv = numbersListRv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, the root's layout attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static AddEditContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the new root, and bind would then search
    // the wrong tree; the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.add_edit_contact_fragment, parent, false);
    // Attaching is done here instead, so the root is already a child of parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, including one inflated elsewhere; it inflates
   * nothing itself.
   */
  @NonNull
  public static AddEditContactFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read after the block only when a lookup
    // failed, to name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error code after it, and
    // full success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found. For example, if only numbers_list_rv is absent, every earlier step passes, and the
      // exception names that id.
      id = R.id.add_number_btn;
      // findChildViewById returns the view found under rootView, cast to the declared type. If the
      // real view has a different class, the assignment throws ClassCastException before the null
      // check is reached.
      AppCompatTextView addNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNumberBtn == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported.
      id = R.id.addedit_announce_relay_label_tv;
      AppCompatTextView addeditAnnounceRelayLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditAnnounceRelayLabelTv == null) {
        break missingId;
      }

      id = R.id.addedit_call_options_label_tv;
      AppCompatTextView addeditCallOptionsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditCallOptionsLabelTv == null) {
        break missingId;
      }

      id = R.id.addedit_cancel_tv;
      AppCompatTextView addeditCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditCancelTv == null) {
        break missingId;
      }

      id = R.id.addedit_confirm_tv;
      AppCompatTextView addeditConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditConfirmTv == null) {
        break missingId;
      }

      id = R.id.addedit_contact_first_name_label_tv;
      AppCompatTextView addeditContactFirstNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditContactFirstNameLabelTv == null) {
        break missingId;
      }

      id = R.id.addedit_contact_last_name_label_tv;
      AppCompatTextView addeditContactLastNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditContactLastNameLabelTv == null) {
        break missingId;
      }

      id = R.id.addedit_defaultrelay_rb;
      RadioButton addeditDefaultrelayRb = ViewBindings.findChildViewById(rootView, id);
      if (addeditDefaultrelayRb == null) {
        break missingId;
      }

      id = R.id.addedit_delete_tv;
      AppCompatTextView addeditDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditDeleteTv == null) {
        break missingId;
      }

      id = R.id.addedit_errormessage_tv;
      AppCompatTextView addeditErrormessageTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditErrormessageTv == null) {
        break missingId;
      }

      id = R.id.addedit_ext_et;
      RemappedEditText addeditExtEt = ViewBindings.findChildViewById(rootView, id);
      if (addeditExtEt == null) {
        break missingId;
      }

      id = R.id.addedit_firstname_et;
      RemappedEditText addeditFirstnameEt = ViewBindings.findChildViewById(rootView, id);
      if (addeditFirstnameEt == null) {
        break missingId;
      }

      id = R.id.addedit_interpreter_language_label_tv;
      AppCompatTextView addeditInterpreterLanguageLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditInterpreterLanguageLabelTv == null) {
        break missingId;
      }

      id = R.id.addedit_language_spnr;
      AppCompatSpinner addeditLanguageSpnr = ViewBindings.findChildViewById(rootView, id);
      if (addeditLanguageSpnr == null) {
        break missingId;
      }

      id = R.id.addedit_lastname_et;
      RemappedEditText addeditLastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (addeditLastnameEt == null) {
        break missingId;
      }

      id = R.id.addedit_offrelay_rb;
      RadioButton addeditOffrelayRb = ViewBindings.findChildViewById(rootView, id);
      if (addeditOffrelayRb == null) {
        break missingId;
      }

      id = R.id.addedit_onrelay_rb;
      RadioButton addeditOnrelayRb = ViewBindings.findChildViewById(rootView, id);
      if (addeditOnrelayRb == null) {
        break missingId;
      }

      id = R.id.addedit_relay_rg;
      RadioGroup addeditRelayRg = ViewBindings.findChildViewById(rootView, id);
      if (addeditRelayRg == null) {
        break missingId;
      }

      id = R.id.addedit_title_tv;
      AppCompatTextView addeditTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditTitleTv == null) {
        break missingId;
      }

      id = R.id.addedit_vco_label_tv;
      AppCompatTextView addeditVcoLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addeditVcoLabelTv == null) {
        break missingId;
      }

      id = R.id.addedit_vco_spnr;
      AppCompatSpinner addeditVcoSpnr = ViewBindings.findChildViewById(rootView, id);
      if (addeditVcoSpnr == null) {
        break missingId;
      }

      id = R.id.addedit_vconumber_et;
      RemappedEditText addeditVconumberEt = ViewBindings.findChildViewById(rootView, id);
      if (addeditVconumberEt == null) {
        break missingId;
      }

      id = R.id.addedit_vconumber_ll;
      LinearLayout addeditVconumberLl = ViewBindings.findChildViewById(rootView, id);
      if (addeditVconumberLl == null) {
        break missingId;
      }

      id = R.id.barrier_names;
      Barrier barrierNames = ViewBindings.findChildViewById(rootView, id);
      if (barrierNames == null) {
        break missingId;
      }

      id = R.id.middle_vertical_guideline;
      Guideline middleVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleVerticalGuideline == null) {
        break missingId;
      }

      // Declared as plain View, so this step fails only if no view has the id, whatever its class.
      id = R.id.middle_vertical_view;
      View middleVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (middleVerticalView == null) {
        break missingId;
      }

      id = R.id.numbers_list_rv;
      RecyclerView numbersListRv = ViewBindings.findChildViewById(rootView, id);
      if (numbersListRv == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views. The root cast is the
      // last check, so a root of another class fails here, after the lookups have passed.
      return new AddEditContactFragmentBinding((ConstraintLayout) rootView, addNumberBtn,
          addeditAnnounceRelayLabelTv, addeditCallOptionsLabelTv, addeditCancelTv,
          addeditConfirmTv, addeditContactFirstNameLabelTv, addeditContactLastNameLabelTv,
          addeditDefaultrelayRb, addeditDeleteTv, addeditErrormessageTv, addeditExtEt,
          addeditFirstnameEt, addeditInterpreterLanguageLabelTv, addeditLanguageSpnr,
          addeditLastnameEt, addeditOffrelayRb, addeditOnrelayRb, addeditRelayRg, addeditTitleTv,
          addeditVcoLabelTv, addeditVcoSpnr, addeditVconumberEt, addeditVconumberLl, barrierNames,
          middleVerticalGuideline, middleVerticalView, numbersListRv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either a fully populated object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
