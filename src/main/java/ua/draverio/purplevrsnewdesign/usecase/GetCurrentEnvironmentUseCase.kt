/*
 * Emits the repository's current environment once, as an Observable for SimpleUseCase.
 * Single.defer delays the work until subscription, and fromCallable calls getCurrentEnvironment
 * again for each subscriber. An exception thrown by the repository reaches the subscriber as an
 * error signal.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.models.Environment

class GetCurrentEnvironmentUseCase @Inject constructor(
    private val environmentRepository: IEnvironmentRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : SimpleUseCase<Environment>(workerScheduler, resultScheduler) {

    override fun create(): Observable<Environment> {
        return Single.defer {
            Single.fromCallable(environmentRepository::getCurrentEnvironment)
        }.toObservable()
    }

}
