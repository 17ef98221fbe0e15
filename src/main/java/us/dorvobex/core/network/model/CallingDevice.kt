/*
 * One calling destination of the user, with its type and a primary flag; the id defaults to -1 and
 * the strings to empty.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CallingDevice(
    @SerializedName("ID") val id: Long = -1,
    @SerializedName("Destination") val destination: String = "",
    @SerializedName("DestinationType") val destinationType: String = "",
    @SerializedName("PrimaryDestination") val primaryDestination: Boolean = false
) : Serializable
