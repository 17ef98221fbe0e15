/*
 * Wraps one inflated mail_video_view tree and holds direct, typed references to twelve of its
 * child views, so callers read fields instead of searching by id each time. Either inflate
 * overload builds the tree from the layout resource and passes its root to bind. bind looks up
 * every child in a fixed order and calls the private constructor only when all are found;
 * otherwise it throws, naming the first absent id. Once built, an instance never changes, because
 * every field is final and set once in the constructor.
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

/**
 * The constructor is private, so instances come only from inflate or bind.
 */
public final class MailVideoViewBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to ConstraintLayout there, so a layout whose root is another
   * view type fails in bind with a ClassCastException rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView videoAddcontactTv;

  @NonNull
  public final AppCompatSeekBar videoBarSb;

  @NonNull
  public final AppCompatTextView videoCallernumbercenterTv;

  @NonNull
  public final AppCompatTextView videoCallernumbertypeTv;

  @NonNull
  public final AppCompatTextView videoCallnumberTv;

  @NonNull
  public final AppCompatTextView videoDateTv;

  @NonNull
  public final AppCompatTextView videoDeleteTv;

  @NonNull
  public final AppCompatTextView videoDownloadingTv;

  @NonNull
  public final AppCompatImageView videoPlaypauseTv;

  @NonNull
  public final AppCompatTextView videoReturnTv;

  @NonNull
  public final AppCompatTextView videoTimerTv;

  @NonNull
  public final VideoView videoVideoVv;

  /**
   * Only stores the views bind has found; the non-null promise on each field rests on bind's
   * checks.
   */
  private MailVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView videoAddcontactTv, @NonNull AppCompatSeekBar videoBarSb,
      @NonNull AppCompatTextView videoCallernumbercenterTv,
      @NonNull AppCompatTextView videoCallernumbertypeTv,
      @NonNull AppCompatTextView videoCallnumberTv, @NonNull AppCompatTextView videoDateTv,
      @NonNull AppCompatTextView videoDeleteTv, @NonNull AppCompatTextView videoDownloadingTv,
      @NonNull AppCompatImageView videoPlaypauseTv, @NonNull AppCompatTextView videoReturnTv,
      @NonNull AppCompatTextView videoTimerTv, @NonNull VideoView videoVideoVv) {
    this.rootView = rootView;
    this.videoAddcontactTv = videoAddcontactTv;
    this.videoBarSb = videoBarSb;
    this.videoCallernumbercenterTv = videoCallernumbercenterTv;
    this.videoCallernumbertypeTv = videoCallernumbertypeTv;
    this.videoCallnumberTv = videoCallnumberTv;
    this.videoDateTv = videoDateTv;
    this.videoDeleteTv = videoDeleteTv;
    this.videoDownloadingTv = videoDownloadingTv;
    this.videoPlaypauseTv = videoPlaypauseTv;
    this.videoReturnTv = videoReturnTv;
    this.videoTimerTv = videoTimerTv;
    this.videoVideoVv = videoVideoVv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach, so the root gets no
   * layout parameters from a container and the caller must add it.
   */
  @NonNull
  public static MailVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater derive layout parameters from parent
    // without adding the root; attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.mail_video_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MailVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one jumps to the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break happens it still holds the id that
      // just failed; for example, if only video_date_tv is absent, the first five lookups succeed,
      // the sixth breaks, and the error names video_date_tv.
      id = R.id.video_addcontact_tv;
      AppCompatTextView videoAddcontactTv = ViewBindings.findChildViewById(rootView, id);
      if (videoAddcontactTv == null) {
        break missingId;
      }

      id = R.id.video_bar_sb;
      AppCompatSeekBar videoBarSb = ViewBindings.findChildViewById(rootView, id);
      if (videoBarSb == null) {
        break missingId;
      }

      id = R.id.video_callernumbercenter_tv;
      AppCompatTextView videoCallernumbercenterTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallernumbercenterTv == null) {
        break missingId;
      }

      id = R.id.video_callernumbertype_tv;
      AppCompatTextView videoCallernumbertypeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallernumbertypeTv == null) {
        break missingId;
      }

      id = R.id.video_callnumber_tv;
      AppCompatTextView videoCallnumberTv = ViewBindings.findChildViewById(rootView, id);
      if (videoCallnumberTv == null) {
        break missingId;
      }

      id = R.id.video_date_tv;
      AppCompatTextView videoDateTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDateTv == null) {
        break missingId;
      }

      id = R.id.video_delete_tv;
      AppCompatTextView videoDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDeleteTv == null) {
        break missingId;
      }

      id = R.id.video_downloading_tv;
      AppCompatTextView videoDownloadingTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadingTv == null) {
        break missingId;
      }

      id = R.id.video_playpause_tv;
      AppCompatImageView videoPlaypauseTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaypauseTv == null) {
        break missingId;
      }

      id = R.id.video_return_tv;
      AppCompatTextView videoReturnTv = ViewBindings.findChildViewById(rootView, id);
      if (videoReturnTv == null) {
        break missingId;
      }

      id = R.id.video_timer_tv;
      AppCompatTextView videoTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimerTv == null) {
        break missingId;
      }

      id = R.id.video_video_vv;
      VideoView videoVideoVv = ViewBindings.findChildViewById(rootView, id);
      if (videoVideoVv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a break from any of them skips this
      // return and lands on the throw below.
      return new MailVideoViewBinding((ConstraintLayout) rootView, videoAddcontactTv, videoBarSb,
          videoCallernumbercenterTv, videoCallernumbertypeTv, videoCallnumberTv, videoDateTv,
          videoDeleteTv, videoDownloadingTv, videoPlaypauseTv, videoReturnTv, videoTimerTv,
          videoVideoVv);
    }
    // Looked up only on failure, so the message names the resource, for example
    // "ua.draverio.purplevrsnewdesign:id/video_timer_tv", instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
