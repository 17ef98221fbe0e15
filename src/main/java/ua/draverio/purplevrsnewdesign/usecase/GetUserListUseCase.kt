/*
 * Supplies the repository's full user list as an Observable through the SimpleUseCase base, which
 * receives the injected worker and result schedulers.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class GetUserListUseCase @Inject constructor(@param:WorkerQualifier workerScheduler: Scheduler,
                                             @param:ResultQualifier resultScheduler: Scheduler,
                                             private val userRepository: IUserRepository) : SimpleUseCase<List<UserEntity>>(workerScheduler, resultScheduler) {
    override protected fun create(): Observable<List<UserEntity>> {
        // In RxJava the subscribeOn nearest the source decides where subscription happens. So this
        // io pool wins over any subscribeOn the base adds later.
        return userRepository.getUsersList().subscribeOn(Schedulers.io())
                .toObservable()
    }
}
