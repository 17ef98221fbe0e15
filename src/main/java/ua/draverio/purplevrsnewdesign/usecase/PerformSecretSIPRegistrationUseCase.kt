/*
 * Registers a device over SIP by device id and domain and reports the outcome as a Result value.
 * Each subscription runs the manager call once inside a deferred Completable. Completion maps to
 * SUCCESS, and any failure maps to ERROR carrying the throwable, so subscribers never receive
 * onError from this use case.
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

class PerformSecretSIPRegistrationUseCase @Inject constructor(
    private val sipRegistrationManager: ISIPRegistrationManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<PerformSecretSIPRegistrationUseCase.State.Params, PerformSecretSIPRegistrationUseCase.State.Result>(
    workerScheduler,
    resultScheduler
) {
    sealed class State {

        /**
         * Both values are handed unchanged to performDeviceSipRegistration.
         */
        data class Params(
            val deviceId: String,
            val sipDomain: String
        )

        /**
         * error stays null for SUCCESS and holds the caught throwable for ERROR.
         */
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
                // An exception thrown here becomes an ERROR result through onErrorResumeNext
                // rather than failing the stream.
                sipRegistrationManager.performDeviceSipRegistration(
                    deviceId = input.deviceId,
                    sipDomain = input.sipDomain
                )
            }
        }.toSingleDefault(State.Result(State.Result.Status.SUCCESS))
            .onErrorResumeNext { throwable ->
                Single.just(State.Result(State.Result.Status.ERROR, throwable))
            }
            .toObservable()
    }
}
