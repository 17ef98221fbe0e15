/*
 * Exposes the registration manager's stream of registration-state arrays as an Observable. The
 * schedulers are only passed to the base class, and create does not apply them.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.models.sip.SIPRegistrationState

class ObserveSIPRegistrationStateUseCase @Inject constructor(
    private val sipRegistrationManager: ISIPRegistrationManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : SimpleUseCase<Array<SIPRegistrationState>>(workerScheduler, resultScheduler) {

    override fun create(): Observable<Array<SIPRegistrationState>> {
        // Each emission is a whole array as the manager delivers it.
        return sipRegistrationManager.getSIPRegistrationStates().toObservable()
    }
}
