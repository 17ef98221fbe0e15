/*
 * Exposes the repository's remembered users as an Observable through the SimpleUseCase base, which
 * takes the injected schedulers. Each emission is the whole UserEntity list that
 * getRememberedUsers produces.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class GetRememberedUsersListUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler,
    private val userRepository: IUserRepository
) : SimpleUseCase<List<UserEntity>>(workerScheduler, resultScheduler) {

    override fun create(): Observable<List<UserEntity>> =
        userRepository.getRememberedUsers().toObservable()

}
