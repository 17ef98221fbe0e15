/*
 * Holds typed references to twelve named views of a layout whose root must be a FrameLayout, read
 * through public fields and getRoot. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding through the private constructor only when all twelve are found; otherwise it throws with
 * the name of the first missing ID. The fields are final, so a binding always points at the views
 * of the one tree it was built from.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class GooglePlaceFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; unlike the twelve public fields it is not searched for, and callers
   * reach it through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView directoryAddcontactTv;

  @NonNull
  public final AppCompatTextView directoryAddressTv;

  @NonNull
  public final AppCompatTextView directoryBackTv;

  @NonNull
  public final AppCompatTextView directoryCallTv;

  @NonNull
  public final AppCompatImageView directoryMapIv;

  @NonNull
  public final AppCompatTextView directoryNameTv;

  @NonNull
  public final AppCompatTextView directoryNumberTv;

  @NonNull
  public final AppCompatTextView directoryOpenhoursLabelTv;

  @NonNull
  public final AppCompatTextView directoryOpenhoursTv;

  @NonNull
  public final LinearLayout directoryRatingLl;

  @NonNull
  public final RatingBar directoryRatingRb;

  @NonNull
  public final AppCompatTextView directoryRatingTv;

  /**
   * Private, so an instance exists only after bind has found every view; it stores its arguments
   * without checks.
   */
  private GooglePlaceFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView directoryAddcontactTv,
      @NonNull AppCompatTextView directoryAddressTv, @NonNull AppCompatTextView directoryBackTv,
      @NonNull AppCompatTextView directoryCallTv, @NonNull AppCompatImageView directoryMapIv,
      @NonNull AppCompatTextView directoryNameTv, @NonNull AppCompatTextView directoryNumberTv,
      @NonNull AppCompatTextView directoryOpenhoursLabelTv,
      @NonNull AppCompatTextView directoryOpenhoursTv, @NonNull LinearLayout directoryRatingLl,
      @NonNull RatingBar directoryRatingRb, @NonNull AppCompatTextView directoryRatingTv) {
    this.rootView = rootView;
    this.directoryAddcontactTv = directoryAddcontactTv;
    this.directoryAddressTv = directoryAddressTv;
    this.directoryBackTv = directoryBackTv;
    this.directoryCallTv = directoryCallTv;
    this.directoryMapIv = directoryMapIv;
    this.directoryNameTv = directoryNameTv;
    this.directoryNumberTv = directoryNumberTv;
    this.directoryOpenhoursLabelTv = directoryOpenhoursLabelTv;
    this.directoryOpenhoursTv = directoryOpenhoursTv;
    this.directoryRatingLl = directoryRatingLl;
    this.directoryRatingRb = directoryRatingRb;
    this.directoryRatingTv = directoryRatingTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the returned root
   * is left outside any hierarchy.
   */
  @NonNull
  public static GooglePlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * after inflation.
   */
  @NonNull
  public static GooglePlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view even when a parent is given,
    // which still lets the inflater derive layout params from that parent; attaching is then done
    // by the explicit addView.
    View root = inflater.inflate(R.layout.google_place_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePlaceFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break out of the labelled block, it holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.directory_addcontact_tv;
      // The lookup searches only below the root; each result is checked against null at once, so
      // the first missing ID stops the remaining lookups.
      AppCompatTextView directoryAddcontactTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryAddcontactTv == null) {
        break missingId;
      }

      id = R.id.directory_address_tv;
      AppCompatTextView directoryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryAddressTv == null) {
        break missingId;
      }

      id = R.id.directory_back_tv;
      AppCompatTextView directoryBackTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryBackTv == null) {
        break missingId;
      }

      id = R.id.directory_call_tv;
      AppCompatTextView directoryCallTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryCallTv == null) {
        break missingId;
      }

      id = R.id.directory_map_iv;
      AppCompatImageView directoryMapIv = ViewBindings.findChildViewById(rootView, id);
      if (directoryMapIv == null) {
        break missingId;
      }

      id = R.id.directory_name_tv;
      AppCompatTextView directoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryNameTv == null) {
        break missingId;
      }

      id = R.id.directory_number_tv;
      AppCompatTextView directoryNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryNumberTv == null) {
        break missingId;
      }

      id = R.id.directory_openhours_label_tv;
      AppCompatTextView directoryOpenhoursLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryOpenhoursLabelTv == null) {
        break missingId;
      }

      id = R.id.directory_openhours_tv;
      AppCompatTextView directoryOpenhoursTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryOpenhoursTv == null) {
        break missingId;
      }

      id = R.id.directory_rating_ll;
      LinearLayout directoryRatingLl = ViewBindings.findChildViewById(rootView, id);
      if (directoryRatingLl == null) {
        break missingId;
      }

      id = R.id.directory_rating_rb;
      RatingBar directoryRatingRb = ViewBindings.findChildViewById(rootView, id);
      if (directoryRatingRb == null) {
        break missingId;
      }

      id = R.id.directory_rating_tv;
      AppCompatTextView directoryRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (directoryRatingTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups; a root of another class
      // fails with ClassCastException instead of the missing-ID error.
      return new GooglePlaceFragmentBinding((FrameLayout) rootView, directoryAddcontactTv,
          directoryAddressTv, directoryBackTv, directoryCallTv, directoryMapIv, directoryNameTv,
          directoryNumberTv, directoryOpenhoursLabelTv, directoryOpenhoursTv, directoryRatingLl,
          directoryRatingRb, directoryRatingTv);
    }
    // Reached only by a break. If directory_map_iv were absent, id would still be
    // R.id.directory_map_iv, and its resource name would be appended to the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
