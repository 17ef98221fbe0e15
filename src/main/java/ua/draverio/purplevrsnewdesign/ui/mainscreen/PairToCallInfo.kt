/*
 * Turns a (user, call options) pair into an outgoing VRS CallInfo addressed to "911", with the
 * pair's user as destination and its options attached.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair

import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.model.CallOptions

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType

object PairToCallInfo : (Pair<UserEntity, CallOptions>) -> CallInfo {
    override fun invoke(it: Pair<UserEntity, CallOptions>) :CallInfo {
        // -1: no SIP call exists yet for this outgoing call
        val callInfo = CallInfo(
            -1,
            CallDirection.Outgoing,
            "911"
        )
        // Only the user's id is kept, not the entity; the options object from the second element
        // is stored as given.
        callInfo.destinationUserId = it.first.id
        callInfo.callOptions = it.second
        callInfo.callType = CallType.VRS

        return callInfo
    }
}
