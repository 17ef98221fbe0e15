/*
 * Binds one phone-number row. Its RelativeLayout root holds text views for the number, its type
 * and a favourite marker, which are exposed as typed final fields. bind finds the three text views
 * by ID and uses the root itself as contactsPhoneitemFl, so that field and getRoot are the same
 * object. Both inflate overloads funnel into bind. A missing child throws a NullPointerException
 * naming its resource ID.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class ContactsListPhoneNumberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contactsFavouriteTv;

  @NonNull
  public final RelativeLayout contactsPhoneitemFl;

  @NonNull
  public final AppCompatTextView contactsPhonenumberTv;

  @NonNull
  public final AppCompatTextView contactsTypeTv;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ContactsListPhoneNumberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contactsFavouriteTv, @NonNull RelativeLayout contactsPhoneitemFl,
      @NonNull AppCompatTextView contactsPhonenumberTv, @NonNull AppCompatTextView contactsTypeTv) {
    this.rootView = rootView;
    this.contactsFavouriteTv = contactsFavouriteTv;
    this.contactsPhoneitemFl = contactsPhoneitemFl;
    this.contactsPhonenumberTv = contactsPhonenumberTv;
    this.contactsTypeTv = contactsTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row and makes it return the row root; the
    // explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.contacts_list_phone_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListPhoneNumberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block makes the first missing child end the lookups with id pointing at it. For
    // example, if contacts_favourite_tv and contacts_phonenumber_tv exist but contacts_type_tv
    // does not, the third check breaks with id equal to R.id.contacts_type_tv, and the message
    // ends with that ID's resource name.
    missingId: {
      id = R.id.contacts_favourite_tv;
      AppCompatTextView contactsFavouriteTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsFavouriteTv == null) {
        break missingId;
      }

      // The container is the root itself, so a root that is not a RelativeLayout throws
      // ClassCastException here, after only the first lookup has run.
      RelativeLayout contactsPhoneitemFl = (RelativeLayout) rootView;

      id = R.id.contacts_phonenumber_tv;
      AppCompatTextView contactsPhonenumberTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsPhonenumberTv == null) {
        break missingId;
      }

      id = R.id.contacts_type_tv;
      AppCompatTextView contactsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsTypeTv == null) {
        break missingId;
      }

      return new ContactsListPhoneNumberItemBinding((RelativeLayout) rootView, contactsFavouriteTv,
          contactsPhoneitemFl, contactsPhonenumberTv, contactsTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown, so callers catching by type must catch it rather
    // than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
