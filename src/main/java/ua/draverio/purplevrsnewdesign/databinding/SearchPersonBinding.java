/*
 * Binds the search_person layout, a LinearLayout root with a name and a phone AppCompatTextView,
 * to fields. inflate creates the tree detached and hands it to bind, which finds both children by
 * id and wraps them with the root.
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

public final class SearchPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView personNameTv;

  @NonNull
  public final AppCompatTextView personPhoneTv;

  private SearchPersonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView personNameTv, @NonNull AppCompatTextView personPhoneTv) {
    this.rootView = rootView;
    this.personNameTv = personNameTv;
    this.personPhoneTv = personPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching; addView below attaches the root only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPersonBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The name view is looked up first, so when both ids are missing the exception names
      // person_name_tv.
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

      // The root is cast, not checked, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new SearchPersonBinding((LinearLayout) rootView, personNameTv, personPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
