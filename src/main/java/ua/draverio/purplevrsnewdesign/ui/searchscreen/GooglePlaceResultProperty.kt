/*
 * Reads and writes a detail response's result through get and set operators; get serves as a
 * function reference when mapping responses.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import us.dorvobex.core.network.model.GooglePlace
import us.dorvobex.core.network.model.response.GooglePlaceDetailResponse

internal object GooglePlaceResultProperty {
    operator fun get(response: GooglePlaceDetailResponse) = response.result

    operator fun set(response: GooglePlaceDetailResponse, value: GooglePlace) {
        response.result = value
    }
}
