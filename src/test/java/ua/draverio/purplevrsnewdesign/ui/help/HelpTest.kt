package ua.draverio.purplevrsnewdesign.ui.help

import androidx.recyclerview.widget.RecyclerView
import host.Host
import org.junit.Assert.assertFalse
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
        // The remote moves the focus onto the second topic.
        host.until("the topics laid out") { (it.find(R.id.help_topics_rv) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (host.find(R.id.help_topics_rv) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.requestFocus()
        host.until("its text") { it.sees("Messages left for you appear under Mail. Tap one to play it.") }
    }
}
