/*
 * Drives the contacts screen as the signed-in user: filtering by letter or favourites, calling a
 * contact, and adding, editing and deleting contacts, with checks that the app and the web service
 * agree. contacts() opens the screen and waits until each expected row is seen whole. row() finds
 * a row by its text and scrolls the list until that row is wholly on screen. select() puts focus
 * on a row, which opens the contact's numbers and its edit and delete actions. served() reads the
 * contact list back from the service, and ShadowJAPI records what the app dials.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import engine.ShadowJAPI
import host.Host
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryTest
import ua.draverio.purplevrsnewdesign.ui.mail.jordan

/** Jobs "browse contacts and call one", "add or edit a contact" and "delete a contact", as jrivera (contacts Maya Chen, Sam Okafor, Lucia Ortega). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }

        /** The contacts that the web service keeps for jrivera. */
        fun served(): String = CallHistoryTest.served("ContactList/GetContactList")

        /**
         * Each name goes through row(), so the list is scrolled as needed, and the screen is
         * returned only once all three rows have been seen whole.
         */
        fun contacts(host: Host = Host()): Host = host.main()
            .click("Contacts").also { h -> listOf("Maya Chen", "Sam Okafor", "Lucia Ortega").forEach { h.row(it) } }

        /** Whether the user sees the whole of [view]: no list, pane or edge of the screen cuts it. */
        fun seen(view: View): Boolean = Rect().let { view.getGlobalVisibleRect(it) && it.width() == view.width && it.height() == view.height }

        /** The list row that shows [name] once the user sees it whole; the contacts list scrolls to it as the remote's arrows do. */
        fun Host.row(name: String): View = until("the row of $name, whole") { h ->
            val row = h.listed(name)
            // The or-branch runs only when the row is missing or cut off: false.also scrolls the
            // list and keeps the condition false, so until tries again. A row that is partly
            // visible is brought on screen at once. When no row shows the name, the list pages
            // down by its own height, and at the bottom it jumps back to the top, so repeated
            // tries cycle through the whole list.
            row != null && seen(row) || false.also {
                (h.find(R.id.contacts_contacts_rv) as RecyclerView?)?.run {
                    if (row != null) requestChildRectangleOnScreen(row, Rect(0, 0, row.width, row.height), true)
                    else if (canScrollVertically(1)) scrollBy(0, height) else scrollToPosition(0)
                }
            }
        }.listed(name)!!

        /**
         * Looks in every window for shown views whose text holds the name and keeps the first one
         * that sits two levels under a RecyclerView; the row returned is that view's parent, the
         * list's direct child.
         */
        private fun Host.listed(name: String): View? = ArrayList<View>().also { found -> windows().forEach { it.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT) } }
            .firstOrNull { it.isShown && it.parent.parent is RecyclerView }?.parent as View?

        /** Moves the remote's focus onto the row of [name], which opens its numbers; as a key of the remote, it leaves touch mode. */
        fun Host.select(name: String): Host = also { row(name).requestFocusFromTouch() }
    }

    @Test
    fun letterNarrowsTheListAndTappingAContactWithOneNumberCallsIt() {
        // Only the contact whose name starts with the picked letter may be left shown.
        val host = contacts().click("S").until("only the S names") { it.sees("Sam Okafor") && !it.sees("Maya Chen") && !it.sees("Lucia Ortega") }
        host.tap(host.row("Sam Okafor"))
        host.until("Sam called") { ShadowJAPI.callTo("7375550160") != 0 }
    }

    @Test
    fun starListsTheFavouritesAndAllListsEveryone() {
        contacts().click("★").until("the favourites") { it.sees("Maya Chen") && it.sees("Lucia Ortega") && !it.sees("Sam Okafor") }
            .click("All").row("Sam Okafor")
    }

    @Test
    fun contactWithSeveralNumbersCallsOnlyThePickedNumber() {
        val host = contacts()
        // Counted before the tap, so the check after it and the final drop() see only the numbers
        // dialled in this test.
        val dialled = ShadowJAPI.dialled().size
        host.tap(host.row("Maya Chen"))
        // A tap alone opened nothing callable; moving focus to the row lists both numbers.
        host.select("Maya Chen").until("her numbers") { it.sees("(512) 555-0187") && it.sees("(512) 555-0122") }
        assertEquals("a tap on a contact with two numbers calls none", dialled, ShadowJAPI.dialled().size)
        // The number's text sits two levels inside its row, so parent.parent is the row to tap.
        host.tap(host.findText("(512) 555-0122")!!.parent.parent as View)
        host.until("the work number called") { ShadowJAPI.callTo("5125550122") != 0 }
        assertEquals(listOf("5125550122"), ShadowJAPI.dialled().drop(dialled))
    }

    @Test
    fun addedContactIsListedAndKeptByTheService() {
        val host = contacts().click(R.id.contacts_addnew_tv).type(R.id.addedit_firstname_et, "Nia").type(R.id.addedit_lastname_et, "Patel")
        host.tap(host.find(R.id.addedit_phonenumber_et)!!)
        // The test passes only once the service holds the new number and the list shows the new
        // name whole.
        host.type(R.id.addedit_phonenumber_et, "5125550111").click(R.id.addedit_confirm_tv)
            .until("Nia kept") { "5125550111" in served() }.row("Nia Patel")
    }

    @Test
    fun saveWithoutANameShowsWhyOverTheForm() {
        contacts().click(R.id.contacts_addnew_tv).click(R.id.addedit_confirm_tv)
            .until("the error seen whole over the form") { h -> h.findText("Please enter a valid name")?.let(::seen) == true }
    }

    @Test
    fun editedContactIsListedAndKeptByTheServiceWithItsNumbers() {
        val host = contacts().select("Sam Okafor").click(R.id.contacts_edit_tv)
            .until("Sam's form filled in") { (it.find(R.id.addedit_lastname_et) as TextView?)?.text?.toString() == "Okafor" && it.sees("(737) 555-0160") }
        // Each call adds a number row and returns the second child of the numbers list. It is used
        // twice: once for a row that is then deleted, and once for the row that gets the new
        // number.
        val second = { host.click(R.id.add_number_btn).until("a second number row") { (it.find(R.id.numbers_list_rv) as ViewGroup).childCount == 2 }
            (host.find(R.id.numbers_list_rv) as ViewGroup).getChildAt(1) }
        host.type(R.id.addedit_lastname_et, "Adeyemi").tap(second().findViewById(R.id.addedit_delete_item_tv))
        // Waiting for a single row again keeps the next second() call from taking the deleted row
        // as the second.
        host.until("the second row deleted") { (it.find(R.id.numbers_list_rv) as ViewGroup).childCount == 1 }
        second().findViewById<TextView>(R.id.addedit_phonenumber_et).also(host::tap).text = "5125550177"
        host.click(R.id.addedit_confirm_tv).until("Sam renamed here and on the service, with both numbers") {
            // The service must hold the new last name together with both the old number and the
            // added one.
            it.sees("Sam Adeyemi") && !it.sees("Sam Okafor") && served().let { s -> "Adeyemi" in s && "7375550160" in s && "5125550177" in s }
        }
    }

    @Test
    fun contactFromTheServiceCanBeNeitherEditedNorDeleted() {
        val login = Host().launch()
        // Before the contacts open, one contact held by the service is marked with SourceType
        // "Hard Coded". The contact selected first still offers edit and delete; the marked one
        // shows its number without either.
        jordan { it.getAsJsonArray("Contacts").map { c -> c.asJsonObject }.first { c -> c["FirstName"].asString == "Lucia" }.addProperty("SourceType", "Hard Coded") }
        val host = contacts(login).select("Sam Okafor").until("Sam's edit and delete") { it.find(R.id.contacts_edit_tv) != null && it.find(R.id.contacts_delete_tv) != null }
        host.select("Lucia Ortega").until("Lucia's number without edit or delete") {
            it.sees("(512) 555-0199") && it.find(R.id.contacts_edit_tv) == null && it.find(R.id.contacts_delete_tv) == null
        }
    }

    @Test
    fun deleteAsksFirstThenRemovesTheContactHereAndOnTheService() {
        val host = contacts().select("Sam Okafor").click(R.id.contacts_delete_tv)
        // Back in the prompt cancels the delete: the contact stays both in the list and on the
        // service.
        host.click(R.id.promptdialog_back_tv)
            .until("Sam kept and the prompt closed") { it.find(R.id.promptdialog_back_tv) == null && it.sees("Sam Okafor") && "Okafor" in served() }
        host.select("Sam Okafor").click(R.id.contacts_delete_tv).click(R.id.promptdialog_ok_tv)
            .until("Sam gone") { !it.sees("Sam Okafor") && it.sees("Maya Chen") && "Okafor" !in served() }
        // The selection moves on to Maya, then to Lucia, the last: once she is deleted no row or detail is left.
        for (name in listOf("Maya Chen", "Lucia Ortega")) host.click(R.id.contacts_delete_tv).click(R.id.promptdialog_ok_tv)
            .until("$name gone") { !it.sees(name) && name.substringAfter(' ') !in served() }
    }
}
