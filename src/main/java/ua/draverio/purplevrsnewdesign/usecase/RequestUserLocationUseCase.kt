/*
 * Geocodes the user's E911 street address into latitude and longitude strings. create wraps the
 * lookup in a Single, so the Geocoder runs only when the returned Observable is subscribed. If no
 * match is found, both coordinates stay "0".
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.location.Geocoder

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.Locale

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.model.GooglePlace

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

class RequestUserLocationUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler,
    private val appContext: Context
) : UseCase<UserEntity, GooglePlace.Location>(workerScheduler, resultScheduler) {

    override fun create(input: UserEntity): Observable<GooglePlace.Location> {
        // The lookup runs once per subscription, not when create is called.
        return Single.defer {
            Single.fromCallable {
                val location = GooglePlace.Location()
                location.latitude = "0"
                location.longitude = "0"
                val geocoder = Geocoder(appContext, Locale.US)
                // A user without an e911Address throws here, and fromCallable turns that into an
                // error on the stream rather than a fallback location.
                val e911Address = input.e911Address!!
                val street1 = e911Address.street1
                val city = e911Address.city
                val state = e911Address.state
                // The query joins street1, city, state and zip with ", " and asks for at most one
                // match, for example "1 Main St, Springfield, IL, 62701"; an IOException from the
                // Geocoder also becomes a stream error.
                val addresses = geocoder.getFromLocationName(
                    street1 + ", " +
                            city + ", " +
                            state + ", " +
                            e911Address.zip, 1
                )
                // A null or empty match list keeps the "0" coordinates, so callers still get a
                // location when nothing matched.
                if (!addresses.isNullOrEmpty()) {
                    val latitude = addresses[0].latitude
                    val longitude = addresses[0].longitude
                    // Coordinates are stored as Double.toString text, so 50.45 becomes "50.45".
                    location.latitude = latitude.toString()
                    location.longitude = longitude.toString()
                }
                Logger.i(
                    "requestLocation",
                    "Location: lat: " + location.latitude
                        .toString() + " long: " + location.longitude
                        .toString()
                )
                return@fromCallable location
            }
        }
            .toObservable()
    }

}
