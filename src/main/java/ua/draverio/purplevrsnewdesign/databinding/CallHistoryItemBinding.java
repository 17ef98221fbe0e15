/*
 * Binds one call history row layout to typed references for its text, image and layout children.
 * inflate builds the row from call_history_item and passes the root to bind. bind resolves each
 * child by ID in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names it. The root LinearLayout is exposed twice, through getRoot and callhistoryHolderRl.
 * The binding only holds references; it reads and sets no data itself, so callers fill and wire
 * the views after bind returns.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class CallHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callhistoryAddcontact;

  @NonNull
  public final ImageView callhistoryAddcontactIcon;

  @NonNull
  public final AppCompatTextView callhistoryAddcontactTv;

  @NonNull
  public final AppCompatImageView callhistoryBlockcontactTv;

  @NonNull
  public final AppCompatTextView callhistoryDateTv;

  @NonNull
  public final AppCompatImageView callhistoryDeletecontactTv;

  @NonNull
  public final AppCompatTextView callhistoryDurationTv;

  /**
   * Refers to the same object as rootView, because bind casts the row's root instead of searching
   * for a child with this ID.
   */
  @NonNull
  public final LinearLayout callhistoryHolderRl;

  @NonNull
  public final AppCompatTextView callhistoryNameTv;

  @NonNull
  public final AppCompatTextView callhistoryTimeTv;

  @NonNull
  public final AppCompatImageView callhistoryTypeIv;

  /**
   * Private and called only from bind once all ten lookups have succeeded, so every public field
   * is non-null for the life of the binding.
   */
  private CallHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callhistoryAddcontact, @NonNull ImageView callhistoryAddcontactIcon,
      @NonNull AppCompatTextView callhistoryAddcontactTv,
      @NonNull AppCompatImageView callhistoryBlockcontactTv,
      @NonNull AppCompatTextView callhistoryDateTv,
      @NonNull AppCompatImageView callhistoryDeletecontactTv,
      @NonNull AppCompatTextView callhistoryDurationTv, @NonNull LinearLayout callhistoryHolderRl,
      @NonNull AppCompatTextView callhistoryNameTv, @NonNull AppCompatTextView callhistoryTimeTv,
      @NonNull AppCompatImageView callhistoryTypeIv) {
    this.rootView = rootView;
    this.callhistoryAddcontact = callhistoryAddcontact;
    this.callhistoryAddcontactIcon = callhistoryAddcontactIcon;
    this.callhistoryAddcontactTv = callhistoryAddcontactTv;
    this.callhistoryBlockcontactTv = callhistoryBlockcontactTv;
    this.callhistoryDateTv = callhistoryDateTv;
    this.callhistoryDeletecontactTv = callhistoryDeletecontactTv;
    this.callhistoryDurationTv = callhistoryDurationTv;
    this.callhistoryHolderRl = callhistoryHolderRl;
    this.callhistoryNameTv = callhistoryNameTv;
    this.callhistoryTimeTv = callhistoryTimeTv;
    this.callhistoryTypeIv = callhistoryTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so the layout_ attributes on the root stay unresolved
    // until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the row layout params for that
    // parent, while still returning the row itself. bind needs the row, since that is what it
    // searches and casts; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.call_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id. A break out of this block therefore leaves id
    // pointing at the missing view, which the code after the block reports.
    missingId: {
      id = R.id.callhistory_addcontact;
      LinearLayout callhistoryAddcontact = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryAddcontact == null) {
        break missingId;
      }

      id = R.id.callhistory_addcontact_icon;
      ImageView callhistoryAddcontactIcon = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryAddcontactIcon == null) {
        break missingId;
      }

      id = R.id.callhistory_addcontact_tv;
      AppCompatTextView callhistoryAddcontactTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryAddcontactTv == null) {
        break missingId;
      }

      id = R.id.callhistory_blockcontact_tv;
      AppCompatImageView callhistoryBlockcontactTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryBlockcontactTv == null) {
        break missingId;
      }

      id = R.id.callhistory_date_tv;
      AppCompatTextView callhistoryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryDateTv == null) {
        break missingId;
      }

      id = R.id.callhistory_deletecontact_tv;
      AppCompatImageView callhistoryDeletecontactTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryDeletecontactTv == null) {
        break missingId;
      }

      id = R.id.callhistory_duration_tv;
      AppCompatTextView callhistoryDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryDurationTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out of the block. Placed
      // between lookups, it leaves id untouched, and a later failure still reports the correct
      // view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout callhistoryHolderRl = (LinearLayout) rootView;

      id = R.id.callhistory_name_tv;
      AppCompatTextView callhistoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryNameTv == null) {
        break missingId;
      }

      id = R.id.callhistory_time_tv;
      AppCompatTextView callhistoryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryTimeTv == null) {
        break missingId;
      }

      id = R.id.callhistory_type_iv;
      AppCompatImageView callhistoryTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (callhistoryTypeIv == null) {
        break missingId;
      }

      // Reached only when all ten required children were found; the root is passed both as
      // rootView and, already cast, as callhistoryHolderRl.
      return new CallHistoryItemBinding((LinearLayout) rootView, callhistoryAddcontact,
          callhistoryAddcontactIcon, callhistoryAddcontactTv, callhistoryBlockcontactTv,
          callhistoryDateTv, callhistoryDeletecontactTv, callhistoryDurationTv, callhistoryHolderRl,
          callhistoryNameTv, callhistoryTimeTv, callhistoryTypeIv);
    }
    // Runs only after a break. For example, a row layout lacking callhistory_time_tv arrives here
    // with id equal to R.id.callhistory_time_tv, and the exception message ends in
    // id/callhistory_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
