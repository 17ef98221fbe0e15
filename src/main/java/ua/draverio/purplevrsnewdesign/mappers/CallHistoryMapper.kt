/*
 * Turns call-history records into display items, then collapses runs of calls into groups for a
 * capped list. map decodes the textual call type, picks the remote party by direction and formats
 * its number. toGroupedCalls walks the mapped items in order. It uses containsLastNumberInList and
 * addNumberToList to merge a call into the last group when number and type match, and otherwise
 * opens a new group.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.CallGroupItem
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem

import us.dorvobex.core.database.entity.CallHistoryEntity
import us.dorvobex.core.mapper.Mapper
import us.dorvobex.core.util.NumberUtil

class CallHistoryMapper : Mapper<CallHistoryEntity, CallHistoryItem>() {

    override fun map(value: CallHistoryEntity): CallHistoryItem {
        // Only these four exact strings are accepted. Any other value, including null, throws
        // IllegalArgumentException, so one unknown record aborts the mapping.
        val type = when (value.type) {
            "Received - Connected Call" -> CallHistoryItem.CallType.IncomingConnected
            "Received - Missed Call" -> CallHistoryItem.CallType.IncomingMissed
            "Dialed - Missed Call" -> CallHistoryItem.CallType.OutgoingMissed
            "Dialed - Connected Call" -> CallHistoryItem.CallType.OutgoingConnected
            else -> throw IllegalArgumentException("Can't map call type: ${value.type}")
        }

        //For outgoing calls we use destination as display name
        val displayName = if (type == CallHistoryItem.CallType.OutgoingMissed || type == CallHistoryItem.CallType.OutgoingConnected) {
            value.destination
        } else {
            value.source
        }

        val formattedPhoneNumber = NumberUtil.getFormattedPhoneNumber(displayName)

        return CallHistoryItem(value.id, value.serverId, type, value.contactName,
            formattedPhoneNumber, value.startDateUTC, value.duration, false, false, value.isRead,
            value.isAnonymous)
    }

    override fun reverseMap(value: CallHistoryItem): CallHistoryEntity {
        throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
    }


    /**
     * Only adjacent calls merge, so A, A, B, A gives three groups: A with 2, then B, then A. Once
     * the list holds maxAmountOfVisibleItems groups, the first call that would open a new group
     * ends the walk. Calls that merge into the last group are still counted before that point. A
     * limit of 0 always returns an empty list.
     */
    fun toGroupedCalls(callsList: List<CallHistoryItem>, maxAmountOfVisibleItems: Int): List<CallGroupItem> {
        val groupedCallList = mutableListOf<CallGroupItem>()
        callsList.forEach {

            if (containsLastNumberInList(it, groupedCallList)) {
                addNumberToList(it, groupedCallList)
            } else {
                if (groupedCallList.size == maxAmountOfVisibleItems) {
                    return groupedCallList
                }

                groupedCallList.add(CallGroupItem(it, 1))
            }
        }
        return groupedCallList
    }

    /**
     * Returns false on an empty list. Otherwise the call must match both the phone number and the
     * call type of the last group's first component.
     */
    private fun containsLastNumberInList(call: CallHistoryItem, groupedCallList: MutableList<CallGroupItem>): Boolean {
        val callNumber = call.phoneNumber

        if (groupedCallList.size <= 0 || groupedCallList[groupedCallList.size - 1].component1()!!.phoneNumber != callNumber ||
            groupedCallList[groupedCallList.size - 1].component1()!!.callType != call.callType) {
            return false
        }

        return true
    }

    /**
     * Every call reaching here bumps the last group's count by one. The call also becomes
     * latestCall unless the stored call ends strictly later, where the end is date plus duration.
     * For example, a stored 100+30=130 beats a new 90+20=110 and is kept, while a tie of 130
     * replaces it.
     */
    private fun addNumberToList(call: CallHistoryItem, groupedCallList: MutableList<CallGroupItem>) {
        if (groupedCallList[groupedCallList.size - 1].component1()!!.phoneNumber == call.phoneNumber) {
            if (groupedCallList[groupedCallList.size - 1].component1()!!.callDate +
                groupedCallList[groupedCallList.size - 1].component1()!!.duration > call.callDate + call.duration) {
                groupedCallList[groupedCallList.size - 1].callAmount += 1
            } else {
                groupedCallList[groupedCallList.size - 1].callAmount += 1
                groupedCallList[groupedCallList.size - 1].latestCall = call
            }
        }
    }

}
