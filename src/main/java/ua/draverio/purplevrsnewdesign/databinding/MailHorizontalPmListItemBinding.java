/*
 * Binds the mail_horizontal_pm_list_item layout, which has a ConstraintLayout root, to two text
 * views and two image views for one mail entry. inflate creates the row and passes it to bind.
 * bind finds each child by id and either builds the binding or throws a NullPointerException
 * naming the first one missing. Unlike the vertical item binding, the root has no public field
 * here, so callers reach it through getRoot.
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

public final class MailHorizontalPmListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView mailDateTv;

  @NonNull
  public final AppCompatTextView mailNumberTv;

  @NonNull
  public final AppCompatImageView mailPreviewIv;

  @NonNull
  public final AppCompatImageView mailUnreadindicatorTv;

  private MailHorizontalPmListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static MailHorizontalPmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailHorizontalPmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater use the parent's layout params
    // without attaching the view. Attaching, when asked for, happens through addView, so the row
    // root is what reaches bind.
    View root = inflater.inflate(R.layout.mail_horizontal_pm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailHorizontalPmListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. Example: if
    // mail_preview_iv is missing, the date and number lookups succeed and the break leaves id at
    // R.id.mail_preview_iv for the error message.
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
      // The result is typed AppCompatImageView, so the layout must place an image view under this
      // id; another class fails the cast on assignment.
      AppCompatImageView mailUnreadindicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (mailUnreadindicatorTv == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded. The cast throws ClassCastException if
      // the row root is not a ConstraintLayout.
      return new MailHorizontalPmListItemBinding((ConstraintLayout) rootView, mailDateTv,
          mailNumberTv, mailPreviewIv, mailUnreadindicatorTv);
    }
    // Only a break gets here, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
