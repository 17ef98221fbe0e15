/*
 * Works out which entries of a contacts index bar have contacts. It first stores the current
 * user's contacts sort type in sortContactsBy. Each emission of the user's assembled contacts is
 * then mapped to a 29-slot BooleanArray. When the sort type is 0, the letter slots and slot 28
 * test the first name; otherwise they test the last name. Slot 1 is true when any contact has a
 * favorite number.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.utils.isFirstCharSpecialCharacterOrNumber

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IUserRepository

class GetAvailableLettersStatesUseCase @Inject constructor(
    private val contactsRepository: IContactRepository,
    private val userRepository: IUserRepository
) {

    /**
     * This field is overwritten from the user settings on each execute, before any array is built.
     * Any value other than 0 selects last-name matching.
     */
    var sortContactsBy: Int = 0

    fun execute(): Flowable<BooleanArray> {
        return userRepository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                userRepository.getUserSettings(it.id)
                    .map { settings ->
                        sortContactsBy = settings!!.contactsSortType
                        it.id
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapPublisher { contactsRepository.getContactsAssembled(it) }
            .map { contactsList ->
                // 0: any contacts, 1: favorites, 2..27: letters A-Z, 28: special characters or numbers
                val states = BooleanArray(29)
                for (i in 0 until 26) {
                    // For i = 0 this gives "A", stored at states[2]. For i = 25 it gives "Z",
                    // stored at states[27]. Both sides are lowercased, so matching ignores case.
                    val letter = ('a' + i).toString().toUpperCase()
                    states[i + 2] = if (sortContactsBy == 0) {
                        contactsList.find {
                            // A contact with a null first name (or last name, when sorting by it)
                            // matches no letter.
                            it.firstName?.toLowerCase()?.startsWith(letter.toLowerCase()) == true
                        } != null
                    } else {
                        contactsList.find {
                            it.lastName?.toLowerCase()?.startsWith(letter.toLowerCase()) == true
                        } != null
                    }
                }
                states[1] = contactsList.find { contact ->
                    contact.numbers?.find { it.isFavorite } != null
                } != null
                states[28] = contactsList.find { contact ->
                    if (sortContactsBy == 0) {
                        contact.firstName?.toLowerCase()?.isFirstCharSpecialCharacterOrNumber() == true
                    } else {
                        contact.lastName?.toLowerCase()?.isFirstCharSpecialCharacterOrNumber() == true
                    }
                } != null
                // Slot 0 is true for any non-empty list, even when every name is null and no other
                // slot is set.
                states[0] = contactsList.isNotEmpty()
                states
            }
    }
}
