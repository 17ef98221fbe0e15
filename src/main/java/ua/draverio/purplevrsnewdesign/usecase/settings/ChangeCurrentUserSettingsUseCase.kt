/*
 * Applies a caller-supplied transform to the current user's settings. It loads the current user on
 * the io scheduler, reads that user's settings, and saves the transformed copy. When the update
 * completes, it emits the user.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserSettingsEntity

class ChangeCurrentUserSettingsUseCase @Inject constructor(private val userRepository: IUserRepository) {

    fun execute(supplier: (UserSettingsEntity) -> UserSettingsEntity): Single<UserEntity> {

        return userRepository.getCurrentUser().subscribeOn(Schedulers.io())
            .flatMap { user ->
                userRepository.getUserSettings(user.id).subscribeOn(Schedulers.io())
                    .flatMapCompletable { userRepository.updateUserSettings(supplier(it!!)) }
                    .toSingleDefault(user)
            }
    }

    companion object {
        const val TAG = " ChangeCurrentUserSettings"
    }
}
