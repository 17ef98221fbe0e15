/*
 * Wraps the registration manager's event stream as an Observable, with no schedulers of its own
 * because it extends no base use case.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable

import javax.inject.Inject

import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.models.sip.SDKRegistrationEvent

class ObserveSIPRegistrationEventsUseCase @Inject constructor(
    private val sipRegistrationManager: ISIPRegistrationManager
) {

    fun execute(): Observable<SDKRegistrationEvent> {
        return sipRegistrationManager.getRegistrationEvents().toObservable()
    }


}
