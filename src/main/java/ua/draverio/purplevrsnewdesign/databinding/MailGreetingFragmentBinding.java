/*
 * Binds the mail_greeting_fragment layout, which has a ConstraintLayout root, to four text views,
 * a seek bar, an ExoMedia VideoView and an image view. inflate produces the view tree and passes
 * it to bind, which resolves each child by id in declaration order. All seven views must exist;
 * otherwise a NullPointerException names the first one that is absent. The class only stores the
 * references: it starts no playback and attaches no seek or click listeners.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import ua.draverio.purplevrsnewdesign.R;

public final class MailGreetingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView greetingChangeTv;

  @NonNull
  public final AppCompatTextView greetingDefaultTv;

  @NonNull
  public final AppCompatTextView greetingGoBackTv;

  @NonNull
  public final AppCompatSeekBar videoBarSb;

  @NonNull
  public final AppCompatTextView videoDownldTv;

  @NonNull
  public final VideoView videoGreetVv;

  /**
   * The lookup result is cast to AppCompatImageView on assignment, so a view of another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView videoPlaypauseTv;

  private MailGreetingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView greetingChangeTv, @NonNull AppCompatTextView greetingDefaultTv,
      @NonNull AppCompatTextView greetingGoBackTv, @NonNull AppCompatSeekBar videoBarSb,
      @NonNull AppCompatTextView videoDownldTv, @NonNull VideoView videoGreetVv,
      @NonNull AppCompatImageView videoPlaypauseTv) {
    this.rootView = rootView;
    this.greetingChangeTv = greetingChangeTv;
    this.greetingDefaultTv = greetingDefaultTv;
    this.greetingGoBackTv = greetingGoBackTv;
    this.videoBarSb = videoBarSb;
    this.videoDownldTv = videoDownldTv;
    this.videoGreetVv = videoGreetVv;
    this.videoPlaypauseTv = videoPlaypauseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailGreetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below returns the inflated root instead of the parent,
    // while the parent still supplies the layout params. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mail_greeting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailGreetingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the id it was
    // looking for. Example: if video_greet_vv is missing, the five earlier lookups succeed and the
    // break leaves id at R.id.video_greet_vv, which the message then names.
    missingId: {
      id = R.id.greeting_change_tv;
      AppCompatTextView greetingChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingChangeTv == null) {
        break missingId;
      }

      id = R.id.greeting_default_tv;
      AppCompatTextView greetingDefaultTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingDefaultTv == null) {
        break missingId;
      }

      id = R.id.greeting_go_back_tv;
      AppCompatTextView greetingGoBackTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingGoBackTv == null) {
        break missingId;
      }

      id = R.id.video_bar_sb;
      AppCompatSeekBar videoBarSb = ViewBindings.findChildViewById(rootView, id);
      if (videoBarSb == null) {
        break missingId;
      }

      id = R.id.video_downld_tv;
      AppCompatTextView videoDownldTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDownldTv == null) {
        break missingId;
      }

      id = R.id.video_greet_vv;
      // The found view must be the ExoMedia VideoView class; a different class under this id fails
      // the cast on assignment.
      VideoView videoGreetVv = ViewBindings.findChildViewById(rootView, id);
      if (videoGreetVv == null) {
        break missingId;
      }

      id = R.id.video_playpause_tv;
      AppCompatImageView videoPlaypauseTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaypauseTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all seven
      // lookups have succeeded.
      return new MailGreetingFragmentBinding((ConstraintLayout) rootView, greetingChangeTv,
          greetingDefaultTv, greetingGoBackTv, videoBarSb, videoDownldTv, videoGreetVv,
          videoPlaypauseTv);
    }
    // Reached only through a break, so id identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
