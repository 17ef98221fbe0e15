/*
 * Exposes the repository's stream of the current user as an Observable, subscribing upstream on
 * the worker scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class ObserveCurrentUserUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    @WorkerQualifier private val workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : SimpleUseCase<UserEntity>(
    workerScheduler = workerScheduler,
    resultScheduler = resultScheduler
) {

    override fun create(): Observable<UserEntity> {
        return userRepository.observeCurrentUser()
            .subscribeOn(workerScheduler)
            .toObservable()
    }
}
