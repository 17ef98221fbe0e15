/*
 * Starts the SDK through the SDK manager as a Completable, with worker and result schedulers
 * handed to ActionUseCase.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISDKManager

class StartSIPServiceUseCase @Inject constructor(
        @WorkerQualifier
        workerScheduler: Scheduler,
        @ResultQualifier
        resultScheduler: Scheduler,
        private val sdkManager: ISDKManager
) : ActionUseCase(workerScheduler, resultScheduler) {

    override fun create(): Completable {
        // startSdk runs only when the Completable is subscribed, and runs again on each new
        // subscription.
        return Completable.defer {
            Completable.fromAction {
                sdkManager.startSdk()
            }
        }
    }
}
