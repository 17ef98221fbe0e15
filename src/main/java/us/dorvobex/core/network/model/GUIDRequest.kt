/*
 * Wraps one nullable GUID; by default Gson leaves the key out when it is null.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

data class GUIDRequest(
    @SerializedName("GUID") val guid: String?
)
