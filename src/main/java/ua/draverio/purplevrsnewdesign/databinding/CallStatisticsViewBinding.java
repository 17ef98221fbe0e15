/*
 * Binds the views of the call_statistics_view layout: a LinearLayout root holding a header row of
 * title text views, a span view and a RecyclerView. The inflate methods build the tree and hand it
 * to bind. bind looks up each child by id in a fixed order, throws on the first one missing, and
 * otherwise passes every reference to the private constructor. The title fields match by name the
 * value fields of CallStatisticsItemBinding, such as titleJitter and jitterRx.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

public final class CallStatisticsViewBinding implements ViewBinding {
  /**
   * The top view. bind requires a LinearLayout and stores the same object in
   * callStatisticsContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callStatisticsContainer;

  /**
   * Typed as plain View, so bind accepts any view class under the header_span id.
   */
  @NonNull
  public final View headerSpan;

  @NonNull
  public final LinearLayout headersContainer;

  /**
   * bind only finds this list. A RecyclerView needs an adapter and a layout manager set by the
   * caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView statisticsListRv;

  @NonNull
  public final AppCompatTextView titleCallEncryption;

  @NonNull
  public final AppCompatTextView titleCurrentBitrate;

  @NonNull
  public final AppCompatTextView titleFastUpdates;

  @NonNull
  public final AppCompatTextView titleFrameRate;

  @NonNull
  public final AppCompatTextView titleJitter;

  @NonNull
  public final AppCompatTextView titleLastLostPercent;

  @NonNull
  public final AppCompatTextView titleMaxBitrate;

  @NonNull
  public final AppCompatTextView titleMode;

  @NonNull
  public final AppCompatTextView titlePacketLost;

  @NonNull
  public final AppCompatTextView titleRttMs;

  @NonNull
  public final AppCompatTextView titleTargetBitrate;

  @NonNull
  public final AppCompatTextView titleTotLostPercent;

  @NonNull
  public final AppCompatTextView titleTotPackets;

  /**
   * Stores the references bind has already resolved. It performs no checks of its own, which is
   * why it stays private.
   */
  private CallStatisticsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callStatisticsContainer, @NonNull View headerSpan,
      @NonNull LinearLayout headersContainer, @NonNull RecyclerView statisticsListRv,
      @NonNull AppCompatTextView titleCallEncryption,
      @NonNull AppCompatTextView titleCurrentBitrate, @NonNull AppCompatTextView titleFastUpdates,
      @NonNull AppCompatTextView titleFrameRate, @NonNull AppCompatTextView titleJitter,
      @NonNull AppCompatTextView titleLastLostPercent, @NonNull AppCompatTextView titleMaxBitrate,
      @NonNull AppCompatTextView titleMode, @NonNull AppCompatTextView titlePacketLost,
      @NonNull AppCompatTextView titleRttMs, @NonNull AppCompatTextView titleTargetBitrate,
      @NonNull AppCompatTextView titleTotLostPercent, @NonNull AppCompatTextView titleTotPackets) {
    this.rootView = rootView;
    this.callStatisticsContainer = callStatisticsContainer;
    this.headerSpan = headerSpan;
    this.headersContainer = headersContainer;
    this.statisticsListRv = statisticsListRv;
    this.titleCallEncryption = titleCallEncryption;
    this.titleCurrentBitrate = titleCurrentBitrate;
    this.titleFastUpdates = titleFastUpdates;
    this.titleFrameRate = titleFrameRate;
    this.titleJitter = titleJitter;
    this.titleLastLostPercent = titleLastLostPercent;
    this.titleMaxBitrate = titleMaxBitrate;
    this.titleMode = titleMode;
    this.titlePacketLost = titlePacketLost;
    this.titleRttMs = titleRttMs;
    this.titleTargetBitrate = titleTargetBitrate;
    this.titleTotLostPercent = titleTotLostPercent;
    this.titleTotPackets = titleTotPackets;
  }

  /**
   * Returns the LinearLayout root, the same object as callStatisticsContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so no layout params come from a container and the caller must
   * attach the root itself.
   */
  @NonNull
  public static CallStatisticsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallStatisticsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own LinearLayout. With
    // true, LayoutInflater would return the parent, and the cast in bind would target the wrong
    // view.
    View root = inflater.inflate(R.layout.call_statistics_view, parent, false);
    // Attaching by hand after inflation keeps the root in hand. parent must be non-null when this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children below rootView one by one and fails on the first missing id.
   */
  @NonNull
  public static CallStatisticsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The root is reused as callStatisticsContainer. A root of another type throws
      // ClassCastException before any lookup.
      LinearLayout callStatisticsContainer = (LinearLayout) rootView;

      id = R.id.header_span;
      View headerSpan = ViewBindings.findChildViewById(rootView, id);
      if (headerSpan == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and must match the layout's id
      // exactly. A result that is not a LinearLayout fails the cast on assignment.
      id = R.id.headersContainer;
      LinearLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }

      id = R.id.statistics_list_rv;
      // statistics_list_rv must be a RecyclerView or a subclass of it, since the result is cast on
      // assignment.
      RecyclerView statisticsListRv = ViewBindings.findChildViewById(rootView, id);
      if (statisticsListRv == null) {
        break missingId;
      }

      id = R.id.title_call_encryption;
      AppCompatTextView titleCallEncryption = ViewBindings.findChildViewById(rootView, id);
      if (titleCallEncryption == null) {
        break missingId;
      }

      id = R.id.title_current_bitrate;
      AppCompatTextView titleCurrentBitrate = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentBitrate == null) {
        break missingId;
      }

      id = R.id.title_fast_updates;
      AppCompatTextView titleFastUpdates = ViewBindings.findChildViewById(rootView, id);
      if (titleFastUpdates == null) {
        break missingId;
      }

      id = R.id.title_frame_rate;
      AppCompatTextView titleFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (titleFrameRate == null) {
        break missingId;
      }

      id = R.id.title_jitter;
      AppCompatTextView titleJitter = ViewBindings.findChildViewById(rootView, id);
      if (titleJitter == null) {
        break missingId;
      }

      id = R.id.title_last_lost_percent;
      AppCompatTextView titleLastLostPercent = ViewBindings.findChildViewById(rootView, id);
      if (titleLastLostPercent == null) {
        break missingId;
      }

      id = R.id.title_max_bitrate;
      AppCompatTextView titleMaxBitrate = ViewBindings.findChildViewById(rootView, id);
      if (titleMaxBitrate == null) {
        break missingId;
      }

      id = R.id.title_mode;
      AppCompatTextView titleMode = ViewBindings.findChildViewById(rootView, id);
      if (titleMode == null) {
        break missingId;
      }

      id = R.id.title_packet_lost;
      AppCompatTextView titlePacketLost = ViewBindings.findChildViewById(rootView, id);
      if (titlePacketLost == null) {
        break missingId;
      }

      id = R.id.title_rtt_ms;
      AppCompatTextView titleRttMs = ViewBindings.findChildViewById(rootView, id);
      if (titleRttMs == null) {
        break missingId;
      }

      id = R.id.title_target_bitrate;
      AppCompatTextView titleTargetBitrate = ViewBindings.findChildViewById(rootView, id);
      if (titleTargetBitrate == null) {
        break missingId;
      }

      id = R.id.title_tot_lost_percent;
      AppCompatTextView titleTotLostPercent = ViewBindings.findChildViewById(rootView, id);
      if (titleTotLostPercent == null) {
        break missingId;
      }

      id = R.id.title_tot_packets;
      AppCompatTextView titleTotPackets = ViewBindings.findChildViewById(rootView, id);
      if (titleTotPackets == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, so every field of the new binding is non-null.
      return new CallStatisticsViewBinding((LinearLayout) rootView, callStatisticsContainer,
          headerSpan, headersContainer, statisticsListRv, titleCallEncryption, titleCurrentBitrate,
          titleFastUpdates, titleFrameRate, titleJitter, titleLastLostPercent, titleMaxBitrate,
          titleMode, titlePacketLost, titleRttMs, titleTargetBitrate, titleTotLostPercent,
          titleTotPackets);
    }
    // Entered only by a break. For example, if header_span exists but headersContainer does not,
    // id holds R.id.headersContainer and the message ends in id/headersContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
