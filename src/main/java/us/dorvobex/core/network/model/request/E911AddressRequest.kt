/*
 * Gson body pairing a GUID with a nested E911Address, written as a JSON sub-object.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import us.dorvobex.core.network.model.E911Address

/**
 * Java serialization also requires a non-null E911Address to be Serializable.
 */
data class E911AddressRequest(
    @SerializedName("GUID")
    var guid: String? = null,

    @SerializedName("E911Address")
    var e911Address: E911Address? = null
) : Serializable
