/*
 * Searches a user's call history by phone number, returning calls whose unformatted number
 * contains the query. `create` zips the first call-history list and the first contact list, each
 * replaced by an empty list on error. `mergeWithContacts` copies each call and fills `contactName`
 * from a matching contact, caching names and known misses per number. `filterByQuery` then selects
 * by number, and one list is emitted through the `UseCase` base.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.CallHistoryMapper
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil
import javax.inject.Inject

class SearchCallHistoryByNumberUseCase @Inject constructor(
    private val callHistoryRepository: ICallHistoryRepository,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
): UseCase<SearchCallHistoryByNumberUseCase.Params, List<CallHistoryItem>>(
    workerScheduler = workerScheduler,
    resultScheduler = resultScheduler
) {
    override fun create(input: Params): Observable<List<CallHistoryItem>> {
        // An empty query returns one empty list without touching either repository.
        if (input.query.isEmpty()) {
            return Observable.just(mutableListOf())
        }
        // The two sources are combined only after both succeed or fall back, so contact lookup
        // always sees a complete contact list.
        return Single.zip(
            callHistoryRepository.getCallHistory(input.user.id)
                .first(listOf())
                .onErrorReturnItem(listOf())
                .map {
                    CallHistoryMapper().map(it)
                },
            contactRepository.getContactsAssembled(input.user.id)
                .firstOrError()
                .onErrorReturnItem(listOf()),
            { calls, contacts ->
                Logger.i("CallHistory", "GetCallHistoryUseCase 2")
                // Names are merged before filtering because de-duplication in `filterByQuery`
                // compares `contactName`.
                mergeWithContacts(calls, contacts)
            }
        )
            .map { list ->
                filterByQuery(list, input.query, input.includeItemsWithSameName)
            }.toObservable()
    }

    /**
     * Produces one copied item per call in input order; anonymous or unmatched calls keep whatever
     * `contactName` the mapper gave them.
     */
    private fun mergeWithContacts(calls: List<CallHistoryItem>, contacts: List<Contact>): List<CallHistoryItem> {
        val result = ArrayList<CallHistoryItem>()
        // Phone numbers already known to have no matching contact
        val listItemsWithContact = ArrayList<String>()
        // Cache hits reuse a name without rescanning contacts for a number seen earlier in this
        // call list.
        val listContactsCache = HashMap<String, String>()
        loop1@ for (call in calls) {
            val historyItem = call.copy()
            result.add(historyItem)
            if (historyItem.isAnonymous) {
                continue
            }
            val cleanedPhoneNumber = NumberUtil.unformatNumber(historyItem.phoneNumber).orEmpty()
            val linearContacts = contacts.iterator()
            // Numbers already scanned with no match go straight to the next call.
            if (!listItemsWithContact.contains(cleanedPhoneNumber)) {
                if (listContactsCache.containsKey(cleanedPhoneNumber)) {
                    historyItem.contactName = listContactsCache[cleanedPhoneNumber]!!
                    continue
                }
                while (linearContacts.hasNext()) {
                    val contactItem = linearContacts.next()
                    for (contactPhoneNumber in contactItem.numbers.orEmpty()) {
                        // Unformatting both numbers lets "+1 (555) 010" and "1555010" compare
                        // equal if `unformatNumber` reduces them to the same digits.
                        if (NumberUtil.unformatNumber(contactPhoneNumber.number)
                                .equals(cleanedPhoneNumber, true)
                        ) {
                            val fullName =
                                (contactItem.firstName + " " + contactItem.lastName).trim()
                            historyItem.contactName = fullName
                            listContactsCache[cleanedPhoneNumber] = fullName
                            // The labelled continue leaves the contact scan as soon as the first
                            // matching contact is found, so earlier contacts win.
                            continue@loop1
                        }
                    }
                    // Marks the number as unmatched after the final contact fails, so later calls
                    // from it skip the scan.
                    if (!linearContacts.hasNext()) {
                        listItemsWithContact.add(cleanedPhoneNumber)
                    }
                }
            }
        }
        return result
    }

    /**
     * Keeps items whose unformatted number contains the query, ignoring case; anonymous items are
     * tested too. The non-null assertion requires `unformatNumber` to return a value for every
     * item.
     */
    private fun filterByQuery(calls: List<CallHistoryItem>, query: String, includeItemsWithSameName: Boolean): List<CallHistoryItem> = calls
        .fold(mutableListOf<CallHistoryItem>()) { result, item ->
            val callerNumber = NumberUtil.unformatNumber(item.phoneNumber)!!
            if (callerNumber.contains(query, true)) {
                if (includeItemsWithSameName) {
                    result.add(item)
                } else {
                    // With same-name items excluded, the first item per `contactName` wins, and
                    // unnamed items compare equal as null, so only the first unnamed match is
                    // kept.
                    val isItemHasNotSameName = result.find { it.contactName == item.contactName } == null
                    if (isItemHasNotSameName) {
                        result.add(item)
                    }
                }
            }
            return@fold result
        }

    /**
     * The `includeItemsWithSameName` default keeps every matching call, including repeats of one
     * name.
     */
    data class Params(val user: UserEntity, val query: String = "", val includeItemsWithSameName: Boolean = true)
}
