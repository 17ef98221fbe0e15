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
import io.reactivex.schedulers.Schedulers
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.callscreen.callRelay
import ua.draverio.purplevrsnewdesign.ui.callscreen.close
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

    /** Waits until the chat-log mail the app asked for has run; it sent none. */
    private fun Host.noMail() {
        until("the chat-log mail work finished") {
            WorkManager.getInstance(app).getWorkInfosByTag("SendChatLogOnEmailWorker").get().let { w -> w.isNotEmpty() && w.all { it.state.isFinished } }
        }
        assertEquals(listOf<Any>(), Host.server.outbox)
    }

    @Test
    fun noMailForAChatOfNoticesOnly() {
        main().chatCall("Relay announcement is on").noMail()
    }

    @Test
    fun noMailWithTheSettingOff() {
        val host = main()
        // The user's "e-mail chat log" setting off (General settings' "No").
        val users = (host.app as App).appComponent.provideUserRepository()
        users.updateUserSettings(host.user.userSettings!!.apply { emailChatLog = 3 }).subscribeOn(Schedulers.io()).blockingAwait()
        host.chatCall("hi, one moment").noMail()
    }
}
