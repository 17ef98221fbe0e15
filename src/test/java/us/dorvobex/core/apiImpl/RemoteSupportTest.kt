/*
 * Checks one remote-support exchange. CallScreenTest.relayCall puts up a relay call,
 * CallScreenTest.station delivers the station's request for chat email options on it, and the test
 * waits until the messages sent on that call include the expected reply.
 */
package us.dorvobex.core.apiImpl

import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallScreenTest

/** Job "remote device support": the station's SIP MESSAGEs during a call are answered. */
@RunWith(RobolectricTestRunner::class)
class RemoteSupportTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }


    @Test
    fun stationAsksForTheChatEmailOptionsAndIsAnswered() {
        val (host, call) = CallScreenTest.relayCall()
        CallScreenTest.station(call, "myMethod=commandSet||command=getchatemailopts")
        host.until("the options answered") { CallScreenTest.sent(call).contains("myMethod=commandSet||command=chatemailopts|0|Yes|3|No") }
    }
}
