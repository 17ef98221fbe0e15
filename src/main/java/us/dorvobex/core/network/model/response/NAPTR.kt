/*
 * Gson model for one NAPTR record, read from capitalized JSON keys. It is Serializable, so a
 * record can go through Java serialization.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NAPTR(

    @SerializedName("Flags")
    var flags: String? = null,

    @SerializedName("Order")
    var order: Long = 0,

    @SerializedName("Preference")
    var preference: Long = 0,

    @SerializedName("Regexp")
    var regexp: String? = null,

    @SerializedName("Replacement")
    var replacement: String? = null,

    @SerializedName("Service")
    var service: String? = null
) : Serializable
