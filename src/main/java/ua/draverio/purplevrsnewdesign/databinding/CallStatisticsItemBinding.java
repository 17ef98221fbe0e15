/*
 * Binds the views of the call_statistics_item layout into one object whose public fields give
 * typed access to each statistic text view. The inflate methods build the view tree and pass it to
 * bind. bind resolves every child by id, stops at the first one it cannot find, and otherwise
 * hands all references to the private constructor. Because the constructor is private, inflate and
 * bind are the only ways to get an instance, so a returned binding has every field filled. Most
 * statistic fields come in pairs ending in Rx and Tx, alongside headerTitle and the single rx and
 * tx views.
 */
package ua.draverio.purplevrsnewdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.draverio.purplevrsnewdesign.R;

/**
 * Implements ViewBinding so that code holding any binding can reach its top view through getRoot.
 */
public final class CallStatisticsItemBinding implements ViewBinding {
  /**
   * The inflated or supplied top view. bind requires it to be a ConstraintLayout, and it is the
   * same object as callStatisticsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child found by id, so changes made through it apply
   * to the whole item.
   */
  @NonNull
  public final ConstraintLayout callStatisticsContainer;

  @NonNull
  public final AppCompatTextView currentBitrateRx;

  @NonNull
  public final AppCompatTextView currentBitrateTx;

  @NonNull
  public final AppCompatTextView encryptionRx;

  @NonNull
  public final AppCompatTextView encryptionTx;

  @NonNull
  public final AppCompatTextView fastUpdatesRx;

  @NonNull
  public final AppCompatTextView fastUpdatesTx;

  @NonNull
  public final AppCompatTextView frameRateRx;

  @NonNull
  public final AppCompatTextView frameRateTx;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatTextView jitterRx;

  @NonNull
  public final AppCompatTextView jitterTx;

  @NonNull
  public final AppCompatTextView lastLostPercentRx;

  @NonNull
  public final AppCompatTextView lastLostPercentTx;

  @NonNull
  public final AppCompatTextView maxBitrateRx;

  @NonNull
  public final AppCompatTextView maxBitrateTx;

  @NonNull
  public final AppCompatTextView modeRx;

  @NonNull
  public final AppCompatTextView modeTx;

  @NonNull
  public final AppCompatTextView packetsLostRx;

  @NonNull
  public final AppCompatTextView packetsLostTx;

  @NonNull
  public final AppCompatTextView rttMsRx;

  @NonNull
  public final AppCompatTextView rttMsTx;

  @NonNull
  public final AppCompatTextView rx;

  @NonNull
  public final AppCompatTextView targetBitrateRx;

  @NonNull
  public final AppCompatTextView targetBitrateTx;

  @NonNull
  public final AppCompatTextView totLostPercentRx;

  @NonNull
  public final AppCompatTextView totLostPercentTx;

  @NonNull
  public final AppCompatTextView totPacketsRx;

  @NonNull
  public final AppCompatTextView totPacketsTx;

  @NonNull
  public final AppCompatTextView tx;

