package us.dorvobex.core.models.sip

/**
 * Holds running call totals plus per-stream statistics for audio, video, text and call traffic in
 * each direction; every field is mutable so it can be refilled in place.
 */
class CallStatistics(
    var numCallsIn: Int,             //!< totNumCallsIn
    var numCallsOut: Int,            //!< totNumCallsOut
    var callDuration: Int,           //!< totCallDuration
    var isOutgoing: Boolean,         //!< After call is completed, this is TRUE for Outgoing call, and FALSE for incoming call
    var audioTx: StreamStatistics,   //!< audio Tx stream stats
    var audioRx: StreamStatistics,   //!< audio Rx stream stats
    var videoTx: StreamStatistics,   //!< video Tx stream stats
    var videoRx: StreamStatistics,   //!< video Rx stream stats
    var textTx: StreamStatistics,    //!< text Tx stream stats
    var textRx: StreamStatistics,    //!< text Rx stream stats
    var callTx: StreamStatistics,    //!< call Tx stream stats
    var callRx: StreamStatistics     //!< call Rx stream stats
) {
    /**
     * Builds one delimited record of 29 fields in a fixed order, so any reader that parses by
     * position depends on this exact sequence. The order is not symmetric between directions:
     * video Tx and Rx list bitrate and targetRate in different slots.
     */
    fun toSeparatedString(separator: String): String {
        // Starting with toString() forces String concatenation; the remaining values are appended
        // as their default string forms. Example with separator ",": "120,0,118,2,35,..."
        return audioTx.packetCount.toString() +
                separator + audioTx.totPacketsLost +
                separator + audioRx.packetCount +
                separator + audioRx.totPacketsLost +
                separator + audioTx.roundTripTime +
                separator + videoTx.bitrate +
                separator + videoTx.resyncRequests +
                separator + videoTx.packetCount +
                separator + videoTx.totPacketsLost +
                separator + videoTx.frameWidth +
                separator + videoTx.frameHeight +
                separator + videoTx.targetRate +
                separator + videoTx.frameRate +
                separator + videoTx.jitter +
                separator + videoRx.targetRate +
                separator + videoRx.resyncRequests +
                separator + videoRx.packetCount +
                separator + videoRx.totPacketsLost +
                separator + videoRx.frameWidth +
                separator + videoRx.frameHeight +
                separator + videoRx.bitrate +
                separator + videoRx.frameRate +
                separator + videoRx.jitter +
                separator + videoRx.roundTripTime +
                separator + textTx.packetCount +
                separator + textTx.totPacketsLost +
                separator + textRx.packetCount +
                separator + textRx.totPacketsLost +
                separator + textTx.roundTripTime
    }
}
