/*
 * Deletes or deactivates a stored user, chosen by rememberMe: remembered users are rewritten with
 * flags, and others are removed outright.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable

import javax.inject.Inject

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class RemoveOrDiactivateUserUseCase @Inject constructor(
    private val userRepository: IUserRepository
) {

    fun execute(user: UserEntity): Completable {
        // Remembered users are kept locally and only flagged as inactive and deleted
        return if (user.rememberMe) {
            // The flags are set on the caller's object when execute runs, even if the returned
            // Completable is never subscribed.
            user.isActive = false
            user.isDeleted = true
            userRepository.updateUser(user)
        } else {
            userRepository.removeUser(user)
        }
    }

}
