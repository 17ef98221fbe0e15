/*
 * Gson request body whose only field is a GUID, which Gson leaves out when null by default.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class CallHistoryRequest(
    @SerializedName("GUID")
    var guid: String? = null
)
