/*
 * Plays and deletes Jordan's unread video mail, and calls its sender back, each time starting from
 * the mail tab with its two mails. unread finds the list position of the only row whose unread
 * indicator is visible, and clickItem opens that row in the player. Outcomes are checked on the
 * player view, on the web service through mails(), and on the engine's shadow through
 * ShadowJAPI.callTo.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.devbrackets.android.exomedia.ui.widget.VideoView
import engine.ShadowJAPI
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.clickItem
import ua.draverio.purplevrsnewdesign.ui.mail.items
import ua.draverio.purplevrsnewdesign.ui.mail.mails
import ua.draverio.purplevrsnewdesign.ui.mail.menu

/** Jobs "play a video mail" (to its end; it is marked read on the web service) and "delete one video mail". */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun playingTheUnreadMailMarksItRead() {
        // The chain waits for playback to start, then to stop back at position 0 with the bar at 0
        // and the timer at "00:00", and then for every mail on the service to be Read.
        val host = mailList()
        // The unread row is found by its indicator rather than by a fixed position, so the list
        // order doesn't matter.
        host.clickItem(R.id.mail_mail_list, host.unread(R.id.mail_mail_list))
            .until("the player with the caller's number") { it.find(R.id.video_video_vv) != null && it.sees("2105550134") }
            .until("the mail playing") { video(it).isPlaying }
            .until("the mail played to its end (1 s), stopped back at its start") { !video(it).isPlaying && video(it).currentPosition == 0L }
            .until("the bar and the timer at the start") { (it.find(R.id.video_bar_sb) as SeekBar).progress == 0 && (it.find(R.id.video_timer_tv) as TextView).text.toString() == "00:00" }
            .until("every mail read on the web service") { mails().all { m -> m.asJsonObject["Read"].asBoolean } }
    }

    @Test
    fun deletingTheShownMailRemovesIt() {
        val host = mailList()
        // Delete asks for confirmation, and OK on that dialog removes the shown mail.
        host.clickItem(R.id.mail_mail_list, host.unread(R.id.mail_mail_list)).click(R.id.video_delete_tv).click(R.id.deletemaildialog_ok_tv)
            .until("back on the mail list, the mail gone from it, no error") {
                // Of the two mails, one must remain in the list, and no delete error may be shown.
                // On the service the one left is ID 602, which is the mail that was already read.
                it.find(R.id.video_video_vv) == null && it.items(R.id.mail_mail_list) == 1 && !it.sees("Error while deleting")
            }
            .until("the mail gone from the web service") { mails().map { m -> m.asJsonObject["ID"].asInt } == listOf(602) }
    }

    @Test
    fun callBackCallsTheSender() {
        val host = mailList()
        // "Call back" is clicked by its text, and the wait ends once ShadowJAPI.callTo for the
        // sender's number returns non-zero.
        host.clickItem(R.id.mail_mail_list, host.unread(R.id.mail_mail_list)).click("Call back")
            .until("the sender called") { ShadowJAPI.callTo("2105550134") != 0 }
    }

    /** The main screen's Video mail tab with its two mails. */
    private fun mailList(): Host = Host().main().menu(R.id.main_purplemail_rb).until("the mails") { it.items(R.id.mail_mail_list) == 2 }

    /**
     * The cast fails if the player view is absent, so this is only called while the player is
     * shown.
     */
    private fun video(host: Host): VideoView = host.find(R.id.video_video_vv) as VideoView

    /** The position of the unread mail in the list [id]. */
    private fun Host.unread(id: Int): Int = until("the unread mail") { position(it, id) != null }.let { position(it, id)!! }

    /**
     * Only laid-out children are checked, so a row scrolled out of view is missed. singleOrNull
     * gives null for no match and for several matches, so unread keeps waiting until exactly one
     * indicator is visible. For example, with two rows where the second shows its indicator, child
     * 1 matches and getChildAdapterPosition returns its adapter position.
     */
    private fun position(host: Host, id: Int): Int? = (host.find(id) as RecyclerView).let { list ->
        (0 until list.childCount).map(list::getChildAt).singleOrNull { it.findViewById<View>(R.id.mail_unreadindicator_tv).visibility == View.VISIBLE }
            ?.let(list::getChildAdapterPosition)
    }
}
