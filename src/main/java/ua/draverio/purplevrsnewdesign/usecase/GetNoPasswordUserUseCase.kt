/*
 * Emits every stored user whose typed password is null or empty, one user per item, from the lists
 * the user repository provides.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class GetNoPasswordUserUseCase @Inject constructor(
        private val userRepository: IUserRepository,
        @WorkerQualifier private val workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : SimpleUseCase<UserEntity>(workerScheduler, resultScheduler) {

    override fun create(): Observable<UserEntity> =
            userRepository.getUsersList().flatMapIterable {
                it
            }.filter {
                it.userTypedPassword.isNullOrEmpty()
            }.subscribeOn(workerScheduler)
                    .toObservable()
}
