package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.util.Base64
import engine.ShadowJAPI
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/**
 * The call screen of a connected relay call: its controls (mute, video privacy, hold, end), the
 * second number for the interpreter, the HVU line through the station and the problem report.
 */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
        const val RELAY = "8885550102"

        /**
         * A connected call to the relay from the main screen's Call button, in the web service's
         * environment of that secret code if one is given: the host and the far end's handle.
         */
        fun relayCall(environmentCode: String? = null): Pair<Host, Int> {
            val login = Host().toLogin()
            environmentCode?.let { login.signIn(it, "").until("the environment switched") { h -> h.sees("Set to") } }
            val host = login.signIn("jrivera", "Sunrise#42").until("the main screen") { it.sees("Recent calls") }
            return host to host.callRelay()
        }

        /** The SIP MESSAGE bodies that reached the far end, decoded. */
        fun sent(call: Int) = ShadowJAPI.messages(call).map { String(Base64.decode(it[0], Base64.NO_WRAP)) }

        /** The far end (the interpreter's station) sends a SIP MESSAGE. */
        fun station(call: Int, command: String) =
            ShadowJAPI.sendMessage(call, Base64.encodeToString(command.toByteArray(), Base64.NO_WRAP), "application/X-PurpleVRS+text")
    }


    @Test
    fun controlsMuteHideVideoHoldAndEnd() {
        val (host, call) = relayCall()
        for (id in listOf(R.id.turn_off_on_mic, R.id.turn_off_on_camera, R.id.call_hold_tv)) {
            val before = host.find(id)!!.isActivated
            host.click(id).until("${host.app.resources.getResourceEntryName(id)} toggled") { it.find(id)!!.isActivated != before }
        }
        host.click(R.id.end_call_fab).until("the call ended and the main screen") { ShadowJAPI.callTo(RELAY) == 0 && it.sees("Recent calls") }
        assertTrue(call != 0)
    }

    @Test
    fun secondNumberReachesTheInterpreter() {
        val (host, call) = relayCall()
        host.click(R.id.call_addperson_ib).type(R.id.pick_number_input, "(512) 555-0187").click(R.id.action_btn)
            .until("the number sent") { sent(call).any { "phNumber=5125550187" in it } }
        host.until("the picker closed") { it.find(R.id.pick_number_input) == null }
    }

    @Test
    fun hvuLineIsDialledAndHungUpThroughTheStation() {
        val (host, call) = relayCall()
        station(call, "myMethod=viConnected")
        host.until("HVU enabled at the station") { sent(call).any { "hvuEnable=true" in it } }
        station(call, "myMethod=statusChange||hvuAvailable=true")
        host.until("the HVU tooltip") { it.sees("Press the HVU button to call the hearing voice user") }
        host.click(R.id.hvuButton).until("the dial request") { sent(call).any { "myMethod=hvuDial" in it } }
        station(call, "myMethod=statusChange||hvuCall=connected")
        host.until("HVU connected") { it.sees("HVU line connected") }
        host.click(R.id.hvuButton).until("the hang-up request") { sent(call).any { "myMethod=hvuHangup" in it } }
    }

    @Test
    fun problemReportReachesTheWebService() {
        // Reporting during a call is a feature of the development environment's configuration.
        val (host, _) = relayCall("0002")
        host.click(R.id.issue_reporting).type(R.id.issueReportDialogComment, "frozen video").click(R.id.issueReportDialogSave)
            .until("the report uploaded") { Host.server.reports.isNotEmpty() }
        host.until("the sent toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "The report was sent" }
        assertEquals(1, Host.server.reports.size)
    }
}
