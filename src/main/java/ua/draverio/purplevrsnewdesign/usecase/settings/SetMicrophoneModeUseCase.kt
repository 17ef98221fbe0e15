/*
 * Turns the microphone on or off for the signed-in user by loading the current user, fetching that
 * user's settings record by id, writing the input into micOn and saving the whole record back. The
 * worker and result schedulers go to the CompletableUseCase base, and the user lookup is
 * subscribed on the io scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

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

class SetMicrophoneModeUseCase @Inject constructor(
    private val mUserRepository: IUserRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<Boolean>(workerScheduler, resultScheduler) {

    override fun create(input: Boolean): Completable {
        // A failed user or settings lookup skips the flatMap and ends the Completable with that
        // error, so nothing is written.
        return getCurrentUserSettings()
            .flatMapCompletable { userSettings ->
                userSettings.micOn = input
                updateUserSettings(userSettings)
            }
    }

    private fun getCurrentUserSettings(): Single<UserSettingsEntity> {
        return mUserRepository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .flatMap { user -> mUserRepository.getUserSettings(user.id) }
    }

    fun updateUserSettings(userSettingsEntity: UserSettingsEntity): Completable =
        mUserRepository.updateUserSettings(userSettingsEntity)

    companion object {
        const val TAG = "SetCameraPrivacyModeUseCase"
    }
}
