/*
 * For one network place, requests its details from the Google Places API, extracts the response's
 * result and converts it to the app's model place, emitting it through an observable.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import io.reactivex.ObservableSource
import us.dorvobex.core.network.api.GooglePlacesApi

internal class SearchLocationFunction(private val searchViewModel: SearchViewModel) : (us.dorvobex.core.network.model.GooglePlace) -> ObservableSource<out ua.draverio.purplevrsnewdesign.model.GooglePlace> {
    override fun invoke(place: us.dorvobex.core.network.model.GooglePlace): ObservableSource<out ua.draverio.purplevrsnewdesign.model.GooglePlace> {
        return searchViewModel.networkManager.googlePlacesApi.getPlaceDetailsObservable(
            place.placeId ?: "", GooglePlacesApi.API_KEY
        )
            .map(GooglePlaceResultProperty::get)
            .map(ToModelGooglePlace::invoke)
    }
}
