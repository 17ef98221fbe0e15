/*
 * Declares Retrofit calls to the Google Places, Directions and Geocoding web services, plus a
 * radius constant and a key value kept in the companion. Most methods return a Retrofit Call that
 * the caller must execute or enqueue; one place details variant returns an Observable instead.
 * Paths have no leading slash, so Retrofit resolves them beneath the base URL's path rather than
 * at the host root.
 */
package us.dorvobex.core.network.api

import android.util.Base64
import io.reactivex.Observable
import kotlin.text.Charsets
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import us.dorvobex.core.network.model.response.GetLocationByZipCodeResponse
import us.dorvobex.core.network.model.response.GoogleDirectionsResponse
import us.dorvobex.core.network.model.response.GooglePlaceDetailResponse
import us.dorvobex.core.network.model.response.GooglePlacesSearchResponse

interface GooglePlacesApi {

    @GET("place/textsearch/json")
    fun getPlaces(@Query("location") location: String, @Query("radius") radius: Int,
                  @Query("query") requestName: String, @Query("key") apiKey: String)
            : Call<GooglePlacesSearchResponse>

    /**
     * This overload sends no radius; its first argument goes out as the location parameter and its
     * second as query.
     */
    @GET("place/textsearch/json")
    fun getPlaces(@Query("location") searchText: String,
                  @Query("query") zipCode: String, @Query("key") apiKey: String)
            : Call<GooglePlacesSearchResponse>

    @GET("place/details/json")
    fun getPlaceDetails(@Query("placeid") placeID: String, @Query("key") apiKey: String)
            : Call<GooglePlaceDetailResponse>

    /**
     * Same request as getPlaceDetails, wrapped as an Observable so it can be composed in an RxJava
     * chain instead of run as a Call.
     */
    @GET("place/details/json")
    fun getPlaceDetailsObservable(@Query("placeid") placeID: String, @Query("key") apiKey: String)
            : Observable<GooglePlaceDetailResponse>

    @GET("directions/json")
    fun getDirection(@Query("origin") origin: String,
                     @Query("destination") destination: String,
                     @Query("mode") mode: String, @Query("key") apiKey: String): Call<GoogleDirectionsResponse>

    /**
     * The sensor=false pair is fixed in the path, and Retrofit appends address after it as one
     * more query parameter.
     */
    @GET("geocode/json" + "?sensor=false")
    fun getLocationByZipcode(@Query("address") zipCode: String): Call<GetLocationByZipCodeResponse>

    companion object {

        // Sent as the radius parameter of the first getPlaces overload, which the Places API reads
        // in meters.
        const val RADIUS = 50000

        // Decoded from a Base64 literal as UTF-8 text once, when the companion is first
        // initialized; android.util.Base64 ties this to the Android runtime.
        val API_KEY: String =
            String(Base64.decode("QUl6YVN5QnI0U2oyVmVBYXVkRHVLTUhYZ0dxR2ZEd1k3dkxHRzZJ", Base64.DEFAULT), Charsets.UTF_8)
    }
}
