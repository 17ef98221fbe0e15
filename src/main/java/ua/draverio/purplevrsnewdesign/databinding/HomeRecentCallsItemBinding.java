/*
 * Binds the home_recent_calls_item layout: three text views and an image view found by ID beneath
 * a ConstraintLayout root. It also exposes homeItemRl, which is the root itself rather than a
 * separate child. bind checks the children in order and throws on the first one that is missing.
 * The inflate overloads only create the view tree and hand it to bind.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class HomeRecentCallsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeDateTv;

  /**
   * Same object as rootView, because bind passes the one cast root for both, so anything set
   * through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout homeItemRl;

  @NonNull
  public final AppCompatTextView homeNameTv;

  @NonNull
  public final AppCompatTextView homeTimeTv;

  @NonNull
  public final AppCompatImageView homeTypeIv;

  private HomeRecentCallsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeDateTv, @NonNull ConstraintLayout homeItemRl,
      @NonNull AppCompatTextView homeNameTv, @NonNull AppCompatTextView homeTimeTv,
      @NonNull AppCompatImageView homeTypeIv) {
    this.rootView = rootView;
    this.homeDateTv = homeDateTv;
    this.homeItemRl = homeItemRl;
    this.homeNameTv = homeNameTv;
    this.homeTimeTv = homeTimeTv;
    this.homeTypeIv = homeTypeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecentCallsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecentCallsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params sized for that
    // parent while still returning the item's own root to bind.
    View root = inflater.inflate(R.layout.home_recent_calls_item, parent, false);
    // Attaching on request needs a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecentCallsItemBinding bind(@NonNull View rootView) {
    int id;
    // The breaks leave id holding the ID of the lookup that failed.
    missingId: {
      id = R.id.home_date_tv;
      AppCompatTextView homeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDateTv == null) {
        break missingId;
      }

      // This view is taken from the root instead of being looked up, so it can never trigger the
      // missing-view error. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException.
      ConstraintLayout homeItemRl = (ConstraintLayout) rootView;

      id = R.id.home_name_tv;
      AppCompatTextView homeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.home_time_tv;
      AppCompatTextView homeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTimeTv == null) {
        break missingId;
      }

      id = R.id.home_type_iv;
      AppCompatImageView homeTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeIv == null) {
        break missingId;
      }

      // Reached only when all four child lookups found their views.
      return new HomeRecentCallsItemBinding((ConstraintLayout) rootView, homeDateTv, homeItemRl,
          homeNameTv, homeTimeTv, homeTypeIv);
    }
    // Runs only after a break. If home_name_tv was found but home_time_tv was not, id equals
    // home_time_tv here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
