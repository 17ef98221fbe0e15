/*
 * Holds one string per codec for H263, H264, H265, VP8 and VP9, each mapped to a capitalised JSON
 * key.
 */
package us.dorvobex.core.network.model.statistics

import com.google.gson.annotations.SerializedName

/**
 * Every field starts as the string None rather than null or empty.
 */
data class CodecAvailable(
    @SerializedName("H263")
    var h263: String = "None",
    @SerializedName("H264")
    var h264: String = "None",
    @SerializedName("H265")
    var h265: String = "None",
    @SerializedName("VP8")
    var vp8: String = "None",
    @SerializedName("VP9")
    var vp9: String = "None"
)
