/*
 * Holds the seven child views of the incoming_call_activity_right_corner layout under a
 * FrameLayout root: an image view, three text views, a CircleInitialsView and two buttons. bind
 * resolves all seven by ID in a fixed order. It throws at the first one that is absent, naming its
 * resource; otherwise it returns a binding whose final fields never change afterward. Six of these
 * IDs are the same ones IncomingCallDialogBinding binds, and this layout adds appCompatImageView.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.ui.views.CircleInitialsView;

public final class IncomingCallActivityRightCornerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView incomingCallNameTv;

  /**
   * The app's own CircleInitialsView; the element with this ID must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleInitialsView incomingCallUserInitials;

  /**
   * Typed as AppCompatButton, as is supportdialogBackTv below, so the layout elements with these
   * IDs must be buttons of that class or a subclass.
   */
  @NonNull
  public final AppCompatButton promptdialogOkTv;

  @NonNull
  public final AppCompatButton supportdialogBackTv;

  @NonNull
  public final AppCompatTextView supportdialogNoteTv;

  @NonNull
  public final AppCompatTextView supportdialogTitleTv;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private IncomingCallActivityRightCornerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView incomingCallNameTv,
      @NonNull CircleInitialsView incomingCallUserInitials,
      @NonNull AppCompatButton promptdialogOkTv, @NonNull AppCompatButton supportdialogBackTv,
      @NonNull AppCompatTextView supportdialogNoteTv,
      @NonNull AppCompatTextView supportdialogTitleTv) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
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
  public static IncomingCallActivityRightCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingCallActivityRightCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.incoming_call_activity_right_corner, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingCallActivityRightCornerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out on null, leaving id set to the ID it was looking for.
    missingId: {
      // This is checked first, so if it and any later view are both missing, the error names
      // appCompatImageView.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded. The unchecked cast requires the layout's
      // top element to be a FrameLayout.
      return new IncomingCallActivityRightCornerBinding((FrameLayout) rootView, appCompatImageView,
          incomingCallNameTv, incomingCallUserInitials, promptdialogOkTv, supportdialogBackTv,
          supportdialogNoteTv, supportdialogTitleTv);
    }
    // Converts the failing numeric ID into its type/entry resource name, so the exception message
    // names the view, e.g. one ending in id/supportdialog_note_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
