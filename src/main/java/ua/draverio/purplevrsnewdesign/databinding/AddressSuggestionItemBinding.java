/*
 * Wraps a suggestion row inflated from R.layout.address_suggestion_item, whose root is a
 * LinearLayout. inflate passes the new row to bind. bind looks up only address_tv and reuses the
 * root for blockedcontactsNumberLl, so a missing address_tv is the only way bind can fail with its
 * NullPointerException.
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

public final class AddressSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addressTv;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout blockedcontactsNumberLl;

  private AddressSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addressTv, @NonNull LinearLayout blockedcontactsNumberLl) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.blockedcontactsNumberLl = blockedcontactsNumberLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not parent.
    View root = inflater.inflate(R.layout.address_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never be missing; a root of another class throws
      // ClassCastException.
      LinearLayout blockedcontactsNumberLl = (LinearLayout) rootView;

      return new AddressSuggestionItemBinding((LinearLayout) rootView, addressTv,
          blockedcontactsNumberLl);
    }
    // Reached only when address_tv is absent, since that is the sole checked lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
