package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.view.KeyEvent
import engine.ShadowJAPI
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** Job "DTMF dial pad during a call": the call screen's dial pad sends its keys as tones to the far end. */
@RunWith(RobolectricTestRunner::class)
class DialPadTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    private var open: Host? = null

    @After fun close() = open.close()

    /** A connected relay call: the host and the far end's handle. */
    private fun call() = CallScreenTest.relayCall().also { open = it.first }

    /** A digit key of the remote control. */
    private fun Host.press(keyCode: Int) = also {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        idle()
    }

    @Test
    fun dialPadKeysReachTheFarEndAsTones() {
        val (host, call) = call()
        host.click(R.id.dial_pad).click(R.id.key_1).click(R.id.key_0).click(R.id.key_sharp)
            .until("the tones at the far end") { ShadowJAPI.dtmf(call) == "10#" }
    }

    @Test
    fun remoteDigitsAreTonesOnlyWhileTheDialPadIsOpen() {
        val (host, call) = call()
        host.press(KeyEvent.KEYCODE_7).click(R.id.dial_pad).press(KeyEvent.KEYCODE_3)
            .click(R.id.key_back).until("the dial pad closed") { it.find(R.id.key_1) == null }.press(KeyEvent.KEYCODE_9)
            .click(R.id.dial_pad).press(KeyEvent.KEYCODE_1).until("the last digit sent") { ShadowJAPI.dtmf(call).endsWith("1") }
        assertEquals("31", ShadowJAPI.dtmf(call))
    }
}
