/*
 * Gson-mapped CPU count, frequency and cache, where -1 means not set, plus a features string.
 */
package us.dorvobex.core.network.model.statistics

import com.google.gson.annotations.SerializedName

data class NetCpuInfo(
    @SerializedName("Count")
    var count: Int = -1,
    @SerializedName("Frequency")
    var frequency: Int = -1,
    @SerializedName("Cache")
    var cache: Int = -1,
    @SerializedName("Features")
    var features: String = ""
)
