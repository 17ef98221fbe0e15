package ua.draverio.purplevrsnewdesign.ui.help

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import host.Host
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.menu

/** Job "help and notices": the web service's help notices, and the text of the one picked. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun showsTheHelpNoticesAndThePickedOnesText() {
        val host = Host().main().menu(R.id.main_help_rb).until("the help topics") { it.sees("Placing a call") && it.sees("Video mail") }
        // Only the notices meant for help: the 911 address notice is not one.
        assertFalse(host.sees("Confirm your 911 address"))
        // The remote, from Call customer care: Left into the topics, Down to the second one.
        val topics = host.until("the topics laid out") { (it.find(R.id.help_topics_rv) as RecyclerView).findViewHolderForAdapterPosition(1) != null }.find(R.id.help_topics_rv) as RecyclerView
        // The remote's focus on Call customer care (out of touch mode, as after any key of the remote).
        val care = host.find(R.id.help_call_customer_tv)!!.also { it.requestFocusFromTouch() }
        host.key(KeyEvent.KEYCODE_DPAD_LEFT).key(KeyEvent.KEYCODE_DPAD_DOWN).until("its text") { it.sees("Messages left for you appear under Mail. Tap one to play it.") }
        val topic = topics.findViewHolderForAdapterPosition(1)!!.itemView
        fun left(v: View) = IntArray(2).also(v::getLocationOnScreen)[0]
        assertTrue("the second topic focused, left of Call customer care, both on the screen",
            topic.isFocused && left(topic) + topic.width <= left(care) && host.seesMiddle(topic) && host.seesMiddle(care))
    }
}
