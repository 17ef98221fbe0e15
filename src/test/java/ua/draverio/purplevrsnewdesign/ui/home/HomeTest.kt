package ua.draverio.purplevrsnewdesign.ui.home

import android.view.KeyEvent
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.items

/** Job "home dashboard": recent calls, newest mail, camera privacy and microphone keys. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun showsTheRecentCallsAndTheNewestMail() {
        // The three latest of the four calls and the entry to the whole history; both mails.
        Host().main().until("the recent calls and the mails") {
            it.items(R.id.home_recentcalls_rv) == 4 && it.items(R.id.home_shortmail_rv) == 2 && it.sees("Maya Chen") && it.sees("(210) 555-0134")
        }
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
