package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.util.Base64
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import engine.ShadowJAPI
import host.Host
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue

/**
 * The call screen of a connected relay call: its controls, the HVU line through the station, the dial pad's
 * tones, the in-call chat, a second number for the interpreter or a transfer, a problem report.
 */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
        const val RELAY = "8885550102"

        /**
         * A connected call to the relay (or [number]) from the main screen's Call button, in the web service's
         * environment of that secret code if one is given: the host and the far end's handle.
         */
        fun relayCall(environmentCode: String? = null, number: String = RELAY): Pair<Host, Int> {
            val host = Host().main(environmentCode)
            return host to host.callRelay(number)
        }

        /** The SIP MESSAGE bodies that reached the far end, decoded. */
        fun sent(call: Int) = ShadowJAPI.messages(call).map { String(Base64.decode(it[0], Base64.NO_WRAP)) }

        /** The far end (the interpreter's station) sends a SIP MESSAGE. */
        fun station(call: Int, command: String) =
            ShadowJAPI.sendMessage(call, Base64.encodeToString(command.toByteArray(), Base64.NO_WRAP), "application/X-PurpleVRS+text")
    }

    private var open: Host? = null

    /**
     * The user ends a call still going. Else its chat channel stays open after this test, and its statistics' timer,
     * ticking on past the process's end, starts the SDK for the next test: that channel then reads the next call (same handle).
     */
    @After fun close() {
        open?.takeIf { it.find(R.id.end_call_fab) != null }?.click(R.id.end_call_fab)
            ?.until("the call ended, back on the main screen") { it.find(R.id.end_call_fab) == null && it.sees("Recent calls") }
        open.close()
    }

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

    /** A call placed with no caller ID and no reservation is offered as the type asked (here 3, as to "108"), not as 7. */
    @Test
    fun callWithNoCallerIdIsOfferedTheTypeAsked() {
        val host = Host().also { open = it }.main()
        val calls = (host.app as App).appComponent.provideCallManager()
        val call = calls.makeCall(numberToDial = RELAY, callType = 3)
        ShadowJAPI.answer(call)
        host.until("the call connected as type 3", 10) { calls.getCalls().blockingFirst().any { it.callHandle == call && it.callState == CallState.CallConnected && (it.callCapabilities and 7) == 3 } }
        ShadowJAPI.hangUp(call)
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
            .click(R.id.call_chat_et).type(R.id.call_chat_et, "hello")
            // The typed text goes out as it is typed (on background tasks): the line ends after it.
            .until("the typed text at the far end") { ShadowJAPI.text(call) == "hello" }
        (host.find(R.id.call_chat_et) as EditText).onEditorAction(EditorInfo.IME_ACTION_SEND)
        host.until("the line at the far end") { ShadowJAPI.text(call) == "hello\u2028" }
        ShadowJAPI.sendText(call, "hi, one moment\r\n")
        // It shows where the user is, by the field, nothing scrolled to it.
        host.until("the far end's line on the screen") { it.findText("hi, one moment")?.let(it::seesMiddle) == true }
        // The remote goes Up from the field past Zoom, Mic and Camera to End, and Down back: the field shows with the newest line.
        repeat(4) { host.key(KeyEvent.KEYCODE_DPAD_UP) }
        assertTrue("End focused from the field", host.find(R.id.end_call_fab)?.isFocused == true)
        repeat(4) { host.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        host.until("the field focused, on the screen with the newest line") { h ->
            h.find(R.id.call_chat_et)?.let { it.isFocused && h.seesMiddle(it) } == true && h.findText("hi, one moment")?.let(h::seesMiddle) == true
        }
    }

    @Test
    fun controlsMuteCoverHoldMoveTheSelfViewAndEndTheCall() {
        val (host, call) = relayCall().also { open = it.first }
        fun activated(id: Int) = host.find(id)?.isActivated == true
        // A relay call starts muted, with the camera on.
        host.until("muted, camera on") { ShadowJAPI.muted() && activated(R.id.turn_off_on_mic) && !activated(R.id.turn_off_on_camera) }
            .click(R.id.turn_off_on_mic)
            .until("the microphone on, the video on the screen") { !ShadowJAPI.muted() && !activated(R.id.turn_off_on_mic) && it.seesVideo() }
            .click(R.id.turn_off_on_camera)
            .until("the privacy picture sent") { ShadowJAPI.overlayImage(call).isNotEmpty() && activated(R.id.turn_off_on_camera) }
            .click(R.id.turn_off_on_camera)
            .until("the camera back") { ShadowJAPI.overlayImage(call).isEmpty() && !activated(R.id.turn_off_on_camera) }
            .click(R.id.call_hold_tv).until("the call held, the video on the screen") { ShadowJAPI.held(call) && activated(R.id.call_hold_tv) && it.seesVideo() }
            .click(R.id.call_hold_tv).until("the call resumed") { !ShadowJAPI.held(call) && !activated(R.id.call_hold_tv) }
        // Layout moves the self-view to its next place, till a place comes again: each one on the screen beside the controls.
        fun selfView() = IntArray(2).also { host.find(R.id.local_view)!!.getLocationOnScreen(it) }.toList()
        val places = mutableListOf(selfView())
        while (places.distinct() == places) {
            assertTrue("the self-view at ${places.last()} beside the controls", host.seesBesideControls(R.id.local_view))
            host.click(R.id.call_twoscreens_iv).until("the self-view moved from ${places.last()}") { selfView() != places.last() }
            places += selfView()
        }
        host.also { it.reach(it.find(R.id.end_call_fab)!!); assertTrue("the video on the screen by End", it.seesVideo()) }
            .click(R.id.end_call_fab)
            .until("the call ended, back on the main screen") { ShadowJAPI.callTo(RELAY) == 0 && it.sees("Recent calls") }
    }

    @Test
    fun videophoneCallWithNoMicrophonePluggedOffersTransfer() {
        val host = Host().main("0003").also { open = it }
        (host.app as App).appComponent.provideSDKManager().getSDK().setPropertyInt(APICategory.AUDIO_IN_1.category(),
            APIProperty.AUDIODEVICE_STATUS.property(), APIValue.AUDIODEVICE_STATUS.Unplugged.value())
        host.callRelay("2105550134")
        host.until("the transfer button") { it.find(R.id.call_transfer)?.isEnabled == true }
            .click(R.id.end_call_fab).until("the call ended") { it.find(R.id.end_call_fab) == null }
    }

    @Test
    fun secondNumberReachesTheInterpreter() {
        val (host, call) = relayCall().also { open = it.first }
        host.until("the second-number button") { it.find(R.id.call_addperson_ib)?.isEnabled == true }
            .click(R.id.call_addperson_ib).click(R.id.pick_number_input).type(R.id.pick_number_input, "Okafor")
            // The match is picked from the list: its number fills the field.
            .until("Sam Okafor's match") { it.sees("1 matches found") && it.sees("Sam Okafor") }.click(R.id.pick_number_item_root)
            .click(R.id.action_btn)
            .until("the number at the interpreter") { "myMethod=populateNumber||phNumber=7375550160||line=0" in sent(call) }
            .until("the panel closed") { it.find(R.id.pick_number_input) == null }
    }

    @Test
    fun videophoneCallIsTransferredToAnotherNumber() {
        // Transfer is on in the test environment, for calls to a videophone (a number iTRS knows).
        val (host, _) = relayCall("0003", "2105550134").also { open = it.first }
        host.until("the transfer button") { it.find(R.id.call_transfer)?.isEnabled == true }
            .click(R.id.call_transfer).click(R.id.pick_number_input).type(R.id.pick_number_input, "(512) 555-0187").click(R.id.action_btn)
            .until("the transfer at the engine") { "5125550187" in ShadowJAPI.dialled() }
            .until("the call handed over, back on the main screen") { ShadowJAPI.callTo("2105550134") == 0 && it.find(R.id.main_call_iv) != null }
    }

    @Test
    fun problemReportReachesTheWebService() {
        // Issue reporting is on in the development environment only.
        val (host, _) = relayCall("0002").also { open = it.first }
        host.click(R.id.issue_reporting).type(R.id.issueReportDialogComment, "The picture froze").click(R.id.issueReportDialogSave)
            .until("the report uploaded", 90) { Host.server.reports.isNotEmpty() }
        val files = ZipInputStream(ByteArrayInputStream(Host.server.reports[0])).use { zip ->
            generateSequence { zip.nextEntry?.let { it.name to String(zip.readBytes()) } }.toList()
        }
        assertTrue("report files: ${files.map { it.first }}", files.any { "The picture froze" in it.second })
    }
}
