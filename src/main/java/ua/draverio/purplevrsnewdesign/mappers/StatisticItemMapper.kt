/*
 * Turns a pair of stream statistics into one flat CallChannelStatisticItem. The pair's first
 * element fills every rx field and the second fills every tx field, each copied one to one. Only
 * payload is adjusted: null becomes an empty string. The mapping runs in one direction only,
 * because reverseMap always throws, so callers may use map alone.
 */
package ua.draverio.purplevrsnewdesign.mappers

import android.util.Pair
import ua.draverio.purplevrsnewdesign.model.CallChannelStatisticItem
import us.dorvobex.core.mapper.Mapper
import us.dorvobex.core.models.sip.StreamStatistics

/**
 * The input is android.util.Pair, whose first and second are read here as plain public fields.
 */
class StatisticItemMapper : Mapper<Pair<StreamStatistics, StreamStatistics>, CallChannelStatisticItem>() {

    override fun map(value: Pair<StreamStatistics, StreamStatistics>): CallChannelStatisticItem {
        val item = CallChannelStatisticItem()

        // A null receive payload becomes "", so rxPayload is never null, unlike the source field.
        item.rxPayload = value.first.payload ?: ""
        item.rxCompressionMode = value.first.compressionMode
        item.rxStreamId = value.first.streamId
        item.rxMaxRate = value.first.maxRate
        item.rxTargetRate = value.first.targetRate
        item.rxBitrate = value.first.bitrate
        item.rxPacketCount = value.first.packetCount
        item.rxTotPacketsLost = value.first.totPacketsLost
        item.rxTotPcktLstPrcnt = value.first.totPcktLstPrcnt
        item.rxLastPcktLstPrcnt = value.first.lastPcktLstPrcnt
        item.rxJitter = value.first.jitter
        item.rxFrameRate = value.first.frameRate
        item.rxFrameWidth = value.first.frameWidth
        item.rxFrameHeight = value.first.frameHeight
        item.rxResyncRequests = value.first.resyncRequests
        item.rxRoundTripTime = value.first.roundTripTime
        item.rxTotNACKReqPackets = value.first.totNACKReqPackets
        item.rxTotNACKRspPackets = value.first.totNACKRspPackets
        item.rxTotNACKRspOctets = value.first.totNACKRspOctets
        item.rxEncryptionType = value.first.encryptionType
        // The tx block mirrors the rx block field for field. Only the position in the pair tells
        // the two directions apart, so passing the elements swapped silently swaps every rx and tx
        // value with no error.
        item.txPayload = value.second.payload ?: ""
        item.txCompressionMode = value.second.compressionMode
        item.txStreamId = value.second.streamId
        item.txMaxRate = value.second.maxRate
        item.txTargetRate = value.second.targetRate
        item.txBitrate = value.second.bitrate
        item.txPacketCount = value.second.packetCount
        item.txTotPacketsLost = value.second.totPacketsLost
        item.txTotPcktLstPrcnt = value.second.totPcktLstPrcnt
        item.txLastPcktLstPrcnt = value.second.lastPcktLstPrcnt
        item.txJitter = value.second.jitter
        item.txFrameRate = value.second.frameRate
        item.txFrameWidth = value.second.frameWidth
        item.txFrameHeight = value.second.frameHeight
        item.txResyncRequests = value.second.resyncRequests
        item.txRoundTripTime = value.second.roundTripTime
        item.txTotNACKReqPackets = value.second.totNACKReqPackets
        item.txTotNACKRspPackets = value.second.totNACKRspPackets
        item.txTotNACKRspOctets = value.second.totNACKRspOctets
        item.txEncryptionType = value.second.encryptionType
        return item
    }

    /**
     * Every call throws UnsupportedOperationException; no statistics pair is ever rebuilt from an
     * item.
     */
    override fun reverseMap(value: CallChannelStatisticItem): Pair<StreamStatistics, StreamStatistics> {
        throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
    }

}
