/*
 * Converts a network-layer place to the app's model place by delegating to GooglePlaceMapper,
 * creating a new mapper on each call.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import ua.draverio.purplevrsnewdesign.mappers.GooglePlaceMapper

internal object ToModelGooglePlace : (us.dorvobex.core.network.model.GooglePlace) -> ua.draverio.purplevrsnewdesign.model.GooglePlace {
    override fun invoke(placeDetails: us.dorvobex.core.network.model.GooglePlace): ua.draverio.purplevrsnewdesign.model.GooglePlace {
        return GooglePlaceMapper().map(placeDetails)
    }
}
