/*
 * Exposes the SDK manager's stream of API events as a parameterless use case, handing the injected
 * worker and result schedulers to the base class.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.models.sip.APIEvent

class ObserveAPIEventsUseCase @Inject constructor(
        private val sdkManager: ISDKManager,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : SimpleUseCase<APIEvent>(workerScheduler, resultScheduler) {

    /**
     * The SDK stream is returned unchanged, so it emits, completes or fails exactly as the SDK
     * manager's observable does.
     */
    override fun create(): Observable<APIEvent> = sdkManager.getAPIEvents()

    companion object {
        const val TAG = "ObserveUserChanges"
    }
}
