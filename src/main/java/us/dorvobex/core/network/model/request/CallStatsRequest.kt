/*
 * Gathers one call's statistics into a Gson request body: string identifiers such as the GUID,
 * device, source and destination TDN, software version and platform, plus CPU, codec and device
 * details nested as their own objects.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

import us.dorvobex.core.network.model.statistics.NetCodecInfo
import us.dorvobex.core.network.model.statistics.NetCpuInfo
import us.dorvobex.core.network.model.statistics.NetDevices

/**
 * The nested stats objects start as new empty instances and data starts as "none", so these are
 * sent even if never set, while null strings are left out. Nothing here derives payloadSize from
 * payload.
 */
data class CallStatsRequest(
    @SerializedName("GUID")
    var guid: String? = null,

    @SerializedName("DeviceID")
    var deviceId: String? = null,

    @SerializedName("SourceTDN")
    var sourceTDN: String? = null,

    @SerializedName("DestinationTDN")
    var destinationTDN: String? = null,

    @SerializedName("SoftwareVersion")
    var softwareVersion: String? = null,

    @SerializedName("Data")
    var data: String = "none",

    @SerializedName("CPUInfo")
    var cpuInfo: NetCpuInfo = NetCpuInfo(),

    @SerializedName("CodecInfo")
    var codecInfo: NetCodecInfo = NetCodecInfo(),

    @SerializedName("Devices")
    var devices: NetDevices = NetDevices(),

    @SerializedName("EncodeKey")
    var encodeKey: String? = null,

    @SerializedName("PlatformID")
    var platformId: String? = null,

    @SerializedName("Payload")
    var payload: String? = null,

    @SerializedName("PayloadSize")
    var payloadSize: Int = 0

)
