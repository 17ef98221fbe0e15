/*
 * Gson request body with GUID and CallID keys; unset fields stay null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class ClearCallHistoryIDRequest(
    @SerializedName("GUID")
    var guid: String? = null,
    @SerializedName("CallID")
    var callId: String? = null
)
