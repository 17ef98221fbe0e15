/*
 * Drives the main screen's History tab and checks results both on screen and in the web service's
 * copy, read directly through pws. history() signs in, opens History and looks up four known rows
 * through row() before any test acts. Tests filter missed calls, delete and clear records, block
 * and unblock a number, and save an unknown caller as a new or an existing contact.
 * servedNumbers() and formNumbers() both yield digit-only strings, so service numbers and form
 * numbers compare directly.
 */
package ua.draverio.purplevrsnewdesign.ui.callHistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsTest.Companion.row
import ua.draverio.purplevrsnewdesign.ui.mail.jordan
import ua.draverio.purplevrsnewdesign.ui.mail.pws
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.tap

/** Jobs "view call history, filter", "delete one record / clear history", "block / unblock a caller" and "save a caller from history as a contact", as jrivera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallHistoryTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }

        /** What the web service keeps for jrivera under [path], e.g. "BlockNumber/GetBlockedNumbers". */
        fun served(path: String): String = pws(path).toString()
    }

    private fun history(): Host = Host().main()
        .click("History").also { h -> listOf("Lucia Ortega", "Sam Okafor", "(210) 555-0134", "Maya Chen").forEach { h.row(it) } }

    @Test
    fun filtersTheMissedCalls() {
        history().click("Missed").until("only the missed calls") { it.sees("(210) 555-0134") && it.sees("Lucia Ortega") && !it.sees("Sam Okafor") }
            .click("All").until("every call again") { it.sees("Sam Okafor") && it.sees("Maya Chen") }
    }

    @Test
    fun showsTheLengthOfACallThatRanPastNoon() {
        // The record is added after launch but before main() signs in, so it is already on the
        // service when the account loads its history.
        val login = Host().launch()
        // The call starts at 11:58:00 and ends at 12:03:30, crossing noon; the row must show the
        // stored 00:05:30.
        jordan { it.getAsJsonArray("Calls").add(JsonParser.parseString("""{"ID": 505, "ContactName": "", "Destination": "5125550177",
            "Source": "5125550143", "Duration": "00:05:30", "StartDate": "December 14, 2026 11:58:00", "EndDate": "December 14, 2026 12:03:30",
            "Platform": "VRS", "Type": "Dialed - Connected Call"}""")) }
        val host = login.main().click("History")
        val row = host.row("(512) 555-0177")
        // The row found once is polled until its duration field reads the stored value.
        host.until("the call's length") { row.findViewById<TextView>(R.id.callhistory_duration_tv).text.toString() == "00:05:30" }
    }

    @Test
    fun deletesOneRecordThenClearsAll() {
        val host = history()
        // The delete view belongs to one row and is confirmed by a prompt; the check that another
        // caller still shows proves only that record went.
        host.tap(host.row("Sam Okafor").findViewById(R.id.callhistory_deletecontact_tv))
        host.click(R.id.promptdialog_ok_tv).until("the record gone") { !it.sees("Sam Okafor") && it.sees("Maya Chen") }
        // Clear goes through the same prompt, and the wait then needs every earlier row gone.
        host.click(R.id.callhistory_clear_tv).click(R.id.promptdialog_ok_tv)
            .until("an empty history") { !it.sees("Maya Chen") && !it.sees("(210) 555-0134") }
    }

    @Test
    fun blocksThenUnblocksACaller() {
        val host = history()
        // block() is a function, not a value, so each use finds the row again after the list
        // redraws.
        fun block() = host.row("(210) 555-0134").findViewById<View>(R.id.callhistory_blockcontact_tv)
        host.tap(block())
        // served() returns the service's JSON as text, and the ten-digit number must appear in it.
        host.click(R.id.promptdialog_ok_tv).until("the caller blocked") { "2105550134" in served("BlockNumber/GetBlockedNumbers") }
        // The waits expect the block view to be not activated while the number is blocked and
        // activated again once it is unblocked.
        host.until("the row marked blocked") { !block().isActivated }
        // The number must also be listed under call settings' blocked callers before the test
        // returns to History.
        host.tap(R.id.main_settings_rb).click(R.id.settings_call_rb).click(R.id.callsettings_manageblockedcallers_tv)
            .until("the caller among the blocked callers") { it.sees("2105550134") }.click(R.id.blockcontactsdialog_back_tv).click("History")
        host.tap(block())
        // Tapping the same view on a blocked number brings the unblock prompt, not the block
        // prompt.
        host.until("the unblock prompt") { it.sees("Unblock this contact?") }.click(R.id.promptdialog_ok_tv)
            .until("the caller unblocked") { "2105550134" !in served("BlockNumber/GetBlockedNumbers") && block().isActivated }
    }

    /** The numbers that the web service keeps on jrivera's contact [lastName]. */
    private fun servedNumbers(lastName: String): List<String> = pws("ContactList/GetContactList").getAsJsonArray("Contacts")
        .map { it.asJsonObject }.filter { it["LastName"].asString == lastName }
        .flatMap { c -> c.getAsJsonArray("Numbers").map { it.asJsonObject["Number"].asString } }

    /** The numbers that the contact form shows, digits only. */
    private fun Host.formNumbers(): List<String> = (find(R.id.numbers_list_rv) as RecyclerView?)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.addedit_phonenumber_et).text.filter(Char::isDigit).toString() }
    }.orEmpty()

    @Test
    fun unknownCallerSavedAsNewContactIsListedAndKeptByTheService() {
        val host = history()
        host.row("(210) 555-0134").findViewById<View>(R.id.callhistory_addcontact).performClick()
        // The wait needs the choice button gone and the caller's digits in the form, so typing
        // lands on the form, not on the choice dialog.
        host.click(R.id.callhistory_add_new_btn)
            .until("the form holding the caller's number") { it.find(R.id.callhistory_add_new_btn) == null && "2105550134" in it.formNumbers() }
            .type(R.id.addedit_firstname_et, "Ana").type(R.id.addedit_lastname_et, "Flores").click(R.id.addedit_confirm_tv)
            .until("the form closed") { it.find(R.id.addedit_confirm_tv) == null }
            .click("Contacts").until("Ana listed and kept with the caller's number") { it.sees("Ana Flores") && servedNumbers("Flores") == listOf("2105550134") }
    }

    @Test
    fun unknownCallerAddedToAnExistingContactIsKeptOnThatContact() {
        val host = history()
        host.row("(210) 555-0134").findViewById<View>(R.id.callhistory_addcontact).performClick()
        // Selecting the search match opens that contact's form with its existing number first and
        // the caller's number appended; the service must keep both numbers in that order.
        host.click(R.id.callhistory_add_existing_btn)
            .until("the contact search") { it.find(R.id.callhistory_add_existing_btn) == null && it.find(R.id.call_history_search_et) != null }
            .type(R.id.call_history_search_et, "Oka").click(R.id.callhistory_select_btn)
            .until("Sam's form with both numbers") { it.find(R.id.call_history_search_et) == null && it.formNumbers() == listOf("7375550160", "2105550134") }
            .click(R.id.addedit_confirm_tv)
            .until("the number kept on Sam") { it.find(R.id.addedit_confirm_tv) == null && servedNumbers("Okafor") == listOf("7375550160", "2105550134") }
    }
}
