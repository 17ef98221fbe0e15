/*
 * Mutable place record with address, coordinates, name, place id and phone; only id is read-only.
 */
package us.dorvobex.core.database.entity

data class GooglePlaceEntity(
    val id: Int = 0,
    var formattedAddress: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String? = null,
    var placeId: String? = null,
    var formattedNumber: String? = null
)
