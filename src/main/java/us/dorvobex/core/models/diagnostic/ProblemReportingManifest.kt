/*
 * Gson-serializable problem report metadata; each property is written under the capitalized JSON
 * key given in its SerializedName annotation.
 */
package us.dorvobex.core.models.diagnostic

import com.google.gson.annotations.SerializedName

data class ProblemReportingManifest(
    @SerializedName("Version")
    val version: String,
    @SerializedName("Environment")
    val environment: String,
    @SerializedName("Time")
    val time: String,
    @SerializedName("Username")
    val username: String = "",
    @SerializedName("GUID")
    val guid: String = "",
    @SerializedName("Endpoint")
    val endpoint: String,
    @SerializedName("Purpose")
    val purpose: String = "",
    @SerializedName("Description")
    val description: String = ""
)
