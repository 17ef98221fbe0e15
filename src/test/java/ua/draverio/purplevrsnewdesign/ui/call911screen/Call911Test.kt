package ua.draverio.purplevrsnewdesign.ui.call911screen

import android.view.KeyEvent
import engine.ShadowJAPI
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** Job "call 911" from the main menu of a signed-in account. */
@RunWith(RobolectricTestRunner::class)
class Call911Test {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun mainMenu911CallsEmergency() {
        Host().main()
            .click(R.id.main_911_rb).until("the 911 screen") { it.sees("In an emergency call 911") }
            .ok(R.id.main_911_rb).until("911 called") { ShadowJAPI.callTo("911") != 0 }
    }

    /** The TV remote's OK on the view: a tap shows the 911 tab, OK on it places the call. */
    private fun Host.ok(id: Int): Host = also {
        find(id)!!.requestFocus()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER)) }
    }
}
