/*
 * Gson fills this from a Places reply. Keys missing from the reply leave the strings and objects
 * null and the rating at 0.0.
 */
package us.dorvobex.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * A place as Google's Places service returns it; the keys are Google's.
 */
class GooglePlace {
    @SerializedName("formatted_address")
    var formattedAddress: String? = null

    /**
     * The Kotlin name differs from its JSON key, formatted_phone_number.
     */
    @SerializedName("formatted_phone_number")
    var formattedNumber: String? = null

    @SerializedName("icon")
    var iconUrl: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("place_id")
    var placeId: String? = null

    @SerializedName("geometry")
    var geometry: Geometry? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Stays 0.0 when the reply carries no rating.
     */
    @SerializedName("rating")
    var rating: Double = 0.0

    @SerializedName("opening_hours")
    var openingHours: OpeningHours? = null
}
