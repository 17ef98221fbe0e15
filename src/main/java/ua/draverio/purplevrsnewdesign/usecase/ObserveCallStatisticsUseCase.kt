/*
 * Polls statistics for one call at a fixed interval while that call stays connected, emitting each
 * snapshot as an Observable. A tick stream ends normally as soon as a state check finds the call
 * not connected. Each tick that passes re-checks the state before reading statistics, so a
 * disconnect between the two checks becomes an error instead. Results are moved to the IO
 * scheduler, and completion and errors are logged.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.core.models.sip.CallStatistics
import us.dorvobex.core.util.Logger

class ObserveCallStatisticsUseCase @Inject constructor(
    private val callManager: ICallManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<ObserveCallStatisticsUseCase.Params, CallStatistics>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Observable<CallStatistics> {

        // With a delay of 0 the first tick fires at once, so an interval of 500 gives ticks at 0,
        // 500, 1000 ms and so on.
        val currentCallUpdatePeriodic =
            Flowable.interval(0, input.intervalMilliseconds, TimeUnit.MILLISECONDS)
                .takeWhile {
                    // blockingFirst holds the ticking thread until the call lookup emits, and the
                    // first non-connected result completes the stream without an error.
                    callManager.getCall(input.callHandle).blockingFirst().callState == CallState.CallConnected
                }
                .doOnNext { Logger.i("ObserveCallStatisticsUseCase","tick: $it") }
                .flatMapSingle {
                    // defer runs the check again for each tick, when the Single is subscribed.
                    return@flatMapSingle Single.defer {

                        if (callManager.getCall(input.callHandle).blockingFirst().callState == CallState.CallConnected){
                            Single.just(callManager.getCallStatistics(input.callHandle))
                        } else {
                            Single.error(IllegalStateException("Call was disconnected"))
                        }
                    }
                }
                .observeOn(Schedulers.io())


       return currentCallUpdatePeriodic.toObservable().doOnError {
            Logger.e("ObserveCallStatisticsUseCase", "doOnError error: ${it.message}")
        }.doOnComplete { Logger.i("ObserveCallStatisticsUseCase", "doOnComplete") }

    }

     /**
      * intervalMilliseconds sets the spacing between ticks.
      */
     class Params(
         val callHandle: Int,
         val intervalMilliseconds: Long
    )

    companion object{
        const val TAG = "ObserveCallStatisticsUseCase"
    }
}
