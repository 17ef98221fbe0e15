/*
 * Copies the SDK call statistics into the core model. The four call-level values pass straight
 * through. Each of the eight streams, audio, video, text and call, sent (Tx) and received (Rx),
 * goes through the injected StreamStatisticsMapper.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.sip.CallStatistics

/**
 * A single stream mapper serves all eight streams, so a change there reaches every direction at
 * once.
 */
class CallStatisticsMapper(
    private val streamStatisticsMapper: StreamStatisticsMapper
) {

    fun map(value: us.dorvobex.sdk.api.statistics.CallStatistics): CallStatistics {
        return CallStatistics(
            numCallsIn = value.numCallsIn,
            numCallsOut = value.numCallsOut,
            callDuration = value.callDuration,
            isOutgoing = value.isOutgoing,
            audioTx = streamStatisticsMapper.map(value.audioTxStream),
            audioRx = streamStatisticsMapper.map(value.audioRxStream),
            videoTx = streamStatisticsMapper.map(value.videoTxStream),
            videoRx = streamStatisticsMapper.map(value.videoRxStream),
            textTx = streamStatisticsMapper.map(value.textTxStream),
            textRx = streamStatisticsMapper.map(value.textRxStream),
            callTx = streamStatisticsMapper.map(value.callTxStream),
            callRx = streamStatisticsMapper.map(value.callRxStream)
        )
    }
}
