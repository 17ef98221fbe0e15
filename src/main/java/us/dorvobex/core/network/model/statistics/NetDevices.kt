/*
 * Groups a nested Camera with audio in, audio out and flasher strings, all empty by default.
 */
package us.dorvobex.core.network.model.statistics

import com.google.gson.annotations.SerializedName

data class NetDevices(
    @SerializedName("Camera")
    var camera: Camera = Camera(),
    @SerializedName("AudioIn")
    var audioIn: String = "",
    @SerializedName("AudioOut")
    var audioOut: String = "",
    @SerializedName("Flasher")
    var flasher: String = ""
)
