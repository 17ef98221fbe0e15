/*
 * Produces a stream of the current user's contacts, filtered by a selected letter and sorted by
 * name. It loads the current user and reads that user's settings, storing the sort mode in a
 * shared mutable field. It then streams the user's assembled contacts, and each new contact list
 * or letter change filters and sorts them again. Both the filter and the comparator read the sort
 * mode: 0 keys on first name, and any other value keys on last name.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import ua.draverio.purplevrsnewdesign.mappers.ContactMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.utils.isFirstCharSpecialCharacterOrNumber
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.Contact

class GetSortedContactsUseCase @Inject constructor(
    private val contactsRepository: IContactRepository,
    private val userRepository: IUserRepository
) {

    companion object {
        const val TAG = "GetSortedContacts"
    }

    /**
     * This field is set as a side effect of loading settings in execute, so it must be loaded
     * before the filter and comparator run.
     */
    var contactsSortType = 0

    fun execute(
        updateLetterSubject: Observable<String>,
        filteringLetter: () -> String
    ): Flowable<List<ContactItem>> {
        // combineLatest emits nothing until updateLetterSubject has emitted at least once. The
        // letter value itself is dropped because the filter calls filteringLetter() instead.
        return Flowable.combineLatest(
            userRepository.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { user ->
                    userRepository.getUserSettings(user.id)
                        .map {
                            // The !! makes a null settings value end the stream with an error.
                            contactsSortType = it!!.contactsSortType
                            user
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapPublisher { user -> contactsRepository.getContactsAssembled(user.id) },
            updateLetterSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged(),
            // Re-emit the contacts whenever the selected letter changes
            BiFunction<List<Contact>, String, List<Contact>> { contacts, _ -> contacts }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapSingle { contactsList ->
                fun safeLowerCase(source: String?): String? {
                    // Null and empty names both become null, so nullsLast puts them after named
                    // contacts. For example, "", "bob" and "Al" sort as "Al", "bob", then the
                    // empty one.
                    return if (source?.toLowerCase(Locale.ROOT)?.isEmpty() == false) {
                        source.toLowerCase(Locale.ROOT)
                    } else {
                        null
                    }
                }
                val comparator = if (contactsSortType == 0) {
                    compareBy<Contact, String?>(nullsLast(naturalOrder())) { safeLowerCase(it.firstName) }
                        .thenBy(nullsLast(naturalOrder())) { safeLowerCase(it.lastName) }
                } else {
                    compareBy<Contact, String?>(nullsLast(naturalOrder())) { safeLowerCase(it.lastName) }
                        .thenBy(nullsLast(naturalOrder())) { safeLowerCase(it.firstName) }
                }

                Observable.fromIterable(contactsList)
                    .filter { contact ->
                        val conditionString =
                            if (contactsSortType == 0) {
                                contact.firstName
                            } else {
                                contact.lastName
                            }
                        // "STAR" keeps contacts with any favorite number. Any key other than the
                        // three named ones keeps names that start with it, ignoring case, so "b"
                        // keeps "Bob".
                        when (filteringLetter()) {
                            "All" -> true
                            "STAR" -> contact.numbers?.any { it.isFavorite }
                                ?: false
                            "HASH_TAG" -> conditionString?.isFirstCharSpecialCharacterOrNumber()
                                ?: false
                            else -> conditionString?.toLowerCase()?.startsWith(filteringLetter().toLowerCase())
                                ?: false
                        }
                    }
                    .sorted(comparator)
                    .toList()
            }.map { ContactMapper(NumberMapper()).map(it) }
    }

}
