package ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import engine.ShadowJAPI
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.callscreen.callRelay
import ua.draverio.purplevrsnewdesign.ui.callscreen.close
import ua.draverio.purplevrsnewdesign.ui.callscreen.main

/** Job "in-call real-time text chat": the call screen's Chat sends text as it is typed and shows the far end's lines. */
@RunWith(RobolectricTestRunner::class)
class InCallChatTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    private var open: Host? = null

    @After fun close() = open.close()

    /** A connected relay call: the host and the far end's handle. */
    private fun call() = Host().also { open = it }.main().let { it to it.callRelay() }

    private val Host.field get() = find(R.id.call_chat_et) as EditText

    /** The user opens or closes the chat, once the call offers it. */
    private fun Host.chat() = until("the chat offered") { it.find(R.id.call_chat_tv)?.isEnabled == true }.click(R.id.call_chat_tv)

    /** The user ends the line (the keyboard's Send). */
    private fun Host.send() = also { field.onEditorAction(EditorInfo.IME_ACTION_SEND) }

    @Test
    fun textGoesBothWaysAsItIsTyped() {
        val (host, call) = call()
        host.chat().type(R.id.call_chat_et, "hello").send()
            .until("the line at the far end") { ShadowJAPI.text(call) == "hello\u2028" }
        ShadowJAPI.sendText(call, "hi, one moment\r\n")
        host.until("the far end's line in the chat") { it.sees("hi, one moment") }
        assertEquals("", host.field.text.toString())
    }

    @Test
    fun correctionsGoAsBackspacesAndTheFarEndsBackspacesEditItsLine() {
        val (host, call) = call()
        host.chat().type(R.id.call_chat_et, "helo").until("the text at the far end") { ShadowJAPI.text(call) == "helo" }
        host.field.text.delete(3, 4)
        host.until("the backspace at the far end") { ShadowJAPI.text(call) == "helo\b" }
        host.field.append("p")
        host.until("the correction at the far end") { ShadowJAPI.text(call) == "helo\bp" }.send().until("the corrected line at the far end") { ShadowJAPI.text(call) == "helo\bp\u2028" }
        ShadowJAPI.sendText(call, "ok, thx\b\b\bthanks\r\n")
        host.until("both lines as read") { it.sees("help") && it.sees("ok, thanks") }
    }

    @Test
    fun badgeMarksTextThatArrivesWhileTheChatIsHidden() {
        val (host, call) = call()
        host.chat().until("the chat") { it.find(R.id.call_chat_et) != null }
        ShadowJAPI.sendText(call, "seen at once\r\n")
        host.until("the line") { it.sees("seen at once") }.chat().until("the chat closed") { it.find(R.id.call_chat_et) == null }
        assertNull(host.find(R.id.chat_badge_tv))
        ShadowJAPI.sendText(call, "are you there?\r\n")
        host.until("the badge") { it.find(R.id.chat_badge_tv) != null }
            .chat().until("the line, no badge") { it.sees("are you there?") && it.find(R.id.chat_badge_tv) == null }
    }
}
