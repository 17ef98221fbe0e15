/*
 * Fills one statistics card with an item's receive and transmit values, each shown as text. Two
 * fields get special handling. Payload strings are split before their first parenthesis, and
 * encryption codes are turned into enum names. The mode then decides whether the detailed rows are
 * visible: they appear only for mode 2.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic.adapter

import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.RecyclerView

import ua.draverio.purplevrsnewdesign.databinding.CallStatisticsItemBinding
import ua.draverio.purplevrsnewdesign.model.CallChannelStatisticItem

import us.dorvobex.sdk.api.APIValue

class CallStatisticsViewHolder(private val binding: CallStatisticsItemBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(item: CallChannelStatisticItem, statisticMode: Int = 2) {
        binding.headerTitle.text = item.title
        // replaceFirst with a String argument is a literal, non-regex replace. For example, "A
        // (B)" becomes "A" and "(B)" on two lines, and a payload with no "(" stays as it is.
        binding.modeRx.text = item.rxPayload.replaceFirst("(", "\n(")
        binding.modeTx.text = item.txPayload.replaceFirst("(", "\n(")
        binding.maxBitrateRx.text = item.rxMaxRate.toString()
        binding.maxBitrateTx.text = item.txMaxRate.toString()
        binding.targetBitrateRx.text = item.rxTargetRate.toString()
        binding.targetBitrateTx.text = item.txTargetRate.toString()
        binding.currentBitrateRx.text = item.rxBitrate.toString()
        binding.currentBitrateTx.text = item.txBitrate.toString()
        binding.frameRateRx.text = item.rxFrameRate.toString()
        binding.frameRateTx.text = item.txFrameRate.toString()
        binding.fastUpdatesRx.text = item.rxResyncRequests.toString()
        binding.fastUpdatesTx.text = item.txResyncRequests.toString()
        binding.totPacketsRx.text = item.rxPacketCount.toString()
        binding.totPacketsTx.text = item.txPacketCount.toString()
        binding.packetsLostRx.text = item.rxTotPacketsLost.toString()
        binding.packetsLostTx.text = item.txTotPacketsLost.toString()
        binding.totLostPercentRx.text = item.rxTotPcktLstPrcnt.toString()
        binding.totLostPercentTx.text = item.txTotPcktLstPrcnt.toString()
        binding.lastLostPercentRx.text = item.rxLastPcktLstPrcnt.toString()
        binding.lastLostPercentTx.text = item.txLastPcktLstPrcnt.toString()
        binding.rttMsRx.text = item.rxRoundTripTime.toString()
        binding.rttMsTx.text = item.txRoundTripTime.toString()
        binding.jitterRx.text = item.rxJitter.toString()
        binding.jitterTx.text = item.txJitter.toString()
        // Enum constants whose value is 0 are skipped, so a code of 0 shows an empty field. A code
        // that matches no constant also shows an empty field.
        binding.encryptionRx.text =APIValue.SIP_MEDIA_ENCRYPTION_TYPE.values()
            .filter { it.value() != 0 }
            .firstOrNull { it.value() == item.rxEncryptionType.toInt() }?.name ?: ""
        binding.encryptionTx.text =APIValue.SIP_MEDIA_ENCRYPTION_TYPE.values()
            .filter { it.value() != 0 }
            .firstOrNull { it.value() == item.txEncryptionType.toInt() }?.name ?: ""

        // Visibility is set in both directions on every bind, because recycled holders keep their
        // last state. Any mode other than 2, such as 1, hides these rows with GONE, so they take
        // no space.
        binding.maxBitrateRx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.maxBitrateTx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.encryptionRx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.encryptionTx.visibility = if (statisticMode == 2) VISIBLE else GONE

        binding.targetBitrateRx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.targetBitrateTx.visibility = if (statisticMode == 2) VISIBLE else GONE

        binding.fastUpdatesRx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.fastUpdatesTx.visibility = if (statisticMode == 2) VISIBLE else GONE

        binding.totLostPercentRx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.totLostPercentTx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.lastLostPercentRx.visibility = if (statisticMode == 2) VISIBLE else GONE
        binding.lastLostPercentTx.visibility = if (statisticMode == 2) VISIBLE else GONE
    }
}
