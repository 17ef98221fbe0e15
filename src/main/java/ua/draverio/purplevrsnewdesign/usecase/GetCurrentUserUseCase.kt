/*
 * Exposes the repository's current user as an Observable for SimpleUseCase. The upstream
 * subscription is placed on the worker scheduler here, and the same scheduler is also passed to
 * the base class. Each emission from the repository passes straight through toObservable.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class GetCurrentUserUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    @WorkerQualifier private val workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : SimpleUseCase<UserEntity>(workerScheduler, resultScheduler) {

    override fun create(): Observable<UserEntity> = userRepository
        .getCurrentUser()
        .subscribeOn(workerScheduler)
        .toObservable()
}
