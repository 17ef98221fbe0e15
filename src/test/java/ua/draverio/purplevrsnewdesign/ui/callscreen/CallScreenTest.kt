package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.util.Base64
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import engine.ShadowJAPI
import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** The call screen of a connected relay call: the HVU line through the station, the dial pad's tones (job 20), the in-call chat (job 19). */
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

    private var open: Host? = null

    @After fun close() = open.close()

    @Test
    fun hvuLineIsDialledAndHungUpThroughTheStation() {
        val (host, call) = relayCall().also { open = it.first }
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
    fun dialPadKeysReachTheFarEndAsTones() {
        val (host, call) = relayCall().also { open = it.first }
        host.click(R.id.dial_pad).click(R.id.key_1).until("the first tone") { ShadowJAPI.dtmf(call) == "1" }
            .click(R.id.key_0).until("the second tone") { ShadowJAPI.dtmf(call) == "10" }
            .click(R.id.key_sharp).until("the third tone") { ShadowJAPI.dtmf(call) == "10#" }
    }

    @Test
    fun chatTextGoesBothWays() {
        val (host, call) = relayCall().also { open = it.first }
        host.until("the chat offered") { it.find(R.id.call_chat_tv)?.isEnabled == true }.click(R.id.call_chat_tv)
            .type(R.id.call_chat_et, "hello")
        (host.find(R.id.call_chat_et) as EditText).onEditorAction(EditorInfo.IME_ACTION_SEND)
        host.until("the line at the far end") { ShadowJAPI.text(call) == "hello\u2028" }
        ShadowJAPI.sendText(call, "hi, one moment\r\n")
        host.until("the far end's line in the chat") { it.sees("hi, one moment") }
    }
}
