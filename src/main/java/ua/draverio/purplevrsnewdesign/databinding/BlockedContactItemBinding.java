/*
 * Holds the views of one row of R.layout.blocked_contact_item: two name text views, a status text
 * view and the LinearLayout root. inflate hands the new row to bind. bind looks up the three text
 * views in order and reuses the root for blockedcontactsNumberLl. The first missing view ends bind
 * with a NullPointerException naming its id, and no partial binding is returned.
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

public final class BlockedContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView blockedContactNameTv;

  @NonNull
  public final AppCompatTextView blockedNumberNameTv;

  /**
   * The root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout blockedcontactsNumberLl;

  @NonNull
  public final AppCompatTextView blockedcontactsStatusTv;

  private BlockedContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView blockedContactNameTv,
      @NonNull AppCompatTextView blockedNumberNameTv,
      @NonNull LinearLayout blockedcontactsNumberLl,
      @NonNull AppCompatTextView blockedcontactsStatusTv) {
    this.rootView = rootView;
    this.blockedContactNameTv = blockedContactNameTv;
    this.blockedNumberNameTv = blockedNumberNameTv;
    this.blockedcontactsNumberLl = blockedcontactsNumberLl;
    this.blockedcontactsStatusTv = blockedcontactsStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects; attaching,
    // when asked, happens with addView.
    View root = inflater.inflate(R.layout.blocked_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedContactItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the shared error code after this block, and success returns from
    // inside it.
    missingId: {
      id = R.id.blocked_contact_name_tv;
      AppCompatTextView blockedContactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (blockedContactNameTv == null) {
        break missingId;
      }

      id = R.id.blocked_number_name_tv;
      AppCompatTextView blockedNumberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumberNameTv == null) {
        break missingId;
      }

      // This step needs no id and cannot break, so it sits between lookups without changing id. A
      // root that is not a LinearLayout throws ClassCastException here, after the two name views
      // were found.
      LinearLayout blockedcontactsNumberLl = (LinearLayout) rootView;

      // Checked last: if both name views exist but this one does not, the exception names
      // blockedcontacts_status_tv.
      id = R.id.blockedcontacts_status_tv;
      AppCompatTextView blockedcontactsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (blockedcontactsStatusTv == null) {
        break missingId;
      }

      return new BlockedContactItemBinding((LinearLayout) rootView, blockedContactNameTv,
          blockedNumberNameTv, blockedcontactsNumberLl, blockedcontactsStatusTv);
    }
    // Converts the failing id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
