/*
 * Binds the mail_fragment layout, which has a ConstraintLayout root, to its two buttons, the grid
 * and list radio buttons with their RadioGroup, a RecyclerView and a title text view. inflate
 * builds the view tree and forwards it to bind. bind looks up each view by id in order and either
 * builds the binding or, at the first missing view, throws a NullPointerException naming that id.
 * The binding only holds references; it sets no listeners, adapters or checked state.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class MailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton mailDeleteallmailBtn;

  @NonNull
  public final AppCompatButton mailGotogreetingBtn;

  @NonNull
  public final AppCompatRadioButton mailGridRb;

  @NonNull
  public final AppCompatRadioButton mailListRb;

  @NonNull
  public final RecyclerView mailMailList;

  @NonNull
  public final AppCompatTextView mailTitleTv;

  @NonNull
  public final RadioGroup viewTypeContainerRg;

  /**
   * Called only from bind with views it has found, so every field is non-null once it is set.
   */
  private MailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton mailDeleteallmailBtn, @NonNull AppCompatButton mailGotogreetingBtn,
      @NonNull AppCompatRadioButton mailGridRb, @NonNull AppCompatRadioButton mailListRb,
      @NonNull RecyclerView mailMailList, @NonNull AppCompatTextView mailTitleTv,
      @NonNull RadioGroup viewTypeContainerRg) {
    this.rootView = rootView;
    this.mailDeleteallmailBtn = mailDeleteallmailBtn;
    this.mailGotogreetingBtn = mailGotogreetingBtn;
    this.mailGridRb = mailGridRb;
    this.mailListRb = mailListRb;
    this.mailMailList = mailMailList;
    this.mailTitleTv = mailTitleTv;
    this.viewTypeContainerRg = viewTypeContainerRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below returns the new root rather than the parent. If
    // attachToParent is true with a null parent, addView fails.
    View root = inflater.inflate(R.layout.mail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is reassigned
    // before each lookup, so it names the view that stopped binding. Example: if mail_mail_list is
    // absent, the first four lookups succeed and id equals R.id.mail_mail_list at the break, so
    // the thrown message names it.
    missingId: {
      id = R.id.mail_deleteallmail_btn;
      AppCompatButton mailDeleteallmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (mailDeleteallmailBtn == null) {
        break missingId;
      }

      id = R.id.mail_gotogreeting_btn;
      AppCompatButton mailGotogreetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mailGotogreetingBtn == null) {
        break missingId;
      }

      id = R.id.mail_grid_rb;
      AppCompatRadioButton mailGridRb = ViewBindings.findChildViewById(rootView, id);
      if (mailGridRb == null) {
        break missingId;
      }

      id = R.id.mail_list_rb;
      AppCompatRadioButton mailListRb = ViewBindings.findChildViewById(rootView, id);
      if (mailListRb == null) {
        break missingId;
      }

      id = R.id.mail_mail_list;
      RecyclerView mailMailList = ViewBindings.findChildViewById(rootView, id);
      if (mailMailList == null) {
        break missingId;
      }

      id = R.id.mail_title_tv;
      AppCompatTextView mailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mailTitleTv == null) {
        break missingId;
      }

      id = R.id.view_type_container_rg;
      // The result is cast to RadioGroup on assignment, so a view of another class under this id
      // throws ClassCastException instead of a missing-view error.
      RadioGroup viewTypeContainerRg = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeContainerRg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new MailFragmentBinding((ConstraintLayout) rootView, mailDeleteallmailBtn,
          mailGotogreetingBtn, mailGridRb, mailListRb, mailMailList, mailTitleTv,
          viewTypeContainerRg);
    }
    // Reached only through a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
