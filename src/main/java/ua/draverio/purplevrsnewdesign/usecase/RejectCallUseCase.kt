/*
 * Rejects an incoming call, identified by its integer handle, and gives the call manager a user
 * rejection as the reason.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ICallManager

/**
 * Use case that rejects incoming call
 */
class RejectCallUseCase @Inject constructor(private val callManager: ICallManager,
                                            @WorkerQualifier workerScheduler: Scheduler,
                                            @ResultQualifier resultScheduler: Scheduler)
    : CompletableUseCase<Int>(workerScheduler, resultScheduler) {

    /**
     * The rejection runs only on subscription. An exception from rejectCall surfaces as the
     * Completable's error.
     */
    override fun create(input: Int): Completable = Completable.fromAction {
        callManager.rejectCall(input, ICallManager.RejectionReason.UserRejectCall)
    }
}
