/*
 * Gson-mapped camera name and maximum resolution, each defaulting to an empty string.
 */
package us.dorvobex.core.network.model.statistics

import com.google.gson.annotations.SerializedName

data class Camera(
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("MaxResolution")
    var maxResolution: String = ""
)
