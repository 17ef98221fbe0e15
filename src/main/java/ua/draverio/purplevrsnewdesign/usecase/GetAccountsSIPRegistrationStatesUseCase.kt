/*
 * Reads the current SIP registration states from the registration manager, copies them into a
 * list, and emits that list once as an Observable on the schedulers given to the base use case.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.models.sip.SIPRegistrationState

class GetAccountsSIPRegistrationStatesUseCase @Inject constructor(
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler,
        private val sipRegistrationManager: ISIPRegistrationManager
) : SimpleUseCase<List<SIPRegistrationState>>(workerScheduler, resultScheduler) {
    override fun create(): Observable<List<SIPRegistrationState>> {
        // toList copies the collection from the single result into a List before it is converted
        // to an Observable.
        return sipRegistrationManager.getSIPRegistrationStates().map { it.toList() }.toObservable()
    }
}
