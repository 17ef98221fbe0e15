/*
 * Gives typed access to the views of the pick_contact_number_contacts_item layout. A binding comes
 * from inflate, which inflates the layout and hands its root to bind, or from calling bind on a
 * view that is already inflated. bind looks up three text views by id under the root and then
 * builds an immutable holder. The root ConstraintLayout also serves as pickNumberItemRoot, so four
 * public fields are filled by only three lookups.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class PickContactNumberContactsItemBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot; it is the same object as
   * pickNumberItemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pickNumberItemRoot;

  @NonNull
  public final AppCompatTextView selectBtn;

  @NonNull
  public final AppCompatTextView sendSecondNumberName;

  @NonNull
  public final AppCompatTextView sendSecondNumberNumber;

  private PickContactNumberContactsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pickNumberItemRoot, @NonNull AppCompatTextView selectBtn,
      @NonNull AppCompatTextView sendSecondNumberName,
      @NonNull AppCompatTextView sendSecondNumberNumber) {
    this.rootView = rootView;
    this.pickNumberItemRoot = pickNumberItemRoot;
    this.selectBtn = selectBtn;
    this.sendSecondNumberName = sendSecondNumberName;
    this.sendSecondNumberNumber = sendSecondNumberNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickContactNumberContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickContactNumberContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root and not parent,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pick_contact_number_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickContactNumberContactsItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-view error.
    ConstraintLayout pickNumberItemRoot = (ConstraintLayout) rootView;

    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks out with id holding that
    // lookup's id, which skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.select_btn;
      AppCompatTextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.send_second_number_name;
      AppCompatTextView sendSecondNumberName = ViewBindings.findChildViewById(rootView, id);
      if (sendSecondNumberName == null) {
        break missingId;
      }

      id = R.id.send_second_number_number;
      AppCompatTextView sendSecondNumberNumber = ViewBindings.findChildViewById(rootView, id);
      if (sendSecondNumberNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; rootView and pickNumberItemRoot are
      // passed as the same reference.
      return new PickContactNumberContactsItemBinding((ConstraintLayout) rootView,
          pickNumberItemRoot, selectBtn, sendSecondNumberName, sendSecondNumberNumber);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
