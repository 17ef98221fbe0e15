/*
 * Stores a new language for the signed-in user by loading the current user, fetching that user's
 * settings by id, overwriting language with the input, logging it and saving the record. Unlike
 * the microphone and camera use cases it does not extend CompletableUseCase. execute returns the
 * chain subscribed on the io scheduler and sets no observeOn.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserSettingsEntity
import us.dorvobex.core.util.Logger

class SetLanguageUseCase @Inject constructor(
    private val userRepository: IUserRepository
) {
    fun execute(input: String): Completable {
        return getCurrentUserSettings()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { userSettings ->
                userSettings.language = input
                // The log line is written before the save starts, so it shows even when
                // updateUserSettings fails.
                Logger.i(TAG, ": set lang:  $input")
                updateUserSettings(userSettings)
            }
    }

    private fun getCurrentUserSettings(): Single<UserSettingsEntity> {
        return userRepository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .flatMap { user -> userRepository.getUserSettings(user.id) }
    }

    fun updateUserSettings(userSettingsEntity: UserSettingsEntity): Completable =
        userRepository.updateUserSettings(userSettingsEntity)

    companion object {
        const val TAG = "SetLanguageUseCase"
    }
}
