/*
 * Saves a UserEntity through the user repository and returns its Completable as is, so the caller
 * subscribes and chooses the threads.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable

import javax.inject.Inject

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class UpdateUserLocallyUseCase @Inject constructor(private val userRepository: IUserRepository) {
    companion object {
        const val TAG = "UpdateUserUseCase"
    }

    fun execute(user: UserEntity): Completable = userRepository.updateUser(user)
}
