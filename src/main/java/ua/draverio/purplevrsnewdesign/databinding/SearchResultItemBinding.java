/*
 * Binds the search_result_item layout's root LinearLayout and its named children into final
 * fields. inflate builds the layout, optionally adds it to parent, and passes the root to bind.
 * bind resolves the children in a fixed order and throws on the first one absent. It follows the
 * contact item binding step for step but has no number type view.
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

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout smartsearchContentLl;

  /**
   * Not looked up: bind reuses the root for it, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout smartsearchItemLl;

  @NonNull
  public final AppCompatTextView smartsearchNameTv;

  @NonNull
  public final AppCompatTextView smartsearchNumberTv;

  private SearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smartsearchContentLl, @NonNull LinearLayout smartsearchItemLl,
      @NonNull AppCompatTextView smartsearchNameTv, @NonNull AppCompatTextView smartsearchNumberTv) {
    this.rootView = rootView;
    this.smartsearchContentLl = smartsearchContentLl;
    this.smartsearchItemLl = smartsearchItemLl;
    this.smartsearchNameTv = smartsearchNameTv;
    this.smartsearchNumberTv = smartsearchNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name whichever view broke
      // out.
      id = R.id.smartsearch_content_ll;
      LinearLayout smartsearchContentLl = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchContentLl == null) {
        break missingId;
      }

      LinearLayout smartsearchItemLl = (LinearLayout) rootView;

      id = R.id.smartsearch_name_tv;
      AppCompatTextView smartsearchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchNameTv == null) {
        break missingId;
      }

      id = R.id.smartsearch_number_tv;
      // The lookup searches the root's descendants; a found view of the wrong class fails with
      // ClassCastException on assignment, not with a null.
      AppCompatTextView smartsearchNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (smartsearchNumberTv == null) {
        break missingId;
      }

      return new SearchResultItemBinding((LinearLayout) rootView, smartsearchContentLl,
          smartsearchItemLl, smartsearchNameTv, smartsearchNumberTv);
    }
    // getResourceName turns the int into a package:type/entry name, so a missing
    // smartsearch_content_ll ends the message with ":id/smartsearch_content_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
