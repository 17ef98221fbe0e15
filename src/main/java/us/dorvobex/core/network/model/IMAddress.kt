/*
 * An instant-messaging address and its id, which defaults to -1.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class IMAddress : Serializable {
    @SerializedName("ID")
    var id: Long = -1

    @SerializedName("Address")
    var address: String = ""
}
