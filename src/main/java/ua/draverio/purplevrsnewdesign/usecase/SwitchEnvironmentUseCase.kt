/*
 * Turns a typed code into either an environment switch or a labs-mode toggle, and emits a Result
 * rather than an error. The code is first checked against the available environments and the labs
 * code, and then the matching branch runs. The toggle flips the stored labs flag. A switch stores
 * the chosen environment, runs network setup and names the environment. Any failure along the way,
 * including an unknown code, ends as Result(false).
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.models.Environment
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.NetworkConstants

class SwitchEnvironmentUseCase @Inject constructor(
        internal val environmentRepository: IEnvironmentRepository,
        internal val networkManager: INetworkManager,
    internal  val settingsManager: ISettingsRepository,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler
) : UseCase<String, SwitchEnvironmentUseCase.Companion.Result>(workerScheduler, resultScheduler) {

    companion object {
        /**
         * isSwitched is true on each successful branch. environmentName holds a display name or
         * the labs state text, and stays empty on failure.
         */
        data class Result(val isSwitched: Boolean, val environmentName: String = "")
    }

    // Entering this code toggles labs mode instead of switching the environment
    private val LABS_MODE = "5952438"

    sealed class SwitchEnvironmentException : Exception() {
        object EnvironmentNotFound : SwitchEnvironmentException()
    }

    /**
     * The environment list is read twice, once in validate and again in the lookup below. Both use
     * the same match, so a code that passes validation resolves unless the list changes in
     * between.
     */
    override fun create(input: String): Observable<Result> = Observable.just(input)
            .doOnNext {
                if (!validate(it)) throw SwitchEnvironmentException.EnvironmentNotFound
            }
            .flatMap { code ->
                if (code == LABS_MODE) {
                    // Example: if labs mode is currently off, it is set on and the result reads
                    // "Labs mode: true". Both the read and the write run on the io scheduler.
                    settingsManager.isLabsModeOn()
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                            .flatMap { currentState ->
                                settingsManager.setLabsModeState(!currentState)
                                        .subscribeOn(Schedulers.io())
                                        .andThen(Observable.just(Result(true, "Labs mode: ${!currentState}")))
                            }
                } else {
                    Observable.fromCallable {
                        environmentRepository.getAvailableEnvironments()
                                .firstOrNull { it.environmentCode.contains(code) }
                                ?: throw SwitchEnvironmentException.EnvironmentNotFound
                    }
                            .flatMap { env: Environment ->
                                Observable.defer {
                                    // The environment is stored before networkManager.setup() is
                                    // called, so setup starts only once the new environment is
                                    // current.
                                    Observable.fromCallable {
                                        environmentRepository.setCurrentEnvironment(env)
                                        env
                                    }
                                }
                            }
                            .flatMap { env ->
                                networkManager.setup().toSingleDefault(env).toObservable()
                            }
                            .map {
                                Result(isSwitched = true, environmentName = environmentName(it))
                            }
                }
            }
            .onErrorReturn { Result(false) }

    /**
     * True if any environment code contains the input or the input is the labs code. When false,
     * create() throws, and onErrorReturn turns that into Result(false).
     */
    private fun validate(envCode: String) =
            environmentRepository.getAvailableEnvironments()
                    .firstOrNull { it.environmentCode.contains(envCode) } != null || LABS_MODE == envCode

    /**
     * Only the first entry of environmentCode is checked, against the constants in this order. The
     * first hit decides the name, and no hit gives an empty string.
     */
    internal fun environmentName(env: Environment): String = when {
        NetworkConstants.PROD_CODE.contains(env.environmentCode[0]) -> "Production"
        NetworkConstants.STAGING_CODE.contains(env.environmentCode[0]) -> "Staging"
        NetworkConstants.DEV_CODE.contains(env.environmentCode[0]) -> "Development"
        NetworkConstants.TEST_CODE.contains(env.environmentCode[0]) -> "Test"
        NetworkConstants.TRAINING_CODE.contains(env.environmentCode[0]) -> "Training"
        else -> ""
    }
}
