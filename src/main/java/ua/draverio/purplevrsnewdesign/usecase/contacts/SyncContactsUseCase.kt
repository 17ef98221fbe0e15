/*
 * Brings a user's stored contacts and blocked numbers in line with the server. create requests the
 * contact list and the blocked numbers at the same time, using the user's GUID in a JSON body, and
 * zips the two results. Before the blocked numbers reach the zip, they replace the ones stored for
 * the user. The contacts are then mapped to Contact entities and passed to mergeContacts. That
 * method matches them to stored contacts by serverId and writes the updates, deletions, additions
 * and number removals in that order.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.CompletableUseCase
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.Number
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.BlockedNumberEntityMapper
import us.dorvobex.core.mapper.ContactEntityMapper
import us.dorvobex.core.mapper.NumberEntityMapper
import us.dorvobex.core.models.Contacts as ModelContact
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.util.Logger

class SyncContactsUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val contactRepository: IContactRepository,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<UserEntity>(workerScheduler, resultScheduler) {

    companion object {
        const val TAG = "SyncContactsUseCase"
    }

    open class SyncContactsException(val msg: String = "") : Exception(msg)

    /**
     * Each API call yields only its first emission, and an empty stream fails with
     * NoSuchElementException. The zip waits for both branches, so a failure in either one, or in
     * the blocked-number writes, fails the whole Completable.
     */
    override fun create(input: UserEntity): Completable =
        networkManager.contactsApi
            .getContactsList(gson.toJson(hashMapOf<String, Any?>().apply {
                // The request body is a JSON object whose only key is "GUID".
                put("GUID", input.guid)
            }))
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { it.contacts }
            .zipWith(networkManager.blockNumberApi
                .getBlockedNumbers(gson.toJson(hashMapOf<String, Any?>().apply {
                    put("GUID", input.guid)
                }))
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { it.phoneNumbers }
                .flatMap { blockedNumbers ->
                    contactRepository.removeAllBlockedNumbers(input.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap {
                            // New blocked numbers are stored only after the removal succeeds, so
                            // the stored set replaces the old one instead of adding to it. The map
                            // after this call passes the raw strings on to the zip.
                            contactRepository.addBlockedNumber(
                                BlockedNumberEntityMapper(input.id).map(blockedNumbers).toMutableList()
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map { blockedNumbers }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()),
                BiFunction { contacts: List<ModelContact>, blockedNumber: List<String> ->
                    Pair(contacts, blockedNumber)
                })
            .map {
                // it.second holds the blocked number strings and goes to NumberEntityMapper.
                // it.first holds the server contacts, which are mapped with the user's id.
                ContactEntityMapper(input.id, NumberEntityMapper(it.second), null).map(it.first)
            }
            .flatMapCompletable { mergeContacts(input.id, it.toMutableList()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    // Compares server contacts with stored ones, then updates matches and removes/adds the differences
    private fun mergeContacts(
        userId: Long,
        freshContacts: MutableList<Contact>
    ): Completable {

        // The map steps below fill these lists, and the flatMap writes at the end read them.
        val contactsToDelete = ArrayList<Contact>()
        val contactsToCreate = ArrayList<Contact>()
        val numbersToDelete = ArrayList<Number>()

        // If the repository completes without emitting, an empty list is used, so every server
        // contact becomes a create.
        return contactRepository.getContactsAssembled(userId).first(ArrayList())
            .map { it.toMutableList() }
            .map { localContacts ->
                localContacts.run {
                    // Removing through the iterator avoids ConcurrentModificationException. For
                    // example, with stored serverIds {1,2} and server {2,3}, contact 1 goes to
                    // contactsToDelete and the stored list keeps {2}.
                    this.listIterator().run {
                        while (this.hasNext()) {
                            val contact = this.next()
                            if (isListNotContainsContact(contact, freshContacts)) {
                                contactsToDelete.add(contact)
                                this.remove()
                            }
                        }
                    }
                }
                Logger.i(
                    TAG,
                    "syncContacts contactsToDelete: ${contactsToDelete.size} localContacts: ${localContacts.size}"
                )
                localContacts
            }
            .map { localContacts ->
                freshContacts.run {
                    // This pass checks against the pruned stored list and changes freshContacts in
                    // place. With the same example, contact 3 goes to contactsToCreate and
                    // freshContacts keeps {2}.
                    this.listIterator().run {
                        while (this.hasNext()) {
                            val contact = this.next()
                            if (isListNotContainsContact(contact, localContacts)) {
                                contactsToCreate.add(contact)
                                this.remove()
                            }
                        }
                    }
                }
                Logger.i(
                    TAG,
                    "syncContacts contactsToCreate: ${contactsToCreate.size} localContacts: ${localContacts.size}"
                )
                localContacts
            }
            .map { localContacts ->
                localContacts.forEach { contact ->
                    getContactFromList(contact.serverId, freshContacts)?.run freshContact@{
                        // The server copy takes the stored row id, so updateContact writes over
                        // the existing row.
                        this.id = contact.id
                        // A stored contact whose numbers are null throws here, which fails the
                        // sync.
                        contact.numbers!!.listIterator().run {
                            while (this.hasNext()) {
                                val number = this.next()
                                val newNumber =
                                    this@freshContact.numbers?.let { getNumberFromList(number.serverId, it) }
                                if (newNumber == null) {
                                    numbersToDelete.add(number)
                                    this.remove()
                                } else newNumber.id = number.id
                            }
                        }
                    }
                }
                Logger.i(TAG, "syncContacts numbersToDelete ${numbersToDelete.size}")
                // freshContacts now holds only the contacts found on both sides, with their local
                // ids copied in.
                freshContacts
            }
            .flatMap { contactRepository.updateContact(it) }
            .doOnError { Logger.i(TAG, "syncContacts updateContact: $it") }
            .flatMap { contactRepository.removeContact(contactsToDelete) }
            .doOnError { Logger.i(TAG, "syncContacts removeContact: $it") }
            .flatMap { contactRepository.addContact(contactsToCreate) }
            .doOnError { Logger.i(TAG, "syncContacts addContact: $it") }
            .flatMap { contactRepository.removeNumber(numbersToDelete) }
            .doOnError { Logger.i(TAG, "syncContacts removeNumber: $it") }
            .ignoreElement()
    }

    /**
     * Runs a linear scan by serverId and returns true for an empty list.
     */
    internal fun isListNotContainsContact(contact: Contact, list: List<Contact>): Boolean {
        list.forEach { if (it.serverId == contact.serverId) return false }
        return true
    }

    /**
     * Returns the first contact whose serverId matches, so duplicate serverIds resolve to the
     * earliest one.
     */
    internal fun getContactFromList(contactServerId: Long, list: List<Contact>): Contact? {
        list.forEach { if (it.serverId == contactServerId) return it }
        return null
    }

    /**
     * Returns the first number whose serverId matches, or null when none does.
     */
    internal fun getNumberFromList(numberServerId: Long, list: List<Number>): Number? {
        list.forEach { if (it.serverId == numberServerId) return it }
        return null
    }
}
