/*
 * Gson request body with two read-only nullable fields, both defaulting to null.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdarePasswordRequest(
    @SerializedName("GUID")
    val guid: String? = null,
    @SerializedName("Password")
    val password: String? = null,
)
