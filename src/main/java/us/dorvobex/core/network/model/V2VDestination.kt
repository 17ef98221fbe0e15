/*
 * Immutable Gson-mapped destination entry with a primary flag, an order, IDs and a type name;
 * Serializable.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class V2VDestination(
    @SerializedName("Destination") val destination: String = "",
    @SerializedName("IsPrimaryDestination") val isPrimaryDestination: Boolean = false,
    @SerializedName("order") val order: Long = 0,
    @SerializedName("V2VDestinationID") val v2vDestinationId: Long = -1,
    @SerializedName("V2VDestinationTypeID") val v2vDestinationTypeId: String = "",
    @SerializedName("V2VDestinationTypeName") val v2vDestinationTypeName: String = "",
) : Serializable
