/*
 * Binds the alphabet picker's item layout, which is a single RadioButton with no child lookups, so
 * bind only checks and casts the view it is given.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.draverio.purplevrsnewdesign.R;

public final class ContactsListAlphabetPickerItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton alphabetPickerItem;

  private ContactsListAlphabetPickerItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton alphabetPickerItem) {
    this.rootView = rootView;
    this.alphabetPickerItem = alphabetPickerItem;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListAlphabetPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListAlphabetPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_list_alphabet_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListAlphabetPickerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // alphabetPickerItem and the root are the same RadioButton; a view of any other type fails
    // here with ClassCastException.
    RadioButton radioButton = (RadioButton) rootView;

    return new ContactsListAlphabetPickerItemBinding((RadioButton) rootView, radioButton);
  }
}
