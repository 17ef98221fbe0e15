package ua.draverio.purplevrsnewdesign.notification

import com.google.firebase.messaging.RemoteMessage
import engine.ShadowJAPI
import host.Host
import java.util.concurrent.atomic.AtomicInteger
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.ui.mail.jordan
import ua.draverio.purplevrsnewdesign.ui.mail.newMail

/** Job "push notifications": a new token registers with the web service, a mail push syncs the mail, a call push registers again. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** Firebase's part: it creates the app's messaging service to deliver. */
    private fun service() = Robolectric.buildService(PushNotificationService::class.java).create().get()

    private fun push(type: String) = service().onMessageReceived(RemoteMessage.Builder("app@fcm").addData("Type", type).build())

    @Test
    fun newTokenIsRegisteredWithTheWebService() {
        val host = Host().main()
        service().onNewToken("token-2")
        host.until("the token on the web service") { jordan { it["PushEndpoints"]?.toString().orEmpty().contains("token-2") } }
    }

    @Test
    fun mailPushBringsTheNewMail() {
        val host = Host().main().until("the mails") { it.sees("Maya Chen") }
        newMail("Ana Ruiz", 699)
        push("0")
        // Sooner than the mail updater's own round (30 s).
        host.until("the new mail on the home screen", 15) { it.sees("Ana Ruiz") }
    }

    @Test
    fun callPushRegistersAgain() {
        val host = Host().main()
        val registers = AtomicInteger()
        ShadowJAPI.serve(Host.SIP_SERVER) { user, auth, password -> registers.incrementAndGet(); Host.server.sipRegister(user, auth, password) }
        push("1")
        host.until("a new registration") { registers.get() > 0 }
    }
}
