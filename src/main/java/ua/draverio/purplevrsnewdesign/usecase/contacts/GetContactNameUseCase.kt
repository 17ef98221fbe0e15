/*
 * Resolves the display name of the first contact that matches a number for a user, as a Maybe that
 * completes empty when nothing matches.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import android.content.Context

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.mappers.ContactMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IUserRepository

class GetContactNameUseCase @Inject constructor(val context: Context,
                                                val userRepository: IUserRepository,
                                                val contactRepository: IContactRepository) {
    fun execute(input: Input): Maybe<String> {
        return userRepository.getUser(input.userId).subscribeOn(Schedulers.io())
                .flatMap { currentUser -> contactRepository.searchContactByNumber(currentUser.id, input.number) }
                .subscribeOn(Schedulers.io())
                .filter { !it.isEmpty() }
                .map { ContactMapper(NumberMapper()).map(it[0]) }
                .map { it.displayName }
    }

    data class Input(val number: String, val userId: Long)
}
