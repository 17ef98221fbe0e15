/*
 * Clears the user's typed password and saves the user through the repository.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable

import javax.inject.Inject

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class RemoveUserPasswordUseCase @Inject constructor(
    private val userRepository: IUserRepository
) {

    fun execute(user: UserEntity): Completable {
        // The field is cleared on the given object at call time, before the returned Completable
        // is subscribed.
        user.userTypedPassword = null

        return userRepository.updateUser(user)
    }

    companion object {
        const val TAG = "RemoveUserPasswordUseCase"
    }

}
