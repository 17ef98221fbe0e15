/*
 * Gives typed access to the views of the dialog_labs_mode_report layout: a check box, a
 * RemappedEditText and three text views under a ConstraintLayout root. inflate builds the view
 * tree and passes it straight to bind, while bind on its own can wrap a tree inflated elsewhere.
 * Either way, bind finds the five views by id in a fixed order and throws at the first one that is
 * absent. A finished holder keeps the root and the five views in final fields.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.RemappedEditText;

public final class DialogLabsModeReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox issueReportDialogAddScreenShot;

  @NonNull
  public final AppCompatTextView issueReportDialogCancel;

  /**
   * Declared as the project's RemappedEditText rather than a platform edit text, so the layout
   * must put that class, or a subclass, at this id.
   */
  @NonNull
  public final RemappedEditText issueReportDialogComment;

  @NonNull
  public final AppCompatTextView issueReportDialogLogAlert;

  @NonNull
  public final AppCompatTextView issueReportDialogSave;

  private DialogLabsModeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox issueReportDialogAddScreenShot,
      @NonNull AppCompatTextView issueReportDialogCancel,
      @NonNull RemappedEditText issueReportDialogComment,
      @NonNull AppCompatTextView issueReportDialogLogAlert,
      @NonNull AppCompatTextView issueReportDialogSave) {
    this.rootView = rootView;
    this.issueReportDialogAddScreenShot = issueReportDialogAddScreenShot;
    this.issueReportDialogCancel = issueReportDialogCancel;
    this.issueReportDialogComment = issueReportDialogComment;
    this.issueReportDialogLogAlert = issueReportDialogLogAlert;
    this.issueReportDialogSave = issueReportDialogSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabsModeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabsModeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply the root's layout
    // parameters without adding the root to it. The addView below does the attaching, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_labs_mode_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabsModeReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The five lookups run in the order below. The first null result breaks out with id still set
    // to that view's id, so later views are not searched for.
    missingId: {
      id = R.id.issueReportDialogAddScreenShot;
      AppCompatCheckBox issueReportDialogAddScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (issueReportDialogAddScreenShot == null) {
        break missingId;
      }

      id = R.id.issueReportDialogCancel;
      AppCompatTextView issueReportDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (issueReportDialogCancel == null) {
        break missingId;
      }

      id = R.id.issueReportDialogComment;
      // findChildViewById returns the found view as the variable's type. If a view of another
      // class sits at this id, the assignment throws a ClassCastException instead of yielding
      // null.
      RemappedEditText issueReportDialogComment = ViewBindings.findChildViewById(rootView, id);
      if (issueReportDialogComment == null) {
        break missingId;
      }

      id = R.id.issueReportDialogLogAlert;
      AppCompatTextView issueReportDialogLogAlert = ViewBindings.findChildViewById(rootView, id);
      if (issueReportDialogLogAlert == null) {
        break missingId;
      }

      id = R.id.issueReportDialogSave;
      AppCompatTextView issueReportDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (issueReportDialogSave == null) {
        break missingId;
      }

      // Reached only after all five views were found. The root itself must be a ConstraintLayout
      // for the cast to succeed.
      return new DialogLabsModeReportBinding((ConstraintLayout) rootView,
          issueReportDialogAddScreenShot, issueReportDialogCancel, issueReportDialogComment,
          issueReportDialogLogAlert, issueReportDialogSave);
    }
    // The message carries the resource name of the first missing view, for example
    // issueReportDialogLogAlert, instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
