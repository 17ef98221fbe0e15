package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.util.Logger

class ObserveUserSettingsUseCase @Inject constructor(
        private val userRepository: IUserRepository,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler
) : UseCase<Long, UserSettingsEntity>(workerScheduler, resultScheduler) {

    companion object {
        /**
         * This tag has the same value as the one in ObserveUserChangesUseCase, so logs from both
         * classes appear under one tag.
         */
        const val TAG = "ObserveUserChanges"
    }

    /**
     * Unlike ObserveUserChangesUseCase, missing settings do not fail the stream. Callers get a
     * placeholder whose userId is -1.
     */
    override fun create(input: Long): Observable<UserSettingsEntity> {
        return getUserSettings(input)
    }


    private fun getUserSettings(userId: Long): Observable<UserSettingsEntity> = userRepository
            .observeUserSettings(userId)
            .map {
                // filter list and find an entity which user id equals requested user id
                val filtered = it.filter { it.userId == userId }

                // if list is empty throw an exception
                if (filtered.isEmpty()) throw IllegalStateException("User Settings not found")

                // else return first element of filtered list
                filtered[0]
            }.toObservable().onErrorReturn {
                // return empty UserSettingsEntity to detect that we couldn't get UserSettingsEntity from database
                UserSettingsEntity().apply {
                    this.userId = -1
                }
            }.doOnNext {
                Logger.i(TAG, "ObserveUserChangesUseCase.getUserSettings: changed")
            }
}
