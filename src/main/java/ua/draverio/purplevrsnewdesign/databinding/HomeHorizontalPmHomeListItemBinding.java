/*
 * Gives typed access to the four child views of the home_horizontal_pm_home_list_item layout,
 * which sit under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * children in a fixed order and builds the binding only once every one of them is found.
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

public final class HomeHorizontalPmHomeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView mailDateTv;

  @NonNull
  public final AppCompatTextView mailNumberTv;

  @NonNull
  public final AppCompatImageView mailPreviewIv;

  /**
   * Typed as an image view, so the text setters of the neighbouring fields are not available on
   * it. The layout element with this ID must be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView mailUnreadindicatorTv;

  private HomeHorizontalPmHomeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mailDateTv, @NonNull AppCompatTextView mailNumberTv,
      @NonNull AppCompatImageView mailPreviewIv,
      @NonNull AppCompatImageView mailUnreadindicatorTv) {
    this.rootView = rootView;
    this.mailDateTv = mailDateTv;
    this.mailNumberTv = mailNumberTv;
    this.mailPreviewIv = mailPreviewIv;
    this.mailUnreadindicatorTv = mailUnreadindicatorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHorizontalPmHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item's root gets no layout params; they are created only when a
    // container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHorizontalPmHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the item's root rather than the
    // parent. Attaching happens on the next lines, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_horizontal_pm_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHorizontalPmHomeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the return to the throw below, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.mail_date_tv;
      AppCompatTextView mailDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mailDateTv == null) {
        break missingId;
      }

      id = R.id.mail_number_tv;
      AppCompatTextView mailNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mailNumberTv == null) {
        break missingId;
      }

      id = R.id.mail_preview_iv;
      AppCompatImageView mailPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (mailPreviewIv == null) {
        break missingId;
      }

      id = R.id.mail_unreadindicator_tv;
      AppCompatImageView mailUnreadindicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (mailUnreadindicatorTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a top element that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new HomeHorizontalPmHomeListItemBinding((ConstraintLayout) rootView, mailDateTv,
          mailNumberTv, mailPreviewIv, mailUnreadindicatorTv);
    }
    // For example, when only mail_preview_iv is absent, the message is the fixed prefix followed
    // by a resource name ending in id/mail_preview_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
