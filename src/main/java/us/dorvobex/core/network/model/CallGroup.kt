/*
 * Pairs a dial string with a numeric ID, both mutable and set by Gson from DialString and ID.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CallGroup : Serializable {
    @SerializedName("DialString")
    var dialString: String? = null

    @SerializedName("ID")
    var id: Long = 0
}
