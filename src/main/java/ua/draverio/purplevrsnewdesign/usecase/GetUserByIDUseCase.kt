/*
 * Wraps the repository's lookup of a user by local ID as an Observable, with no schedulers of its
 * own applied.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable

import javax.inject.Inject

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity

class GetUserByIDUseCase @Inject constructor(private val userRepository: IUserRepository) {
    fun execute(userID: Long): Observable<UserEntity> {
        return userRepository.getUser(userID).toObservable()
    }
}
