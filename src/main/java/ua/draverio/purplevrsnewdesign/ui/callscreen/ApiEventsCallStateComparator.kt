/*
 * Treats two Call values as equal when their callState matches and ignores every other field.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import us.dorvobex.core.models.sip.Call

internal object ApiEventsCallStateComparator : Function2<Call, Call, Boolean> {
    override fun invoke(old: Call, new: Call): Boolean = new.callState == old.callState
}
