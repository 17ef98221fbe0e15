/*
 * Holds one video mail entry that Gson fills from the JSON keys named in the annotations; it is
 * Serializable, so Java serialization can pass it whole.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so a key missing from the JSON keeps an id of -1 or an empty
 * string.
 */
class VideoMail(
    @field:SerializedName("Date") var date: String = "",
    @field:SerializedName("ID") var id: Long = -1,
    @field:SerializedName("Path") var path: String = "",
    @field:SerializedName("Preview") var preview: String = "",
    @field:SerializedName("Read") var read: Boolean = false,
    @field:SerializedName("SenderName") var senderName: String = "",
    @field:SerializedName("SenderNumber") var senderNumber: String = ""
): Serializable
