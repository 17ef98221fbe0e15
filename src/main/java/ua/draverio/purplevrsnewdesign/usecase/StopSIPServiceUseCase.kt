/*
 * Stops the SDK through a Completable whose action runs only when subscribed; the worker and
 * result schedulers go unchanged to ActionUseCase.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ISDKManager

class StopSIPServiceUseCase @Inject constructor(
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler,
        private val sdkManager: ISDKManager
) : ActionUseCase(workerScheduler, resultScheduler) {

    override fun create(): Completable = Completable.fromAction { sdkManager.stopSdk() }
}
