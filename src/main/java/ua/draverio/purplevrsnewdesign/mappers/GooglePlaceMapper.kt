/*
 * Copies a network place result into the app's place model field by field. The nested location and
 * opening hours are converted by nested mappers, and a new one is created on each map call. Only
 * the forward direction works: each reverseMap throws UnsupportedOperationException.
 */
package ua.draverio.purplevrsnewdesign.mappers

import us.dorvobex.core.mapper.Mapper
import us.dorvobex.core.network.model.GooglePlace
import us.dorvobex.core.network.model.Location
import us.dorvobex.core.network.model.OpeningHours

class GooglePlaceMapper : Mapper<GooglePlace, ua.draverio.purplevrsnewdesign.model.GooglePlace>() {

    override fun map(value: GooglePlace): ua.draverio.purplevrsnewdesign.model.GooglePlace {

        val googlePlaceItem = ua.draverio.purplevrsnewdesign.model.GooglePlace().apply {
            formattedAddress = value.formattedAddress
            formattedNumber = value.formattedNumber
            iconUrl = value.iconUrl
            id = value.id
            placeId = value.placeId
            // The location stays null when either geometry or its location is missing.
            location = value.geometry?.location?.let { LocationMapper().map(it) }
            name = value.name
            rating = value.rating
            // Missing opening hours stay null rather than becoming an empty object.
            openingHours = value.openingHours?.let { OpeningHoursMapper().map(it) }
        }

        return googlePlaceItem
    }

    override fun reverseMap(value: ua.draverio.purplevrsnewdesign.model.GooglePlace): GooglePlace {
        throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
    }

    /**
     * This is a nested class, not an inner one, so it can be created without an outer
     * GooglePlaceMapper. It copies only latitude and longitude.
     */
    class LocationMapper: Mapper<Location, ua.draverio.purplevrsnewdesign.model.GooglePlace.Location>() {

        override fun map(value: Location): ua.draverio.purplevrsnewdesign.model.GooglePlace.Location {
            val locationItem = ua.draverio.purplevrsnewdesign.model.GooglePlace.Location().apply {
                latitude = value.latitude
                longitude= value.longitude
            }

            return locationItem
        }

        override fun reverseMap(value: ua.draverio.purplevrsnewdesign.model.GooglePlace.Location): Location {
            throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
        }
    }

    /**
     * Being inner and private, it can only be created through a GooglePlaceMapper instance, as map
     * does above. It copies the open-now flag and the weekday text.
     */
    private inner class OpeningHoursMapper: Mapper<OpeningHours, ua.draverio.purplevrsnewdesign.model.GooglePlace.OpeningHours>() {

        public override fun map(value: OpeningHours): ua.draverio.purplevrsnewdesign.model.GooglePlace.OpeningHours {
            val openingHoursItem = ua.draverio.purplevrsnewdesign.model.GooglePlace.OpeningHours().apply {
                isOpenNow = value.isOpenNow
                weekdayText = value.weekdayText
            }

            return openingHoursItem
        }

        public override fun reverseMap(value: ua.draverio.purplevrsnewdesign.model.GooglePlace.OpeningHours): OpeningHours {
            throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
        }
    }
}
