/*
 * Wraps sending one DTMF tone string through the call manager as a Completable, with worker and
 * result schedulers handed to CompletableUseCase.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ICallManager

class SendDTMFToneUseCase @Inject constructor(
    private val callManager: ICallManager,
    @WorkerQualifier
    workerScheduler: Scheduler,
    @ResultQualifier
    resultScheduler: Scheduler
) : CompletableUseCase<String>(
    workerScheduler,
    resultScheduler
) {
    override fun create(input: String): Completable {
        // fromAction delays the send until subscription, and each subscription sends the tone
        // again.
        return Completable.fromAction {
            callManager.sendDTMFTone(input)
        }
    }
}
