/*
 * Holds one media stream's statistics as a mutable data class, so equality, hashing and copy cover
 * every field.
 */
package us.dorvobex.core.models.sip

/**
 * Every numeric field starts at zero and payload at null, so a new instance reads as an empty
 * stream until it is filled.
 */
data class StreamStatistics (
    var payload: String? = null,
    var compressionMode: Long = 0,
    var streamId: Long = 0,
    var maxRate: Long = 0,
    var targetRate: Long = 0,
    var bitrate: Long = 0,
    var packetCount: Long = 0,
    var totPacketsLost: Long = 0,
    var totPcktLstPrcnt: Double = 0.0,
    var lastPcktLstPrcnt: Double = 0.0,
    var jitter: Long = 0,
    var frameRate: Long = 0,
    var frameWidth: Long = 0,
    var frameHeight: Long = 0,
    var resyncRequests: Long = 0,
    var roundTripTime: Long = 0,
    var totNACKReqPackets: Long = 0,
    var totNACKRspPackets: Long = 0,
    var totNACKRspOctets: Long = 0,
    var encryptionType: Long = 0
)
