package ua.draverio.purplevrsnewdesign.job

import androidx.work.WorkManager
import engine.ShadowJAPI
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.callscreen.callRelay
import ua.draverio.purplevrsnewdesign.ui.callscreen.close
import ua.draverio.purplevrsnewdesign.ui.callscreen.main
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.tap
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "e-mail the in-call chat transcript": after a call with chat, the web service mails the user its text. */
@RunWith(RobolectricTestRunner::class)
class ChatLogEmailTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    private var open: Host? = null

    @After fun close() = open.close()

    private fun main() = Host().also { open = it }.main()

    /** A relay call from the main screen in which the interpreter types [text], then hangs up. */
    private fun Host.chatCall(text: String): Host {
        val call = callRelay()
        ShadowJAPI.sendText(call, "$text\r\n")
        until("the new-text badge") { it.find(R.id.chat_badge_tv) != null }
        ShadowJAPI.hangUp(call)
        return until("the main screen again") { it.sees("Recent calls") }
    }

    @Test
    fun transcriptIsMailedToTheUserAfterTheCall() {
        main().chatCall("hi, one moment").until("the transcript mailed") { Host.server.outbox.isNotEmpty() }
        val mail = Host.server.outbox.single()
        assertEquals("jordan.rivera@mail.example", mail["email"].asString)
        assertTrue(mail["message"].asString, "hi, one moment" in mail["message"].asString)
    }

    /** Waits until [count] chat-log mails the app asked for have run; none of them sent one. */
    private fun Host.noMailAfter(count: Int) {
        until("$count chat-log mail work finished") {
            WorkManager.getInstance(app).getWorkInfosByTag("SendChatLogOnEmailWorker").get().let { w -> w.size == count && w.all { it.state.isFinished } }
        }
        assertEquals(listOf<Any>(), Host.server.outbox)
    }

    @Test
    fun noMailForAChatOfNoticesOnlyOrWithTheSettingOff() {
        val host = main().chatCall("Relay announcement is on")
        host.noMailAfter(1)
        host.tap(R.id.main_settings_rb).click(R.id.generalsettings_chatlog_email_no_rb).until("the setting off") { it.user.userSettings!!.emailChatLog == 3 }
            .tap(R.id.main_home_rb).until("the main screen") { it.sees("Recent calls") }.chatCall("hi, one moment").noMailAfter(2)
    }
}
