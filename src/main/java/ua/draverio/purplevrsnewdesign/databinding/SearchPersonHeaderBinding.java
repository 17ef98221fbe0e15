/*
 * Binds the search_person_header layout, a RelativeLayout root holding one AppCompatTextView, to
 * fields. bind finds add_sec_number_header_tv by id and exposes the root twice, as rootView and as
 * translatorItemRl. inflate only builds the tree and delegates to bind.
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

public final class SearchPersonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addSecNumberHeaderTv;

  /**
   * Same reference as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout translatorItemRl;

  private SearchPersonHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addSecNumberHeaderTv,
      @NonNull RelativeLayout translatorItemRl) {
    this.rootView = rootView;
    this.addSecNumberHeaderTv = addSecNumberHeaderTv;
    this.translatorItemRl = translatorItemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPersonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPersonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent supplies layout params only; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_person_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPersonHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // This is the only child looked up, so any missing-view exception from this method names
      // add_sec_number_header_tv.
      id = R.id.add_sec_number_header_tv;
      AppCompatTextView addSecNumberHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (addSecNumberHeaderTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the lookup has
      // passed.
      RelativeLayout translatorItemRl = (RelativeLayout) rootView;

      return new SearchPersonHeaderBinding((RelativeLayout) rootView, addSecNumberHeaderTv,
          translatorItemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
