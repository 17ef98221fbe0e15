/*
 * Wraps the contacts screen layout, whose root is a ConstraintLayout. It exposes the screen's
 * buttons, two RecyclerViews, the alphabet picker, the detail text views, two guidelines and the
 * divider as typed final fields. Callers either inflate the layout through an inflate overload or
 * pass an already inflated view to bind, and both routes end in bind. bind finds all thirteen
 * children by ID in a fixed order. If any lookup returns null it throws a NullPointerException
 * carrying that view's resource name, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.AlphabetPickerView;

public final class ContactsFragmentBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout or bind throws
   * ClassCastException at its last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton contactsAddnewTv;

  @NonNull
  public final RecyclerView contactsContactsRv;

  @NonNull
  public final AppCompatButton contactsDeleteTv;

  @NonNull
  public final AppCompatButton contactsEditTv;

  @NonNull
  public final AlphabetPickerView contactsLettersApv;

  @NonNull
  public final AppCompatTextView contactsNameTv;

  @NonNull
  public final RecyclerView contactsPhonenumbersRv;

  @NonNull
  public final ConstraintLayout contantDetailsContainer;

  @NonNull
  public final Guideline guidelineBottomHorizontal;

  @NonNull
  public final Guideline guidelineTopHorizontal;

  @NonNull
  public final AppCompatTextView phoneNumberTv;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null.
   */
  private ContactsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton contactsAddnewTv, @NonNull RecyclerView contactsContactsRv,
      @NonNull AppCompatButton contactsDeleteTv, @NonNull AppCompatButton contactsEditTv,
      @NonNull AlphabetPickerView contactsLettersApv, @NonNull AppCompatTextView contactsNameTv,
      @NonNull RecyclerView contactsPhonenumbersRv, @NonNull ConstraintLayout contantDetailsContainer,
      @NonNull Guideline guidelineBottomHorizontal, @NonNull Guideline guidelineTopHorizontal,
      @NonNull AppCompatTextView phoneNumberTv, @NonNull View topDivider,
      @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.contactsAddnewTv = contactsAddnewTv;
    this.contactsContactsRv = contactsContactsRv;
    this.contactsDeleteTv = contactsDeleteTv;
    this.contactsEditTv = contactsEditTv;
    this.contactsLettersApv = contactsLettersApv;
    this.contactsNameTv = contactsNameTv;
    this.contactsPhonenumbersRv = contactsPhonenumbersRv;
    this.contantDetailsContainer = contantDetailsContainer;
    this.guidelineBottomHorizontal = guidelineBottomHorizontal;
    this.guidelineTopHorizontal = guidelineTopHorizontal;
    this.phoneNumberTv = phoneNumberTv;
    this.topDivider = topDivider;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no layout params from the root's XML attributes; use
    // the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.contacts_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that lookup's
    // ID. For example, if contacts_addnew_tv and contacts_contacts_rv are found but
    // contacts_delete_tv is not, id equals R.id.contacts_delete_tv at the break. The exception
    // then names it, and the remaining ten IDs are never searched.
    missingId: {
      id = R.id.contacts_addnew_tv;
      AppCompatButton contactsAddnewTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsAddnewTv == null) {
        break missingId;
      }

      id = R.id.contacts_contacts_rv;
      RecyclerView contactsContactsRv = ViewBindings.findChildViewById(rootView, id);
      if (contactsContactsRv == null) {
        break missingId;
      }

      id = R.id.contacts_delete_tv;
      AppCompatButton contactsDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsDeleteTv == null) {
        break missingId;
      }

      id = R.id.contacts_edit_tv;
      AppCompatButton contactsEditTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsEditTv == null) {
        break missingId;
      }

      id = R.id.contacts_letters_apv;
      AlphabetPickerView contactsLettersApv = ViewBindings.findChildViewById(rootView, id);
      if (contactsLettersApv == null) {
        break missingId;
      }

      id = R.id.contacts_name_tv;
      AppCompatTextView contactsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsNameTv == null) {
        break missingId;
      }

      id = R.id.contacts_phonenumbers_rv;
      RecyclerView contactsPhonenumbersRv = ViewBindings.findChildViewById(rootView, id);
      if (contactsPhonenumbersRv == null) {
        break missingId;
      }

      id = R.id.contant_details_container;
      ConstraintLayout contantDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contantDetailsContainer == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_horizontal;
      Guideline guidelineBottomHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_top_horizontal;
      Guideline guidelineTopHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopHorizontal == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      AppCompatTextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new ContactsFragmentBinding((ConstraintLayout) rootView, contactsAddnewTv,
          contactsContactsRv, contactsDeleteTv, contactsEditTv, contactsLettersApv, contactsNameTv,
          contactsPhonenumbersRv, contantDetailsContainer, guidelineBottomHorizontal, guidelineTopHorizontal,
          phoneNumberTv, topDivider, typeTv);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, which makes the
    // crash message readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
