/*
 * Looks up whether a named feature is enabled in the environment the app is currently set to,
 * optionally for a specific user.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.IFeatureConfigRepository

class FeatureConfigUseCase @Inject constructor(
    private val environmentRepository: IEnvironmentRepository,
    private val featureConfigRepository: IFeatureConfigRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<FeatureConfigUseCase.Params, Boolean>(workerScheduler, resultScheduler) {

    data class Params(val featureName: String, val username: String? = null)

    override fun create(input: Params): Observable<Boolean> {
        /**
         * defer delays reading the current environment until subscription, so each subscription
         * uses the environment active at that time, not the one active when create ran. A null
         * username is passed to the repository unchanged.
         */
        return Single.defer {
            featureConfigRepository.getFeatureState(
                environmentRepository.getCurrentEnvironment(),
                input.featureName,
                input.username
            )
        }.toObservable()

    }

}
