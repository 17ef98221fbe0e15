/*
 * A subset of the contact and blocked-number calls of IContactDataSource with the same signatures,
 * except that getContactsAssembled returns a Flowable instead of an Observable. It has no
 * favourites, server-id, String-id, single-contact add, number add, number update or number read
 * calls.
 */
package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.ContactWithNumbers
import us.dorvobex.core.database.entity.Number

/**
 * The user's contacts and blocked numbers, kept in the local database; the contact list is
 * observed, so it emits again on every change.
 */
interface IContactRepository {

    fun getContactsAssembled(userId: Long): Flowable<List<Contact>>

    fun searchContacts(userId: Long, query: String, isFavorite: Boolean): Single<List<ContactWithNumbers>>

    fun searchContactByNumber(userId: Long, number: String): Single<List<Contact>>

    fun getContactAssembled(contactId: Long): Single<Contact>

    /**
     * Contacts are added only as a list here, so a single contact goes in as a one-item list.
     */
    fun addContact(contacts: List<Contact>): Single<List<Long>>

    fun updateContact(contact: Contact): Single<Long>

    fun updateContact(contacts: List<Contact>): Single<Long>

    fun removeContact(contactId: Long): Completable

    fun removeContact(contact: List<Contact>): Single<Long>

    fun removeNumber(numbers: List<Number>): Single<Long>

    fun removeNumber(numberId: Long): Completable

    fun getBlockedNumbers(userId: Long): Flowable<List<BlockedNumberEntity>>

    fun removeAllBlockedNumbers(userId: Long): Single<Long>

    fun removeBlockedNumber(number: String): Completable

    fun addBlockedNumber(entity: BlockedNumberEntity): Single<Long>

    fun addBlockedNumber(entities: List<BlockedNumberEntity>): Single<List<Long>>
}
