/*
 * Holds one mutable snapshot of a call channel's statistics: an optional title, then a group of
 * fields prefixed rx and a mirrored group prefixed tx with the same names and types.
 */
package ua.draverio.purplevrsnewdesign.model

/**
 * Every property is a var with a default, so an instance can be built with no arguments and filled
 * in field by field. Only title is nullable; payloads default to an empty string, loss percentages
 * to 0.0 and all other fields to 0. As a data class, equals and copy cover all forty-one
 * properties.
 */
data class CallChannelStatisticItem(
    var title: String? = null,
    var rxPayload: String = "",
    var rxCompressionMode: Long = 0,
    var rxStreamId: Long = 0,
    var rxMaxRate: Long = 0,
    var rxTargetRate: Long = 0,
    var rxBitrate: Long = 0,
    var rxPacketCount: Long = 0,
    var rxTotPacketsLost: Long = 0,
    var rxTotPcktLstPrcnt: Double = 0.0,
    var rxLastPcktLstPrcnt: Double = 0.0,
    var rxJitter: Long = 0,
    var rxFrameRate: Long = 0,
    var rxFrameWidth: Long = 0,
    var rxFrameHeight: Long = 0,
    var rxResyncRequests: Long = 0,
    var rxRoundTripTime: Long = 0,
    var rxTotNACKReqPackets: Long = 0,
    var rxTotNACKRspPackets: Long = 0,
    var rxTotNACKRspOctets: Long = 0,
    var rxEncryptionType: Long = 0,
    var txPayload: String = "",
    var txCompressionMode: Long = 0,
    var txStreamId: Long = 0,
    var txMaxRate: Long = 0,
    var txTargetRate: Long = 0,
    var txBitrate: Long = 0,
    var txPacketCount: Long = 0,
    var txTotPacketsLost: Long = 0,
    var txTotPcktLstPrcnt: Double = 0.0,
    var txLastPcktLstPrcnt: Double = 0.0,
    var txJitter: Long = 0,
    var txFrameRate: Long = 0,
    var txFrameWidth: Long = 0,
    var txFrameHeight: Long = 0,
    var txResyncRequests: Long = 0,
    var txRoundTripTime: Long = 0,
    var txTotNACKReqPackets: Long = 0,
    var txTotNACKRspPackets: Long = 0,
    var txTotNACKRspOctets: Long = 0,
    var txEncryptionType: Long = 0
)
