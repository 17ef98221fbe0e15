/*
 * Unwraps an event-and-flag pair back to its SDK registration event and discards the boolean flag.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.util.Pair
import kotlin.jvm.internal.Lambda
import us.dorvobex.core.models.sip.SDKRegistrationEvent

private object MainViewModelObserveRegistrationEvents3: Lambda<SDKRegistrationEvent>(1), Function1<Pair<SDKRegistrationEvent, Boolean>, SDKRegistrationEvent> {
    override fun invoke(it: Pair<SDKRegistrationEvent, Boolean>): SDKRegistrationEvent = it.first
}
