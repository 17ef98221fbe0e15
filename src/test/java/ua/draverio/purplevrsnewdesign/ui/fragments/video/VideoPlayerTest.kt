package ua.draverio.purplevrsnewdesign.ui.fragments.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.clickItem
import ua.draverio.purplevrsnewdesign.ui.mail.items
import ua.draverio.purplevrsnewdesign.ui.mail.mails

/** Jobs "play a video mail" (it is marked read on the web service) and "delete one video mail". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h1600dp")
class VideoPlayerTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun playingTheUnreadMailMarksItRead() {
        val host = Host().main().until("the mails") { it.items(R.id.home_shortmail_rv) == 2 }
        host.clickItem(R.id.home_shortmail_rv, host.unread(R.id.home_shortmail_rv))
            .until("the player with the caller's number") { it.find(R.id.video_video_vv) != null && it.sees("2105550134") }
            .until("every mail read on the web service") { mails().all { m -> m.asJsonObject["Read"].asBoolean } }
    }

    @Test
    fun deletingTheShownMailRemovesIt() {
        val host = Host().main().until("the mails") { it.items(R.id.home_shortmail_rv) == 2 }
        host.clickItem(R.id.home_shortmail_rv, host.unread(R.id.home_shortmail_rv)).click(R.id.video_delete_tv).click(R.id.deletemaildialog_ok_tv)
            .until("the mail gone from the web service") {
                mails().map { m -> m.asJsonObject["ID"].asInt } == listOf(602)
            }
    }

    /** The position of the unread mail in the list [id]. */
    private fun Host.unread(id: Int): Int = until("the unread mail") { position(it, id) != null }.let { position(it, id)!! }

    private fun position(host: Host, id: Int): Int? = (host.find(id) as RecyclerView).let { list ->
        (0 until list.childCount).map(list::getChildAt).singleOrNull { it.findViewById<View>(R.id.mail_unreadindicator_tv).visibility == View.VISIBLE }
            ?.let(list::getChildAdapterPosition)
    }
}
