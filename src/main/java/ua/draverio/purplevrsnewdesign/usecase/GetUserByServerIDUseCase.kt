/*
 * Finds the user whose serverId equals the input by scanning the repository's user list. The
 * injected worker and result schedulers are passed to the UseCase base.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class GetUserByServerIDUseCase @Inject constructor(private val userRepository: IUserRepository,
                                                   @param:WorkerQualifier workerScheduler: Scheduler,
                                                   @param:ResultQualifier resultScheduler: Scheduler) : UseCase<Long, UserEntity>(workerScheduler, resultScheduler) {
    override protected fun create(input: Long): Observable<UserEntity> {
        // firstOrError takes only the first list emitted, so later updates are ignored. If no user
        // matches, filter yields an empty Maybe and the Observable completes without emitting. If
        // several users share the serverId, list[0] picks the first in repository order.
        return userRepository.getUsersList()
                .firstOrError()
                .map { list ->
                    list.filter {
                        (it.serverId == input)
                    }
                }
                .filter { list ->
                    !list.isEmpty()
                }
                .map { list ->
                    list[0]
                }
                .toObservable()
    }
}
