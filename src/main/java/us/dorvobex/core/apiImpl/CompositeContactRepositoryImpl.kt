/*
 * Contact reads come from the DAO, and assemble completes each contact with its numbers. The list
 * and number lookups append the device address-book results after the stored ones. Contact writes
 * go through save inside a database transaction, so a contact row and its number rows are stored
 * together or not at all. Removals and blocked-number calls go straight to the DAO. The write
 * methods wrap their DAO calls in fromCallable or fromAction, so they run only when subscribed, on
 * the subscriber's thread.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.ContactWithNumbers
import us.dorvobex.core.database.entity.Number

/**
 * The user's server contacts and blocked numbers live in the database; the contacts of the
 * device address book are added to the contact lists, read-only. Writes go to the database only.
 */
class CompositeContactRepositoryImpl(
    private val db: AppDatabase,
    context: Context,
    settingsRepository: ISettingsRepository
) : IContactRepository {

    /**
     * Queried again on each stored-contact emission and on each number search; its errors become
     * an empty list in both places, so stored results still arrive.
     */
    private val deviceContacts = DeviceContactsDataSource(context)

    /**
     * Emits again on every change of the stored contacts. The device contacts are read again each
     * time; without access to them (no permission) only the stored contacts are listed.
     */
    override fun getContactsAssembled(userId: Long): Flowable<List<Contact>> {
        // switchMap drops a device lookup still running when the stored list changes, so only the
        // newest stored list is merged. Stored contacts come first: 3 stored and 2 device contacts
        // give a list of 5 with the stored 3 at the front. assemble runs a getNumbers query per
        // contact on the thread the DAO emits on.
        return db.contactDao.getContacts(userId)
            .map { list -> list.map { it.assemble() } }
            .switchMap { stored ->
                deviceContacts.getContactsAssembled(userId)
                    .onErrorReturnItem(listOf())
                    .map { device -> stored + device }
                    .toFlowable(BackpressureStrategy.LATEST)
            }
    }

    /**
     * Matches the query against the stored contacts' names, ignoring case.
     */
    override fun searchContacts(userId: Long, query: String, isFavorite: Boolean): Single<List<ContactWithNumbers>> {
        // Takes only the first emission, so the result is a one-off snapshot, and device contacts
        // are not searched. Nulls become empty text, and the name is built as first, space, last,
        // so a query spanning both names such as "Ann Lee" matches; an empty query matches every
        // contact. With isFavorite true, only contacts having at least one favorite number remain.
        return db.contactDao.getContacts(userId)
            .firstOrError()
            .map { list ->
                list.map { it.assemble() }
                    .filter { "${it.firstName ?: ""} ${it.lastName ?: ""}".contains(query, ignoreCase = true) }
                    .filter { contact -> !isFavorite || contact.numbers.any { it.isFavorite } }
                    .map { ContactWithNumbers(it, it.numbers) }
            }
    }

    override fun searchContactByNumber(userId: Long, number: String): Single<List<Contact>> {
        // distinctBy id keeps one copy of a contact the DAO lists more than once, before the
        // device matches are appended.
        return db.contactDao.searchContactByNumber(userId, number)
            .map { list -> list.distinctBy { it.id }.map { it.assemble() } }
            .flatMap { stored ->
                deviceContacts.searchContactByNumber(userId, number)
                    .onErrorReturnItem(listOf())
                    .map { device -> stored + device }
            }
    }

    override fun getContactAssembled(contactId: Long): Single<Contact> {
        return db.contactDao.getContact(contactId).map { it.assemble() }
    }

    override fun addContact(contacts: List<Contact>): Single<List<Long>> {
        return Single.fromCallable {
            // All contacts are saved in one transaction; the returned ids follow the input order,
            // including ids newly assigned to contacts whose id was 0.
            db.runInTransaction<List<Long>> { contacts.map { save(it) } }
        }
    }

    override fun updateContact(contact: Contact): Single<Long> {
        return Single.fromCallable { db.runInTransaction<Long> { save(contact) } }
    }

    override fun updateContact(contacts: List<Contact>): Single<Long> {
        return Single.fromCallable {
            // Returns how many contacts were saved, not an id; an empty list gives 0.
            db.runInTransaction<Long> { contacts.map { save(it) }.size.toLong() }
        }
    }

    override fun removeContact(contactId: Long): Completable {
        return Completable.fromAction { db.contactDao.removeContact(contactId) }
    }

    override fun removeContact(contact: List<Contact>): Single<Long> {
        return Single.fromCallable { db.contactDao.removeContact(contact).toLong() }
    }

    override fun removeNumber(numbers: List<Number>): Single<Long> {
        return Single.fromCallable { db.contactDao.removeNumber(numbers).toLong() }
    }

    override fun removeNumber(numberId: Long): Completable {
        return Completable.fromAction { db.contactDao.removeNumber(numberId) }
    }

    override fun getBlockedNumbers(userId: Long): Flowable<List<BlockedNumberEntity>> {
        return db.blockedNumbersDao.getBlockedNumbers(userId)
    }

    override fun removeAllBlockedNumbers(userId: Long): Single<Long> {
        return Single.fromCallable { db.blockedNumbersDao.removeAllBlockedNumbers(userId).toLong() }
    }

    override fun removeBlockedNumber(number: String): Completable {
        return Completable.fromAction { db.blockedNumbersDao.removeBlockedNumber(number) }
    }

    override fun addBlockedNumber(entity: BlockedNumberEntity): Single<Long> {
        return Single.fromCallable { db.blockedNumbersDao.addBlockedNumber(entity) }
    }

    override fun addBlockedNumber(entities: List<BlockedNumberEntity>): Single<List<Long>> {
        return Single.fromCallable { db.blockedNumbersDao.addBlockedNumber(entities) }
    }

    /**
     * Stores the contact (a new row when its id is 0) and its numbers, which are tied to it.
     */
    private fun save(contact: Contact): Long {
        // An id of 0 marks a new contact; the id the DAO returns is written back onto the object,
        // so the caller's Contact carries its row id afterwards.
        if (contact.id == 0L) {
            contact.id = db.contactDao.addContact(contact)
        } else {
            db.contactDao.updateContact(contact)
        }
        // Setting the owner id before storing also covers a contact that has just received its id
        // above.
        contact.numbers.forEach { it.contactId = contact.id }
        // Numbers with id 0 are inserted and get their new ids by position, which relies on
        // addNumber returning ids in input order; the rest are updated. Numbers no longer in the
        // list are left in the database.
        val (newNumbers, storedNumbers) = contact.numbers.partition { it.id == 0L }
        db.contactDao.updateNumber(storedNumbers)
        db.contactDao.addNumber(newNumbers).forEachIndexed { index, id -> newNumbers[index].id = id }
        return contact.id
    }

    /**
     * Replaces numbers with a fresh DAO read and returns the same object, so the contact is
     * changed in place.
     */
    private fun Contact.assemble(): Contact = apply { numbers = db.contactDao.getNumbers(id).toMutableList() }
}
