/*
 * Has the same shape and defaults as CodecAvailable, with one string per codec under capitalised
 * JSON keys.
 */
package us.dorvobex.core.network.model.statistics

import com.google.gson.annotations.SerializedName

data class CodecSelected(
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
