/*
 * Accepts an incoming call: the returned Completable calls callManager.acceptCall for the given
 * handle once subscribed, with both schedulers handed to CompletableUseCase.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ICallManager

class AcceptCallUseCase @Inject constructor(
    private val callManager: ICallManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<AcceptCallUseCase.Input>(workerScheduler, resultScheduler) {

    /**
     * fromAction runs nothing until subscription, and an exception thrown by acceptCall reaches
     * the subscriber as onError.
     */
    override fun create(input: Input): Completable =
        Completable.fromAction {
            // 7 = combined call type flags (up to text media)
            callManager.acceptCall(input.callHandle, 7)
        }

    data class Input(val callHandle: Int)
}
