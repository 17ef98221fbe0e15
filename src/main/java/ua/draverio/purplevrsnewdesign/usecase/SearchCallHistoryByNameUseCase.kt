/*
 * Looks up a user's call history, attaches contact names to each call, and returns the calls whose
 * contact name contains the query text. `create` reads the first call-history list and the first
 * contact list from the repositories, with either read falling back to an empty list on error. It
 * zips the two lists and passes the result through `mergeWithContacts` and then `filterByQuery`.
 * The combined result is emitted as a single list through the `UseCase` base with the injected
 * worker and result schedulers.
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

class SearchCallHistoryByNameUseCase @Inject constructor(
    private val callHistoryRepository: ICallHistoryRepository,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
): UseCase<SearchCallHistoryByNameUseCase.Params, List<CallHistoryItem>>(
    workerScheduler = workerScheduler,
    resultScheduler = resultScheduler
) {
    override fun create(input: Params): Observable<List<CallHistoryItem>> {
        // An empty query short-circuits to one empty list without reading either repository.
        if (input.query.isEmpty()) {
            return Observable.just(mutableListOf())
        }
        // Each side becomes a `Single` that yields an empty list on error, so a repository failure
        // gives an empty or unnamed result instead of an error.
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
                // The merge runs first because the name filter reads `contactName`, which only the
                // merge fills in.
                mergeWithContacts(calls, contacts, input.query)
            }
        )
            .map { list ->
                filterByQuery(list, input.query, input.includeItemsWithSameName)
            }.toObservable()
    }

    /**
     * Returns one item per input call in the same order, with `contactName` set when an
     * unformatted contact number equals the call's unformatted number.
     */
    private fun mergeWithContacts(calls: List<CallHistoryItem>, contacts: List<Contact>, query: String): List<CallHistoryItem> {
        val result = ArrayList<CallHistoryItem>()
        // Phone numbers already known to have no matching contact
        val listItemsWithContact = ArrayList<String>()
        // Maps an unformatted phone number to the full name already found for it, so repeated
        // calls from one number skip the contact scan.
        val listContactsCache = HashMap<String, String>()
        loop1@ for (call in calls) {
            // The name is written to this copy, which is added to the result before any lookup, so
            // calls with no matching contact stay in the list.
            val historyItem = call.copy()
            result.add(historyItem)
            // Anonymous calls are kept but get no name lookup.
            if (historyItem.isAnonymous) {
                continue
            }
            val cleanedPhoneNumber = NumberUtil.unformatNumber(historyItem.phoneNumber).orEmpty()
            val linearContacts = contacts.iterator()

            // Numbers recorded as having no contact skip both the cache and the scan.
            if (!listItemsWithContact.contains(cleanedPhoneNumber)) {
                if (listContactsCache.containsKey(cleanedPhoneNumber)) {
                    historyItem.contactName = listContactsCache[cleanedPhoneNumber]!!
                    continue
                }
                while (linearContacts.hasNext()) {
                    val contactItem = linearContacts.next()
                    for (contactPhoneNumber in contactItem.numbers.orEmpty()) {
                        // Both sides are unformatted before the case-insensitive equality check,
                        // so differently formatted copies of one number still match.
                        if (NumberUtil.unformatNumber(contactPhoneNumber.number)
                                .equals(cleanedPhoneNumber, true)
                        ) {
                            // Trimming drops the separator when one part is empty, so "Ann" and ""
                            // give "Ann".
                            val fullName =
                                (contactItem.firstName + " " + contactItem.lastName).trim()
                            historyItem.contactName = fullName
                            listContactsCache[cleanedPhoneNumber] = fullName
                            // Jumps straight to the next call, ending both the number loop and the
                            // contact loop.
                            continue@loop1
                        }
                    }
                    // A number is recorded as unmatched only after the last contact has been
                    // checked; with an empty contact list nothing is recorded.
                    if (!linearContacts.hasNext()) {
                        listItemsWithContact.add(cleanedPhoneNumber)
                    }
                }
            }
        }
        return result
    }

    /**
     * Keeps only items whose `contactName` is non-null and contains the query, ignoring case. With
     * `includeItemsWithSameName` false, only the first item for each name is kept. For example,
     * names Ann, Ann, Bob with query "an" give [Ann].
     */
    private fun filterByQuery(calls: List<CallHistoryItem>, query: String, includeItemsWithSameName: Boolean): List<CallHistoryItem> = calls
        .fold(mutableListOf<CallHistoryItem>()) { result, item ->
            val calleeName = item.contactName
            if (calleeName != null && calleeName.contains(query, true)) {
                if (includeItemsWithSameName) {
                    result.add(item)
                } else {
                    // Linear search over the items kept so far, so the cost grows with the square
                    // of the number of matches.
                    val isItemHasNotSameName = result.find { it.contactName == item.contactName } == null
                    if (isItemHasNotSameName) {
                       result.add(item)
                    }
                }
            }
            return@fold result
        }

    /**
     * With the defaults, the empty query makes `create` return an empty list.
     */
    data class Params(val user: UserEntity, val query: String = "", val includeItemsWithSameName: Boolean = true)
}