  /**
   * Only stores references. All lookups and checks happen in bind beforehand, so the arguments
   * arrive non-null and in the order bind lists them.
   */
  private CallStatisticsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callStatisticsContainer, @NonNull AppCompatTextView currentBitrateRx,
      @NonNull AppCompatTextView currentBitrateTx, @NonNull AppCompatTextView encryptionRx,
      @NonNull AppCompatTextView encryptionTx, @NonNull AppCompatTextView fastUpdatesRx,
      @NonNull AppCompatTextView fastUpdatesTx, @NonNull AppCompatTextView frameRateRx,
      @NonNull AppCompatTextView frameRateTx, @NonNull AppCompatTextView headerTitle,
      @NonNull AppCompatTextView jitterRx, @NonNull AppCompatTextView jitterTx,
      @NonNull AppCompatTextView lastLostPercentRx, @NonNull AppCompatTextView lastLostPercentTx,
      @NonNull AppCompatTextView maxBitrateRx, @NonNull AppCompatTextView maxBitrateTx,
      @NonNull AppCompatTextView modeRx, @NonNull AppCompatTextView modeTx,
      @NonNull AppCompatTextView packetsLostRx, @NonNull AppCompatTextView packetsLostTx,
      @NonNull AppCompatTextView rttMsRx, @NonNull AppCompatTextView rttMsTx,
      @NonNull AppCompatTextView rx, @NonNull AppCompatTextView targetBitrateRx,
      @NonNull AppCompatTextView targetBitrateTx, @NonNull AppCompatTextView totLostPercentRx,
      @NonNull AppCompatTextView totLostPercentTx, @NonNull AppCompatTextView totPacketsRx,
      @NonNull AppCompatTextView totPacketsTx, @NonNull AppCompatTextView tx) {
    this.rootView = rootView;
    this.callStatisticsContainer = callStatisticsContainer;
    this.currentBitrateRx = currentBitrateRx;
    this.currentBitrateTx = currentBitrateTx;
    this.encryptionRx = encryptionRx;
    this.encryptionTx = encryptionTx;
    this.fastUpdatesRx = fastUpdatesRx;
    this.fastUpdatesTx = fastUpdatesTx;
    this.frameRateRx = frameRateRx;
    this.frameRateTx = frameRateTx;
    this.headerTitle = headerTitle;
    this.jitterRx = jitterRx;
    this.jitterTx = jitterTx;
    this.lastLostPercentRx = lastLostPercentRx;
    this.lastLostPercentTx = lastLostPercentTx;
    this.maxBitrateRx = maxBitrateRx;
    this.maxBitrateTx = maxBitrateTx;
    this.modeRx = modeRx;
    this.modeTx = modeTx;
    this.packetsLostRx = packetsLostRx;
    this.packetsLostTx = packetsLostTx;
    this.rttMsRx = rttMsRx;
    this.rttMsTx = rttMsTx;
    this.rx = rx;
    this.targetBitrateRx = targetBitrateRx;
    this.targetBitrateTx = targetBitrateTx;
    this.totLostPercentRx = totLostPercentRx;
    this.totLostPercentTx = totLostPercentTx;
    this.totPacketsRx = totPacketsRx;
    this.totPacketsTx = totPacketsTx;
    this.tx = tx;
  }

  /**
   * Returns the stored root, which is the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static CallStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving the view detached. As a result, bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.call_statistics_item, parent, false);
    // Attachment is done here by hand instead of by the inflater. When attachToParent is true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. Each child is looked up below rootView in a
   * fixed order, and the first id that resolves to null ends the search.
   */
  @NonNull
  public static CallStatisticsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the error path
    // below. This way a binding is constructed only after every lookup has succeeded.
    missingId: {
      // The root doubles as the container field. A root that is not a ConstraintLayout fails here
      // with a ClassCastException before any id is checked.
      ConstraintLayout callStatisticsContainer = (ConstraintLayout) rootView;

      id = R.id.current_bitrate_rx;
      // ViewBindings.findChildViewById searches the views under rootView, not the root itself, and
      // the assignment casts the result. A view with the right id but a type other than
      // AppCompatTextView therefore fails with a ClassCastException.
      AppCompatTextView currentBitrateRx = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks current_bitrate_rx. id already holds that id, so the
      // error message names it.
      if (currentBitrateRx == null) {
        break missingId;
      }

      id = R.id.current_bitrate_tx;
      AppCompatTextView currentBitrateTx = ViewBindings.findChildViewById(rootView, id);
      if (currentBitrateTx == null) {
        break missingId;
      }

      id = R.id.encryption_rx;
      AppCompatTextView encryptionRx = ViewBindings.findChildViewById(rootView, id);
      if (encryptionRx == null) {
        break missingId;
      }

      id = R.id.encryption_tx;
      AppCompatTextView encryptionTx = ViewBindings.findChildViewById(rootView, id);
      if (encryptionTx == null) {
        break missingId;
      }

      id = R.id.fast_updates_rx;
      AppCompatTextView fastUpdatesRx = ViewBindings.findChildViewById(rootView, id);
      if (fastUpdatesRx == null) {
        break missingId;
      }

      id = R.id.fast_updates_tx;
      AppCompatTextView fastUpdatesTx = ViewBindings.findChildViewById(rootView, id);
      if (fastUpdatesTx == null) {
        break missingId;
      }

      id = R.id.frame_rate_rx;
      AppCompatTextView frameRateRx = ViewBindings.findChildViewById(rootView, id);
      if (frameRateRx == null) {
        break missingId;
      }

      id = R.id.frame_rate_tx;
      AppCompatTextView frameRateTx = ViewBindings.findChildViewById(rootView, id);
      if (frameRateTx == null) {
        break missingId;
      }

      // headerTitle is checked in the same sequence as the paired fields. Its place in the order
      // only matters for which id is reported when several are missing.
      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.jitter_rx;
      AppCompatTextView jitterRx = ViewBindings.findChildViewById(rootView, id);
      if (jitterRx == null) {
        break missingId;
      }

      id = R.id.jitter_tx;
      AppCompatTextView jitterTx = ViewBindings.findChildViewById(rootView, id);
      if (jitterTx == null) {
        break missingId;
      }

      id = R.id.last_lost_percent_rx;
      AppCompatTextView lastLostPercentRx = ViewBindings.findChildViewById(rootView, id);
      if (lastLostPercentRx == null) {
        break missingId;
      }

      id = R.id.last_lost_percent_tx;
      AppCompatTextView lastLostPercentTx = ViewBindings.findChildViewById(rootView, id);
      if (lastLostPercentTx == null) {
        break missingId;
      }

      id = R.id.max_bitrate_rx;
      AppCompatTextView maxBitrateRx = ViewBindings.findChildViewById(rootView, id);
      if (maxBitrateRx == null) {
        break missingId;
      }

      id = R.id.max_bitrate_tx;
      AppCompatTextView maxBitrateTx = ViewBindings.findChildViewById(rootView, id);
      if (maxBitrateTx == null) {
        break missingId;
      }

      id = R.id.mode_rx;
      AppCompatTextView modeRx = ViewBindings.findChildViewById(rootView, id);
      if (modeRx == null) {
        break missingId;
      }

      id = R.id.mode_tx;
      AppCompatTextView modeTx = ViewBindings.findChildViewById(rootView, id);
      if (modeTx == null) {
        break missingId;
      }

      id = R.id.packets_lost_rx;
      AppCompatTextView packetsLostRx = ViewBindings.findChildViewById(rootView, id);
      if (packetsLostRx == null) {
        break missingId;
      }

      id = R.id.packets_lost_tx;
      AppCompatTextView packetsLostTx = ViewBindings.findChildViewById(rootView, id);
      if (packetsLostTx == null) {
        break missingId;
      }

      id = R.id.rtt_ms_rx;
      AppCompatTextView rttMsRx = ViewBindings.findChildViewById(rootView, id);
      if (rttMsRx == null) {
        break missingId;
      }

      id = R.id.rtt_ms_tx;
      AppCompatTextView rttMsTx = ViewBindings.findChildViewById(rootView, id);
      if (rttMsTx == null) {
        break missingId;
      }

      // The order of checks decides the reported id. With both rx and tx missing, the message
      // names rx because its check runs first.
      id = R.id.rx;
      AppCompatTextView rx = ViewBindings.findChildViewById(rootView, id);
      if (rx == null) {
        break missingId;
      }

      id = R.id.target_bitrate_rx;
      AppCompatTextView targetBitrateRx = ViewBindings.findChildViewById(rootView, id);
      if (targetBitrateRx == null) {
        break missingId;
      }

      id = R.id.target_bitrate_tx;
      AppCompatTextView targetBitrateTx = ViewBindings.findChildViewById(rootView, id);
      if (targetBitrateTx == null) {
        break missingId;
      }

      id = R.id.tot_lost_percent_rx;
      AppCompatTextView totLostPercentRx = ViewBindings.findChildViewById(rootView, id);
      if (totLostPercentRx == null) {
        break missingId;
      }

      id = R.id.tot_lost_percent_tx;
      AppCompatTextView totLostPercentTx = ViewBindings.findChildViewById(rootView, id);
      if (totLostPercentTx == null) {
        break missingId;
      }

      id = R.id.tot_packets_rx;
      AppCompatTextView totPacketsRx = ViewBindings.findChildViewById(rootView, id);
      if (totPacketsRx == null) {
        break missingId;
      }

      id = R.id.tot_packets_tx;
      AppCompatTextView totPacketsTx = ViewBindings.findChildViewById(rootView, id);
      if (totPacketsTx == null) {
        break missingId;
      }

      id = R.id.tx;
      AppCompatTextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // field, so rootView and callStatisticsContainer end up as the same object.
      return new CallStatisticsItemBinding((ConstraintLayout) rootView, callStatisticsContainer,
          currentBitrateRx, currentBitrateTx, encryptionRx, encryptionTx, fastUpdatesRx,
          fastUpdatesTx, frameRateRx, frameRateTx, headerTitle, jitterRx, jitterTx,
          lastLostPercentRx, lastLostPercentTx, maxBitrateRx, maxBitrateTx, modeRx, modeTx,
          packetsLostRx, packetsLostTx, rttMsRx, rttMsTx, rx, targetBitrateRx, targetBitrateTx,
          totLostPercentRx, totLostPercentTx, totPacketsRx, totPacketsTx, tx);
    }
    // Only a break reaches this point, with id left at the first missing view. getResourceName
    // turns the id into the package:type/entry form, so a missing tx view yields a name ending in
    // id/tx.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind, so callers never have
    // to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
