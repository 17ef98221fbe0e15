/*
 * Drives the SDK service under Robolectric through one whole session: a refused and an accepted
 * registration, then an audio, video and text call with DTMF, text both ways and a hang-up. A
 * listener copies each API event's type into a list. The await helper polls conditions on the
 * service state, the API and that list while it drains the main looper.
 */
package engine

import android.app.Application
import android.app.Notification
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.dorvobex.sdk.api.*
import us.dorvobex.sdk.receiver.APIEventBroadcastReceiver
import us.dorvobex.sdk.receiver.event.SDKAPIEvent.Event
import us.dorvobex.sdk.receiver.event.SDKAPIListener
import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent
import us.dorvobex.sdk.service.SDKService
import java.util.concurrent.CopyOnWriteArrayList

/** The job "engine registers and calls": the SDK starts on the engine stand-in, registers an account and places a call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EngineTest {
    /**
     * The start intent names this class, and the service uses it to build a bare notification on
     * the "sdk" channel; removal does nothing.
     */
    class Notifications : MultipleNotificationManagerAPI {
        override fun createNotification(context: ContextWrapper, id: MultipleNotificationManagerAPI.NotificationID): Notification =
            Notification.Builder(context, "sdk").build()
        override fun removeNotification(context: ContextWrapper, id: MultipleNotificationManagerAPI.NotificationID) {}
    }

    /**
     * Checks done every 20 ms and idles the main looper each time, so queued broadcasts and
     * callbacks run. It fails with "no <what>" after 30 seconds.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun engineRegistersAndCalls() {
        val app = RuntimeEnvironment.getApplication()
        // Keeps each API event's type in order of arrival; the last assertion checks the first
        // three.
        val events = CopyOnWriteArrayList<Event>()
        APIEventBroadcastReceiver().Register(app, SDKAPIListener { events.add(it.event) })
        ContextCompat.startForegroundService(app, Intent(app, SDKService::class.java)
            .putExtra(SDKService.EXTRA_NOTIFICATIONMANAGER_CLASS, Notifications::class.java.name))
        await("start") { SDKService.getServiceState() == SDKService.SDKState.Running }
        val api = SDKService.getAPI().get()!!
        // Answers 200 only for the matching account and password and 403 for anything else, so
        // slot 2's wrong password must fail.
        ShadowJAPI.serve("127.0.0.1") { _, account, password -> if (account == "5125550143" && password == "sip-7d0b") 200 else 403 }
        // Each registration slot is its own category, SIP_REG_1's category plus the slot, and gets
        // the same four registrar properties.
        fun register(slot: Int, password: String) = APICategory.SIP_REG_1.category().plus(slot).let {
            api.setPropertyString(it, APIProperty.SIPREG_REGISTRAR_USERNAME.property(), "5125550143")
            api.setPropertyString(it, APIProperty.SIPREG_REGISTRAR_ADDRESS.property(), "127.0.0.1")
            api.setPropertyString(it, APIProperty.SIPREG_REGISTRAR_ACCOUNT.property(), "5125550143")
            api.setPropertyString(it, APIProperty.SIPREG_REGISTRAR_PASS.property(), password)
        }
        register(2, "wrong")
        await("refusal") { api.getRegistrationState(2).state == SDKRegistrationEvent.Event.RegistrationFailed }
        register(1, "sip-7d0b")
        await("registration") { api.getRegistrationState(1).state == SDKRegistrationEvent.Event.RegistrationOk }
        // The call type is the or of the audio, video and text flags, and the returned handle
        // addresses the call from then on.
        val call = api.makeCall("5125550199", "5125550143@127.0.0.1", CallType.Audio or CallType.Video or CallType.Text)
        await("ringing") { api.getCallState(call).callProgress == 180 }
        ShadowJAPI.answer(call)
        await("answer") { Event.TextOutChannelOpen in events }
        api.sendDTMF("1#")
        api.writeText(call, "hi")
        ShadowJAPI.sendText(call, "hello")
        await("text") { Event.TextinDataAvail in events }
        assertEquals("hello", api.readText(call))
        // Both sent values must reach the far end intact, the DTMF string and the written text.
        assertEquals("1#" to "hi", ShadowJAPI.dtmf(call) to ShadowJAPI.text(call))
        assertEquals(1L, api.getCallStatistics(call).textTxStream.packetCount)
        api.endCall(call)
        await("hang-up") { Event.CallDisconnected in events }
        // Only the start of the event order is checked: two CallProceeding events, then
        // CallConnected.
        assertEquals(listOf(Event.CallProceeding, Event.CallProceeding, Event.CallConnected), events.take(3))
    }
}
