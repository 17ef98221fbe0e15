/*
 * Pairs the held SDK registration event with a received password-change flag, with the event first
 * and the flag second.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair
import kotlin.jvm.internal.Lambda
import us.dorvobex.core.models.sip.SDKRegistrationEvent

private class MainViewModelObserveRegistrationEvents11(private val event: SDKRegistrationEvent): Lambda<Pair<SDKRegistrationEvent, Boolean>>(1), Function1<Boolean, Pair<SDKRegistrationEvent, Boolean>> {
    override fun invoke(isInChangingPassword: Boolean): Pair<SDKRegistrationEvent, Boolean> {
        return Pair(event, isInChangingPassword)
    }
}
