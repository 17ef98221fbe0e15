/*
 * The user's emergency-call address under the server's field names. It is mutable with
 * empty-string defaults, and Serializable so it can go in an Intent or Bundle.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class E911Address(
    @SerializedName("AddressIsHomeOrWork") var addressIsHomeOrWork: String = "",
    @SerializedName("City") var city: String = "",
    @SerializedName("State") var state: String = "",
    @SerializedName("Street1") var street1: String = "",
    @SerializedName("Street2") var street2: String = "",
    @SerializedName("Zip") var zip: String = ""
) : Serializable
