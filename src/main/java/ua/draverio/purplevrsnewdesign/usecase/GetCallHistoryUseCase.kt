/*
 * Builds a live call-history list for one user from three repository streams: call records mapped
 * to CallHistoryItem, a map from phone number to contact name and hardcoded flag, and the blocked
 * numbers. Whenever any stream emits, combineLatest passes the latest value of each to
 * mergeWithContacts, which returns annotated copies of the calls. combineLatest waits until every
 * source has emitted once, so the empty start values let history appear first.
 * onBackpressureLatest keeps only the newest merged list when the consumer lags. The schedulers go
 * to the UseCase base class.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.CallHistoryMapper
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.NumberUtil

class GetCallHistoryUseCase @Inject constructor(
    private val callHistoryRepository: ICallHistoryRepository,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler,
) : UseCase<UserEntity, List<CallHistoryItem>>(workerScheduler, resultScheduler) {

    /**
     * Contacts and blocked numbers start with an empty list so history shows before they load,
     * and fall back to an empty list on error so the stream continues.
     */
    override fun create(input: UserEntity): Observable<List<CallHistoryItem>> {
        val userId = input.id

        // Get call history without contact names
        val callHistory: Flowable<List<CallHistoryItem>> = callHistoryRepository
            .getCallHistory(userId)
            .onErrorReturnItem(emptyList())
            .map { CallHistoryMapper().map(it) }

        // Get contacts for name matching
        val contacts: Flowable<Map<String, Pair<String, Boolean>>> = contactRepository
            .getContactsAssembled(userId)
            .startWith(emptyList<Contact>())
            .map { contactList ->
                buildMap {
                    // When two contacts share a number, the later put overwrites the earlier one,
                    // so the last contact in the list wins. The name is the first and last name
                    // joined by one space.
                    contactList.flatMap { contact ->
                        contact.numbers
                            .filter { !it.number.isNullOrEmpty() }
                            .map { number ->
                                Triple(number.number!!, "${contact.firstName} ${contact.lastName}", contact.isCallerHardcoded)
                            }
                    }.forEach { (phoneNumber, contactName, isHardcoded) ->
                        // Store both name and hardcoded status
                        put(phoneNumber, contactName to isHardcoded)
                    }
                }
            }
            .onErrorReturnItem(emptyMap())

        // Get blocked numbers
        val blockedNumbers = contactRepository
            .getBlockedNumbers(userId)
            .map { blockedList ->
                blockedList
                    .mapNotNull { it.number }
                    .filter { it.isNotEmpty() }
            }
            .startWith(emptyList<String>())
            .onErrorReturnItem(emptyList())

        // Combine all three streams
        return Flowable.combineLatest(
            callHistory,
            contacts,
            blockedNumbers,
            { calls, contactMap, blocked -> mergeWithContacts(calls, contactMap, blocked) }
        )
            .onBackpressureLatest()
            .toObservable()
    }

    /**
     * Matching uses the unformatted call number as a key, so contact and blocked entries only
     * match if they are stored in that same form.
     */
    private fun mergeWithContacts(
        calls: List<CallHistoryItem>,
        contacts: Map<String, Pair<String, Boolean>>,
        blockedNumbers: List<String>
    ): List<CallHistoryItem> {
        // Returns a new list in the same order. Changes go to a copy, not to the item emitted by
        // the call-history stream.
        return calls.map { item ->
            item.copy().apply {
                // Anonymous calls pass through unchanged: they are not marked blocked and get no
                // name lookup.
                if (!isAnonymous) {
                    val strippedNumber = NumberUtil.unformatNumber(phoneNumber).toString()

                    // Exact string match against the blocked list, which is a linear scan for each
                    // call.
                    isCallerBlocked = strippedNumber in blockedNumbers

                    if (contacts.containsKey(strippedNumber)) {
                        // Set contact name and hardcoded status
                        contacts[strippedNumber]?.let { (name, isHardcoded) ->
                            contactName = name
                            isCallerHardcoded = isHardcoded
                            // These fields are set only on a match. On a miss the copy keeps the
                            // values it came with.
                            isContactExists = true
                        }
                    } else if (NumberUtil.unformatNumber(contactName) == strippedNumber) {
                        // With no contact match, a name that equals the caller's number once
                        // unformatted is cleared, so the row does not repeat the number as a name.
                        contactName = ""
                    }
                }
            }
        }
    }

    /**
     * Holds a user and a count that defaults to 0. create takes a UserEntity directly rather than
     * Params.
     */
    data class Params(val user: UserEntity, val count: Int = 0)
}
