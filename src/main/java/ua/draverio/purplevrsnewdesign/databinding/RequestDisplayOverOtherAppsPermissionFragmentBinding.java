/*
 * Binds the nine named views of the request_display_over_other_apps_permission_fragment layout,
 * whose root is a ConstraintLayout, to public final fields. inflate builds the view tree detached
 * from parent, adds it to parent if asked, and then calls bind. bind resolves each child by id in
 * a fixed order and builds the binding only when all nine are found. The binding holds direct
 * references to the views and reads nothing else from the layout.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import ua.draverio.purplevrsnewdesign.R;

public final class RequestDisplayOverOtherAppsPermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline actionPanelGuideline;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final AppCompatButton skip;

  @NonNull
  public final View stick;

  @NonNull
  public final View stick2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as the ExoMedia VideoView; findChildViewById is generic, so a view of another class
   * under this id fails with ClassCastException at the assignment in bind rather than returning
   * null.
   */
  @NonNull
  public final VideoView video;

  @NonNull
  public final FrameLayout videoContainer;

  private RequestDisplayOverOtherAppsPermissionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionPanelGuideline, @NonNull AppCompatButton next,
      @NonNull AppCompatButton skip, @NonNull View stick, @NonNull View stick2,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull VideoView video,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.actionPanelGuideline = actionPanelGuideline;
    this.next = next;
    this.skip = skip;
    this.stick = stick;
    this.stick2 = stick2;
    this.subtitle = subtitle;
    this.title = title;
    this.video = video;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDisplayOverOtherAppsPermissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDisplayOverOtherAppsPermissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; a true attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.request_display_over_other_apps_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDisplayOverOtherAppsPermissionFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the exception names
      // action_panel_guideline before next, and so on; id is set before every lookup, so it holds
      // the id that failed.
      id = R.id.action_panel_guideline;
      Guideline actionPanelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionPanelGuideline == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stick;
      View stick = ViewBindings.findChildViewById(rootView, id);
      if (stick == null) {
        break missingId;
      }

      id = R.id.stick2;
      View stick2 = ViewBindings.findChildViewById(rootView, id);
      if (stick2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; the children are
      // null-checked, but the root's type is not.
      return new RequestDisplayOverOtherAppsPermissionFragmentBinding((ConstraintLayout) rootView,
          actionPanelGuideline, next, skip, stick, stick2, subtitle, title, video,
          videoContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing video
    // view gives a message ending in :id/video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
