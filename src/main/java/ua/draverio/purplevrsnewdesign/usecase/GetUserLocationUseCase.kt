/*
 * Turns a user's E911 address into latitude and longitude strings by forward-geocoding it with the
 * Android Geocoder in the US locale. The blocking lookup sits in a deferred callable, so it runs
 * only on subscription, on the subscribing thread. The address is rebuilt for every call. An
 * IOException from the geocoder becomes an onError rather than a fallback location.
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

class GetUserLocationUseCase @Inject constructor(private val appContext: Context,
                                                 @param:WorkerQualifier workerScheduler: Scheduler,
                                                 @param:ResultQualifier resultScheduler: Scheduler) : UseCase<UserEntity, GooglePlace.Location>(workerScheduler, resultScheduler) {

    override protected fun create(input: UserEntity): Observable<GooglePlace.Location> {
        return Single.defer {
            Single.fromCallable {
                // Falls back to 0,0 when the E911 address can't be geocoded
                val location = GooglePlace.Location()
                location.latitude = "0"
                location.longitude = "0"
                val geocoder = Geocoder(appContext, Locale.US)
                val address = input.e911Address
                // Null parts are appended as the text "null". With no e911Address at all, the
                // query is "null, null, null, null". The trailing 1 asks for at most one match.
                val lists = geocoder.getFromLocationName(StringBuilder().append(address?.street1).append(", ")
                        .append(address?.city).append(", ")
                        .append(address?.state).append(", ")
                        .append(address?.zip).toString(), 1)

                // The result list may be null or empty when nothing matches.
                if (lists != null && !lists.isEmpty()) {
                    location.latitude = lists[0].latitude.toString()
                    location.longitude = lists[0].longitude.toString()
                }
                Logger.i("requestLocation", "Location: lat: ${location.latitude} long: ${location.longitude}")
                location
            }
        }.toObservable()
    }
}
