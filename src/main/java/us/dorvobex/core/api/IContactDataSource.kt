/*
 * Declares reads and writes for contacts, their numbers and blocked numbers, keyed by user id,
 * contact id, server id or number string. Single-result reads return Single, and contact and
 * blocked lists come as Observable or Flowable streams. Writes return Single with Long results, or
 * Completable when removing by id. Many writes are overloaded to take one item, a list or an id.
 */
package us.dorvobex.core.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.ContactWithNumbers
import us.dorvobex.core.database.entity.Number

/**
 * A source of contacts, their numbers and the blocked numbers of a user.
 */
interface IContactDataSource {

    fun getContactsAssembled(userId: Long): Observable<List<Contact>>

    fun searchContacts(userId: Long, query: String, isFavorite: Boolean): Single<List<ContactWithNumbers>>

    fun getFavoriteContactsAssembled(userId: Long): Observable<List<Contact>>

    fun searchContactByNumber(userId: Long, number: String): Single<List<Contact>>

    fun getContactByServerId(serverId: Long): Single<Contact>

    fun getContactAssembledByServerId(serverId: Long): Single<ContactWithNumbers>

    fun getContactAssembled(contactId: Long): Single<Contact>

    /**
     * This overload takes the contact id as a String, alongside the Long overload above.
     */
    fun getContactAssembled(contactId: String): Single<Contact>

    fun addContact(contact: Contact): Single<Long>

    fun addContact(contacts: List<Contact>): Single<List<Long>>

    fun updateContact(contact: Contact): Single<Long>

    fun updateContact(contacts: List<Contact>): Single<Long>

    fun removeContact(contactId: Long): Completable

    fun removeContact(contact: Contact): Single<Long>

    fun removeContact(contact: List<Contact>): Single<Long>

    fun removeAllContacts(userId: Long): Single<Long>

    /**
     * Unlike the contact reads, this one takes no user id.
     */
    fun getAllNumbers(): Single<List<Number>>

    fun getNumber(numberId: Long): Single<Number>

    fun removeNumber(number: Number): Single<Long>

    fun removeNumber(numbers: List<Number>): Single<Long>

    fun removeNumber(numberId: Long): Completable

    fun updateNumber(number: Number): Single<Long>

    fun updateNumber(numbers: List<Number>): Single<Long>

    fun addNumber(numberEntity: Number): Single<Long>

    /**
     * Blocked numbers come as a Flowable, while the contact lists here are Observable.
     */
    fun getBlockedNumbers(userId: Long): Flowable<List<BlockedNumberEntity>>

    fun getNotUpdatableBlockedNumbers(userId: Long): Single<List<BlockedNumberEntity>>

    fun removeAllBlockedNumbers(userId: Long): Single<Long>

    /**
     * A blocked number is removed by its number string, not by an id.
     */
    fun removeBlockedNumber(number: String): Completable

    fun addBlockedNumber(entity: BlockedNumberEntity): Single<Long>

    fun addBlockedNumber(entities: List<BlockedNumberEntity>): Single<List<Long>>
}
