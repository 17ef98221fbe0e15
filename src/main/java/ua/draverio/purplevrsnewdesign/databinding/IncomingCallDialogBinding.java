/*
 * Gives typed access to the six child views of the incoming_call_dialog layout under a FrameLayout
 * root: three text views, a CircleInitialsView and two buttons. Either inflate overload builds the
 * tree and passes it to bind. bind looks each view up by ID in order and constructs the binding
 * only when none is missing; otherwise it throws, naming the first ID it could not find.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.CircleInitialsView;

public final class IncomingCallDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView incomingCallNameTv;

  /**
   * Declared as the app's CircleInitialsView; a layout element of another class under this ID
   * makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final CircleInitialsView incomingCallUserInitials;

  /**
   * This and supportdialogBackTv are AppCompatButton references, so the elements with these IDs
   * must be buttons of that class or a subclass.
   */
  @NonNull
  public final AppCompatButton promptdialogOkTv;

  @NonNull
  public final AppCompatButton supportdialogBackTv;

  @NonNull
  public final AppCompatTextView supportdialogNoteTv;

  @NonNull
  public final AppCompatTextView supportdialogTitleTv;

  private IncomingCallDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView incomingCallNameTv,
      @NonNull CircleInitialsView incomingCallUserInitials,
      @NonNull AppCompatButton promptdialogOkTv, @NonNull AppCompatButton supportdialogBackTv,
      @NonNull AppCompatTextView supportdialogNoteTv,
      @NonNull AppCompatTextView supportdialogTitleTv) {
    this.rootView = rootView;
    this.incomingCallNameTv = incomingCallNameTv;
    this.incomingCallUserInitials = incomingCallUserInitials;
    this.promptdialogOkTv = promptdialogOkTv;
    this.supportdialogBackTv = supportdialogBackTv;
    this.supportdialogNoteTv = supportdialogNoteTv;
    this.supportdialogTitleTv = supportdialogTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params stay unset until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the dialog's own root; with
    // attaching it would receive the parent instead.
    View root = inflater.inflate(R.layout.incoming_call_dialog, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingCallDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this labeled block with id still set to the failing ID, skipping
    // the constructor call.
    missingId: {
      // The lookups run in this order: if incoming_call_name_tv is present but both
      // supportdialog_back_tv and supportdialog_title_tv are absent, only supportdialog_back_tv is
      // reported.
      id = R.id.incoming_call_name_tv;
      AppCompatTextView incomingCallNameTv = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallNameTv == null) {
        break missingId;
      }

      id = R.id.incoming_call_user_initials;
      CircleInitialsView incomingCallUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallUserInitials == null) {
        break missingId;
      }

      id = R.id.promptdialog_ok_tv;
      AppCompatButton promptdialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (promptdialogOkTv == null) {
        break missingId;
      }

      id = R.id.supportdialog_back_tv;
      AppCompatButton supportdialogBackTv = ViewBindings.findChildViewById(rootView, id);
      if (supportdialogBackTv == null) {
        break missingId;
      }

      id = R.id.supportdialog_note_tv;
      AppCompatTextView supportdialogNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (supportdialogNoteTv == null) {
        break missingId;
      }

      id = R.id.supportdialog_title_tv;
      AppCompatTextView supportdialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supportdialogTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The unchecked cast fails if the top element
      // is not a FrameLayout.
      return new IncomingCallDialogBinding((FrameLayout) rootView, incomingCallNameTv,
          incomingCallUserInitials, promptdialogOkTv, supportdialogBackTv, supportdialogNoteTv,
          supportdialogTitleTv);
    }
    // Only reachable through a break; getResourceName gives the readable name that the exception
    // message appends to its prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
