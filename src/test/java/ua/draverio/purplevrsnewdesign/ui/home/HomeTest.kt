package ua.draverio.purplevrsnewdesign.ui.home

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import host.Host
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsTest.Companion.row
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsTest.Companion.seen
import ua.draverio.purplevrsnewdesign.ui.mail.items

/** Job "home dashboard": recent calls, newest mail, camera privacy and microphone keys. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun showsTheRecentCallsAndTheNewestMail() {
        // The three latest of the four calls, clear of the Camera and Mic keys, and the entry to the whole history; both mails.
        val host = Host().main().until("the recent calls and the mails") {
            it.items(R.id.home_recentcalls_rv) == 4 && it.items(R.id.home_shortmail_rv) == 2 && it.sees("Maya Chen") && it.sees("(210) 555-0134")
        }
        fun at(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        val call = at(host.row("Lucia Ortega"))
        assertTrue("the latest call clear of the keys", listOf(R.id.turn_off_on_camera, R.id.turn_off_on_mic).none { Rect.intersects(call, at(host.find(it)!!)) })
        (host.find(R.id.home_recentcalls_rv) as RecyclerView).scrollToPosition(3)
        host.tap(host.until("the entry to the whole history") { it.findText("View all history")?.let(::seen) == true }.findText("View all history")!!.parent.parent as View)
        host.until("the call history") { it.sees("Call history") }
    }

    @Test
    fun remoteKeysTurnTheCameraAndTheMicrophoneOff() {
        // Keys go to the home screen once it has settled (its lists loaded), as a user presses them.
        val host = Host().main().until("the home loaded and the camera on") {
            it.items(R.id.home_recentcalls_rv) == 4 && it.items(R.id.home_shortmail_rv) == 2 && it.find(R.id.turn_off_on_camera)!!.isEnabled
        }
        host.press(KeyEvent.KEYCODE_F9).until("the camera off") { !it.find(R.id.turn_off_on_camera)!!.isEnabled }
        host.press(KeyEvent.KEYCODE_F5).until("the microphone off") {
            shadowOf(it.find(R.id.turn_off_on_mic)!!.background).createdFromResId == R.drawable.ic_call_control_mic_off_default
        }
    }

    /** A key of the TV remote (it sends Shift+Alt chords). */
    private fun Host.press(code: Int): Host = also {
        activity.onKeyDown(code, KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, KeyEvent.META_SHIFT_ON or KeyEvent.META_ALT_ON))
    }
}
