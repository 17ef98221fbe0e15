/*
 * Saves a mail-list view mode for the current user. The user's settings are loaded, their
 * videoMailViewType is set to the given value, and the settings are saved back. The worker and
 * result schedulers are passed to the CompletableUseCase base.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.CompletableUseCase
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserSettingsEntity

class SetMailsListModeUseCase @Inject constructor(
    private val mUserRepository: IUserRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler) : CompletableUseCase<Int>(workerScheduler, resultScheduler) {

    companion object {
        const val TAG: String = "SetMailsListModeUseCase"
    }

    override fun create(input: Int): Completable {
        val userSettings = getCurrentUserSettings()
        // The loaded settings object is changed in place and then saved, so the write keeps every
        // other field as it was loaded.
        return userSettings.flatMapCompletable { userSettingsEntity ->
            userSettingsEntity.videoMailViewType = input
            updateUserSettings(userSettingsEntity)
        }
    }

    private fun getCurrentUserSettings(): Single<UserSettingsEntity> {
        // getCurrentUser is subscribed on the io scheduler, and the user's id then keys the
        // settings lookup.
        return mUserRepository
            .getCurrentUser()
            .subscribeOn(Schedulers.io())
            .flatMap { user -> mUserRepository.getUserSettings(user.id) }
    }

    fun updateUserSettings(userSettingsEntity: UserSettingsEntity): Completable {
        return mUserRepository.updateUserSettings(userSettingsEntity)
    }
}
