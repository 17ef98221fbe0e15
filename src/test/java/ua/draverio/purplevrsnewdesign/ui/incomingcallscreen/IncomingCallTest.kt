/*
 * Raises an incoming call on the engine's shadow while the main screen is up. It then checks that
 * the ringing screen names the caller and that declining leaves no call in the SDK in any state
 * other than disconnected.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen

import engine.ShadowJAPI
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.CallType

/** Job "receive an incoming call": the ringing screen names the caller; Decline ends the call. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
        /**
         * The media flags are combined with or, so the call offers audio, video and text at once.
         */
        const val VIDEO = CallType.Audio or CallType.Video or CallType.Text
    }

    @Test
    fun unknownCallerShowsTheCallersNameAndDeclineEndsTheCall() {
        val host = Host().main()
        ShadowJAPI.incomingCall("5125550143", "2105550134", "Alex Doe", VIDEO)
        // supportdialog_back_tv is the key pressed to decline, and its disappearance marks the
        // ringing screen as closed.
        host.until("the ringing screen with the caller's name") { it.sees("Alex Doe") }
            .click(R.id.supportdialog_back_tv).until("the ringing screen closed") { it.find(R.id.supportdialog_back_tv) == null }
        // The SDK is reached through the app's component in order to read its call states.
        val sdk = (host.app as App).appComponent.provideSDKManager().sdk
        // none is also true on an empty list, so the wait ends both when every call is
        // CallDisconnected and when no call is listed at all.
        host.until("the call ended") { sdk.callStates.none { c -> c.callStatus != API.SDKCallState.CallState.CallDisconnected } }
    }
}
