/*
 * Pairs a selected-codec record with an available-codec record under JSON keys CodecSelected and
 * CodecAvailable, and gives one setter per codec for each record.
 */
package us.dorvobex.core.network.model.statistics

import com.google.gson.annotations.SerializedName

data class NetCodecInfo(
    @SerializedName("CodecSelected")
    var codecSelected: CodecSelected = CodecSelected(),
    @SerializedName("CodecAvailable")
    var codecAvailable: CodecAvailable = CodecAvailable()
) {
    /**
     * Each setAvailable setter writes into the nested codecAvailable object in place, so every
     * other reference to that object sees the change.
     */
    fun setAvailableH263(value: String) {
        codecAvailable.h263 = value
    }

    fun setAvailableH264(value: String) {
        codecAvailable.h264 = value
    }

    fun setAvailableH265(value: String) {
        codecAvailable.h265 = value
    }

    fun setAvailableVP9(value: String) {
        codecAvailable.vp9 = value
    }

    fun setAvailableVP8(value: String) {
        codecAvailable.vp8 = value

    }

    /**
     * Each setSelected setter changes only codecSelected; copy() shares the nested records, so a
     * copy sees these writes too.
     */
    fun setSelectedH263(value: String) {
        codecSelected.h263 = value

    }

    fun setSelectedH264(value: String) {
        codecSelected.h264 = value
    }

    fun setSelectedH265(value: String) {
        codecSelected.h265 = value
    }

    fun setSelectedVP8(value: String) {
        codecSelected.vp8 = value
    }

    fun setSelectedVP9(value: String) {
        codecSelected.vp9 = value
    }
}
