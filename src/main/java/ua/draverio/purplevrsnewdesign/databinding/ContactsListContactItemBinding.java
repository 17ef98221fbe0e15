/*
 * Binds one contact row: a LinearLayout root holding three text views, for the name, the star and
 * the blocked state. bind looks up the three text views by ID in order and treats the root itself
 * as the row container, so contactsItemLl and getRoot return one object. A missing child stops the
 * lookups, and bind throws a NullPointerException naming that ID.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class ContactsListContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contactsBlockedTv;

  @NonNull
  public final LinearLayout contactsItemLl;

  @NonNull
  public final AppCompatTextView contactsNameTv;

  @NonNull
  public final AppCompatTextView contactsStarTv;

  /**
   * Private; instances come only from bind, with all four views non-null.
   */
  private ContactsListContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contactsBlockedTv, @NonNull LinearLayout contactsItemLl,
      @NonNull AppCompatTextView contactsNameTv, @NonNull AppCompatTextView contactsStarTv) {
    this.rootView = rootView;
    this.contactsBlockedTv = contactsBlockedTv;
    this.contactsItemLl = contactsItemLl;
    this.contactsNameTv = contactsNameTv;
    this.contactsStarTv = contactsStarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the row root that bind needs; the
    // root is added to parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.contacts_list_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListContactItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order blocked, name, star, and id keeps the last ID tried, so the
    // exception names the first child that is absent.
    missingId: {
      id = R.id.contacts_blocked_tv;
      AppCompatTextView contactsBlockedTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsBlockedTv == null) {
        break missingId;
      }

      // No lookup for the container: it is the root cast. If contacts_blocked_tv is found but the
      // root is not a LinearLayout, this throws ClassCastException before the other two IDs are
      // checked.
      LinearLayout contactsItemLl = (LinearLayout) rootView;

      id = R.id.contacts_name_tv;
      AppCompatTextView contactsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsNameTv == null) {
        break missingId;
      }

      id = R.id.contacts_star_tv;
      AppCompatTextView contactsStarTv = ViewBindings.findChildViewById(rootView, id);
      if (contactsStarTv == null) {
        break missingId;
      }

      return new ContactsListContactItemBinding((LinearLayout) rootView, contactsBlockedTv,
          contactsItemLl, contactsNameTv, contactsStarTv);
    }
    // Reached only through a break; the resource name makes the message say which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
