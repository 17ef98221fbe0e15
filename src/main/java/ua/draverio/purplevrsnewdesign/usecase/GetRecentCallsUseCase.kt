/*
 * Builds the recent-calls list for one user as a live stream of call groups. It combines three
 * sources: call history mapped to items, contacts flattened into a phone-number map, and non-empty
 * blocked numbers. Each combined emission regroups copies of the calls, capped by Params.count.
 * mergeWithContacts then marks each group's latest call in place with its blocked state and
 * contact name.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.CallHistoryMapper
import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.NumberUtil

class GetRecentCallsUseCase @Inject constructor(
    private val callHistoryRepository: ICallHistoryRepository,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<GetRecentCallsUseCase.Params, List<CallGroupItem>>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Observable<List<CallGroupItem>> {
        // A failed history load becomes an empty list, so the combined stream still emits, with no
        // groups, instead of erroring. A new mapper is created for each emission.
        val single = callHistoryRepository.getCallHistory(input.user.id).onErrorReturnItem(arrayListOf())
            .map { CallHistoryMapper().map(it) }

        // phone number -> (contact name, hardcoded flag)
        val contacts = contactRepository.getContactsAssembled(input.user.id).startWith(arrayListOf<Contact>())
            .map { list: List<Contact> ->
                list.asSequence()
                    .flatMap { item ->
                        item.numbers
                            .asSequence()
                            .filter { !it.number.isNullOrEmpty() }
                            .map { Triple(it.number!!, "${item.firstName} ${item.lastName}", item.isCallerHardcoded) }
                    }
                    .associate { it.first to Pair(it.second, it.third) }
            }
            .onErrorReturnItem(mapOf())

        // Null or empty numbers are dropped. This source has no error fallback, so an error here
        // reaches the combined stream.
        val blockedNumbers: Flowable<List<String>> =
            contactRepository.getBlockedNumbers(input.user.id)
                .map { list: List<BlockedNumberEntity> ->
                    list.asSequence()
                        .map { it.number ?: "" }
                        .filter { it.isNotEmpty() }
                        .toList()

                }

        // combineLatest emits only after all three sources have emitted once; contacts start with
        // an empty list so history shows before contacts load, and every later contacts or
        // blocked-list change re-merges call groups built afresh from copies of the calls.
        return Flowable.combineLatest<List<CallHistoryItem>, Map<String, Pair<String, Boolean>>, List<String>, List<CallGroupItem>>(
            single,
            contacts,
            blockedNumbers
        ) { t1, t2, t3 -> mergeWithContacts(CallHistoryMapper().toGroupedCalls(t1.map { it.copy() }, input.count), t2, t3) }
            .onBackpressureLatest()
            .toObservable()
    }

    /**
     * Mutates each group's latest call and returns the same list instance. It is safe to mutate
     * because the groups were just built from copied calls.
     */
    private fun mergeWithContacts(
        callGroupItems: List<CallGroupItem>,
        contacts: Map<String, Pair<String, Boolean>>,
        blockedNumbers: List<String>
    ): List<CallGroupItem> {
        for (callGroupItem in callGroupItems) {
            val call = callGroupItem.latestCall
            // Anonymous calls and groups with no latest call keep their fields unchanged.
            if (call != null && !call.isAnonymous) {
                // Only the call's number is unformatted. Contact keys and blocked numbers are
                // compared as stored, so they match only if they are already in the unformatted
                // form.
                val phone = NumberUtil.unformatNumber(call.phoneNumber).toString()
                call.isCallerBlocked = blockedNumbers.contains(phone)

                // If two contacts share a number, associate keeps the later contact's name and
                // flag. The value is a non-null Pair, so the let block always runs once the key is
                // found.
                if (contacts.containsKey(phone)) {
                    contacts[phone]?.let { (contactName, isContactHardcoded) ->
                        call.contactName = contactName
                        call.isCallerHardcoded = isContactHardcoded
                        call.isContactExists = true
                    }
                } else {
                    // With no matching contact, a contactName that unformats to the caller's own
                    // number is cleared. For example, a name equal to the formatted number becomes
                    // empty. Any other name is kept.
                    val contactUnformatted = NumberUtil.unformatNumber(call.contactName)
                    if (contactUnformatted == phone) {
                        call.contactName = ""
                    }
                }
            }
        }
        return callGroupItems
    }

    /**
     * user.id selects history, contacts and blocked numbers. count is forwarded unchanged to
     * toGroupedCalls.
     */
    data class Params(val user: UserEntity, val count: Int = 0)

}
