/*
 * Turns the camera privacy flag on or off for the signed-in user by loading the current user,
 * fetching that user's settings record by id, writing the input into videoOn and saving the whole
 * record back. The worker and result schedulers go to the CompletableUseCase base, while the user
 * lookup itself is subscribed on the io scheduler.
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

class SetCameraPrivacyModeUseCase @Inject constructor(
    private val mUserRepository: IUserRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<Boolean>(workerScheduler, resultScheduler) {

    override fun create(input: Boolean): Completable {
        // If either lookup fails, the flatMap never runs and the returned Completable ends with
        // that error, so nothing is saved.
        return getCurrentUserSettings()
            .flatMapCompletable { userSettings ->
                userSettings.videoOn = input
                updateUserSettings(userSettings)
            }
    }

    private fun getCurrentUserSettings(): Single<UserSettingsEntity> {
        // getUserSettings runs only after the user arrives, keyed by that user's id.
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
