/*
 * Copies all twenty per-stream figures from the SDK statistics into the core model, field for
 * field by the same names, with no change of units or type. CallStatisticsMapper calls this once
 * for each of its eight streams. Because the arguments are named, their order does not matter. A
 * new core parameter without a default will not compile until it is given a value here.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.StreamStatistics

class StreamStatisticsMapper {

    fun map(value: us.dorvobex.sdk.api.statistics.StreamStatistics): StreamStatistics {
        return StreamStatistics(
            payload = value.payload,
            compressionMode = value.compressionMode,
            streamId = value.streamId,
            maxRate = value.maxRate,
            targetRate = value.targetRate,
            bitrate = value.bitrate,
            packetCount = value.packetCount,
            totPacketsLost = value.totPacketsLost,
            totPcktLstPrcnt = value.totPcktLstPrcnt,
            lastPcktLstPrcnt = value.lastPcktLstPrcnt,
            jitter = value.jitter,
            frameRate = value.frameRate,
            frameWidth = value.frameWidth,
            frameHeight = value.frameHeight,
            resyncRequests = value.resyncRequests,
            roundTripTime = value.roundTripTime,
            totNACKReqPackets = value.totNACKReqPackets,
            totNACKRspPackets = value.totNACKRspPackets,
            totNACKRspOctets = value.totNACKRspOctets,
            encryptionType = value.encryptionType
        )
    }
}
