/*
 * Binds the search_person_item layout, a RelativeLayout root with a nested RelativeLayout and
 * three AppCompatTextViews, to fields. inflate builds the tree and calls bind. bind resolves the
 * four children by id in order and takes the root itself as translatorItemRl. It shares the ids
 * add_sec_number_header_tv, person_name_tv and person_phone_tv with the header and person
 * bindings, and each bind searches only below the root it is given.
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

public final class SearchPersonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addPersonBackgroundRl;

  @NonNull
  public final AppCompatTextView addSecNumberHeaderTv;

  @NonNull
  public final AppCompatTextView personNameTv;

  @NonNull
  public final AppCompatTextView personPhoneTv;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout translatorItemRl;

  private SearchPersonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPersonBackgroundRl,
      @NonNull AppCompatTextView addSecNumberHeaderTv, @NonNull AppCompatTextView personNameTv,
      @NonNull AppCompatTextView personPhoneTv, @NonNull RelativeLayout translatorItemRl) {
    this.rootView = rootView;
    this.addPersonBackgroundRl = addPersonBackgroundRl;
    this.addSecNumberHeaderTv = addSecNumberHeaderTv;
    this.personNameTv = personNameTv;
    this.personPhoneTv = personPhoneTv;
    this.translatorItemRl = translatorItemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches the root when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPersonItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // add_person_background_rl is checked first, then the header text, name and phone; if, say,
      // the name and phone views are both missing, the message names person_name_tv.
      id = R.id.add_person_background_rl;
      RelativeLayout addPersonBackgroundRl = ViewBindings.findChildViewById(rootView, id);
      if (addPersonBackgroundRl == null) {
        break missingId;
      }

      id = R.id.add_sec_number_header_tv;
      AppCompatTextView addSecNumberHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (addSecNumberHeaderTv == null) {
        break missingId;
      }

      id = R.id.person_name_tv;
      AppCompatTextView personNameTv = ViewBindings.findChildViewById(rootView, id);
      if (personNameTv == null) {
        break missingId;
      }

      id = R.id.person_phone_tv;
      AppCompatTextView personPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneTv == null) {
        break missingId;
      }

      // Casts the root without a type check, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      RelativeLayout translatorItemRl = (RelativeLayout) rootView;

      return new SearchPersonItemBinding((RelativeLayout) rootView, addPersonBackgroundRl,
          addSecNumberHeaderTv, personNameTv, personPhoneTv, translatorItemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
