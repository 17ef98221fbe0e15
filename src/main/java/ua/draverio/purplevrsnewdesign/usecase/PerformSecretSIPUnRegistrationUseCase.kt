/*
 * Unregisters the device from SIP and reports the outcome as a Result value rather than an error
 * signal. Each subscription runs performDeviceUnregistering once inside a deferred Completable.
 * Completion yields SUCCESS with no error, and a thrown exception yields ERROR holding that
 * throwable.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ISIPRegistrationManager

class PerformSecretSIPUnRegistrationUseCase @Inject constructor(
    private val sipRegistrationManager: ISIPRegistrationManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<PerformSecretSIPUnRegistrationUseCase.State.Params,
        PerformSecretSIPUnRegistrationUseCase.State.Result>(workerScheduler, resultScheduler) {
    sealed class State {

        /**
         * Params carries no fields and create never reads it, so every instance leads to the same
         * call.
         */
        class Params()

        data class Result(
            val status: Status,
            val error: Throwable? = null
        ) {
            enum class Status {
                SUCCESS,
                ERROR
            }
        }
    }

    override fun create(input: State.Params): Observable<State.Result> {
        return Completable.defer {
            Completable.fromAction {
                // The call takes no arguments, so the manager alone decides which device
                // registration is removed.
                sipRegistrationManager.performDeviceUnregistering()
            }
        }.toSingleDefault(State.Result(State.Result.Status.SUCCESS))
            .onErrorResumeNext { throwable ->
                Single.just(State.Result(State.Result.Status.ERROR, throwable))
            }
            .toObservable()
    }
}
