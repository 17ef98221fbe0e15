/*
 * Removes a user from local storage through the repository and logs the username once removal
 * completes.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable

import javax.inject.Inject

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

class RemoveUserUseCase @Inject constructor(
    private val userRepository: IUserRepository
) {

    fun execute(user: UserEntity): Completable {
        return userRepository.removeUser(user)
                .doOnComplete {
                    Logger.i(TAG, "removed from local storage user: ${user.username}")
                }
    }

    companion object {
        const val TAG = "RemoveUserUseCase"
    }
}
