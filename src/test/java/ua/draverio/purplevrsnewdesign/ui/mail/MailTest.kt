package ua.draverio.purplevrsnewdesign.ui.mail

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.Host
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pws.PwsServer
import ua.draverio.purplevrsnewdesign.R
import us.dorvobex.core.util.DateUtil

/** Job "browse video mail": the mail screen lists the web service's messages, unread ones marked. */
@RunWith(RobolectricTestRunner::class)
class MailTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun aZoneLessMailDateIsFormatted() {
        // No screen shows DateUtil.getTestDate: a direct call.
        val shown = DateUtil.getTestDate("January 5, 2026 10:00:00")
        assertTrue(shown, shown.matches(Regex("\\d\\d:\\d\\d[AP]M \\d\\d/\\d\\d/2026")))
    }

    @Test
    fun listsTheMessagesWithTheUnreadOneMarked() {
        Host().main().menu(R.id.main_purplemail_rb).until("both messages, one marked unread") {
            it.items(R.id.mail_mail_list) == 2 && it.shownCount(R.id.mail_unreadindicator_tv) == 1 && it.sees("Maya Chen")
        }
    }

    @Test
    fun aPrivateSenderIsListedAsPrivate() {
        val host = Host().main()
        newMail("", 703, "Private")
        host.menu(R.id.main_purplemail_rb).until("the third mail, listed as private") { it.items(R.id.mail_mail_list) == 3 && it.sees("Private") }
    }

    @Test
    fun twoMessagesFromOneUnknownCallerBothShowItsNumber() {
        val host = Host().main()
        newMail("", 704, "2105550134")
        host.menu(R.id.main_purplemail_rb).until("both of the caller's messages under its number") {
            it.items(R.id.mail_mail_list) == 3 && it.shown().lines().count { line -> line == "(210) 555-0134" } == 2
        }
    }

    @Test
    fun theScreenSyncsTheMailboxAndShowsAtMostTwenty() {
        val host = Host().main()
        (1..23).forEach { newMail("Caller $it", 700 + it) }
        host.menu(R.id.main_purplemail_rb).until("the first twenty of 25") { it.items(R.id.mail_mail_list) == 20 }
    }

    @Test
    fun deleteAllEmptiesTheMailbox() {
        Host().main().menu(R.id.main_purplemail_rb).until("the messages") { it.items(R.id.mail_mail_list) == 2 }
            .click(R.id.mail_deleteallmail_btn).click(R.id.promptdialog_back_tv)
            .until("the prompt closed, nothing deleted") { it.find(R.id.promptdialog_back_tv) == null && mails().size() == 2 }
            .click(R.id.mail_deleteallmail_btn).click(R.id.promptdialog_ok_tv)
            .until("no message left on the web service and on the screen") { mails().size() == 0 && it.items(R.id.mail_mail_list) == 0 }
    }
}

// Helpers shared by the tests of the mail, home, push and sync jobs.

/** Jordan Rivera's account on the web service (pws-data.json). */
const val JORDAN = "7d0b6c1e-4a52-4d8e-9a43-2f1c5e7a9b01"

/** The web service's answer to [method], asked as another client of it would. */
fun pws(method: String, input: String = """{"GUID":"$JORDAN"}"""): JsonObject {
    val call = URL("${Host.server.baseUrl()}/$method?input=${URLEncoder.encode(input, "UTF-8")}").openConnection() as HttpURLConnection
    call.setRequestProperty("Authorization", "Basic Og==")
    return call.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
}

fun mails(): JsonArray = pws("PurpleMail/GetMessages").getAsJsonArray("Messages")

/** Jordan's record in the web service's store, for what its methods don't show (changed under its lock). */
fun <T> jordan(change: (JsonObject) -> T): T = synchronized(Host.server) {
    val data = PwsServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(Host.server) as JsonObject
    change(data.getAsJsonArray("Accounts").map { it.asJsonObject }.first { it["GUID"].asString == JORDAN })
}

/** A new message in Jordan's mailbox, as a caller leaves one. */
fun newMail(sender: String, id: Int, number: String = "5125550177") = jordan {
    it.getAsJsonArray("Mails").add(JsonParser.parseString("""{"ID": $id, "Date": "December 14, 2026 09:30:00", "SenderName": "$sender",
        "SenderNumber": "$number", "Read": false, "Path": "media/mail.mp4", "Preview": "media/preview.jpg"}"""))
}

/** Taps the title of the main menu's entry [id], which checks it. */
fun Host.menu(id: Int): Host = until("menu ${app.resources.getResourceEntryName(id)}") { find(id) != null }
    .also { find(id)!!.findViewById<View>(R.id.addedit_title_tv).performClick() }

/** The number of items of the list [id] shown, 0 when it isn't. */
fun Host.items(id: Int): Int = (find(id) as RecyclerView?)?.adapter?.itemCount ?: 0

/** Clicks the item at [position] of the list [id]. */
fun Host.clickItem(id: Int, position: Int): Host =
    until("item $position") { (find(id) as RecyclerView?)?.findViewHolderForAdapterPosition(position) != null }
        .also { (find(id) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick() }

/** The number of views [id] seen on the screen. */
fun Host.shownCount(id: Int): Int {
    fun count(v: View): Int = if (!v.isShown) 0 else (if (v.id == id && v.getGlobalVisibleRect(Rect())) 1 else 0) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { count(g.getChildAt(it)) } } ?: 0)
    return windows().sumOf(::count)
}
