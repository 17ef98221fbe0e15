/*
 * Reads the username of the registration state found at the held event's index in a states array.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda
import us.dorvobex.core.models.sip.SDKRegistrationEvent
import us.dorvobex.core.models.sip.SIPRegistrationState

private class MainViewModelObserveRegistrationEvents41(private val event: SDKRegistrationEvent): Lambda<String>(1), Function1<Array<SIPRegistrationState>, String> {
    override fun invoke(it: Array<SIPRegistrationState>): String {
        // An index outside the array's bounds throws ArrayIndexOutOfBoundsException.
        return it[event.index].username
    }
}
