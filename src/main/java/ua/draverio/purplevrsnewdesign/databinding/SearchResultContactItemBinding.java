/*
 * Binds the views of the search_result_contact_item layout to typed final fields. inflate builds
 * the layout, adds it to parent when asked, and hands the root to bind; bind can also be called on
 * a view built elsewhere. bind looks up each required child by id in a fixed order and throws
 * NullPointerException naming the first one absent, so a returned binding never holds a null
 * field.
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

public final class SearchResultContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout smartsearchContentLl;

  /**
   * Same object as the root: bind casts the root rather than searching, since the child lookup
   * does not match the root's own id.
   */
  @NonNull
  public final LinearLayout smartsearchItemLl;

  @NonNull
  public final AppCompatTextView smartsearchNameTv;

  @NonNull
  public final AppCompatTextView smartsearchNumberTv;

  @NonNull
  public final AppCompatTextView smartsearchNumberTypeTv;

  private SearchResultContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smartsearchContentLl, @NonNull LinearLayout smartsearchItemLl,
      @NonNull AppCompatTextView smartsearchNameTv, @NonNull AppCompatTextView smartsearchNumberTv,
      @NonNull AppCompatTextView smartsearchNumberTypeTv) {
    this.rootView = rootView;
    this.smartsearchContentLl = smartsearchContentLl;
    this.smartsearchItemLl = smartsearchItemLl;
    this.smartsearchNameTv = smartsearchNameTv;
    this.smartsearchNumberTv = smartsearchNumberTv;
    this.smartsearchNumberTypeTv = smartsearchNumberTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only lets the inflater give the root layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_result_contact_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // one-argument inflate passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultContactItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, after a break, id still holds the view that
      // came back null.
      id = R.id.smartsearch_content_ll;
      LinearLayout smartsearchContentLl = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchContentLl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout smartsearchItemLl = (LinearLayout) rootView;

      id = R.id.smartsearch_name_tv;
      AppCompatTextView smartsearchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchNameTv == null) {
        break missingId;
      }

      id = R.id.smartsearch_number_tv;
      AppCompatTextView smartsearchNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchNumberTv == null) {
        break missingId;
      }

      id = R.id.smartsearch_number_type_tv;
      AppCompatTextView smartsearchNumberTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchNumberTypeTv == null) {
        break missingId;
      }

      return new SearchResultContactItemBinding((LinearLayout) rootView, smartsearchContentLl,
          smartsearchItemLl, smartsearchNameTv, smartsearchNumberTv, smartsearchNumberTypeTv);
    }
    // Example: if only smartsearch_number_tv is absent, the break leaves id at that view's id and
    // the message ends with ":id/smartsearch_number_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
