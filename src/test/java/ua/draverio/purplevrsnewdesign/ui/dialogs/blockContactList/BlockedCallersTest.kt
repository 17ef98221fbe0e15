/*
 * Covers the blocked callers dialog in Settings > Call. blockedCallers() opens it and scrolls its
 * list to the end until every expected text is seen. reopened() closes the dialog with Back and
 * opens it again, so its list is loaded anew. blocked() reads the account's blocked numbers
 * straight from the web service, so each test can compare the dialog with the service;
 * closeSettings ends the activity after each test.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.pws
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.JRIVERA
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.wait

/** Job "manage blocked callers": Settings > Call lists the account's blocked numbers; a tap unblocks one, also on the web service. */
@RunWith(RobolectricTestRunner::class)
class BlockedCallersTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    /**
     * Returns the PhoneNumbers array of the service's answer as plain strings; an empty list means
     * nothing is blocked.
     */
    private fun blocked() = pws("BlockNumber/GetBlockedNumbers", "{\"GUID\":\"$JRIVERA\"}").getAsJsonArray("PhoneNumbers").map { it.asString }

    /** The blocked callers dialog, scrolled as a user does until [shown] are all seen. */
    private fun Host.blockedCallers(vararg shown: String): Host = click(R.id.settings_call_rb).click(R.id.callsettings_manageblockedcallers_tv)
        .until("the blocked callers listed") { h ->
            shown.all { h.sees(it) } || false.also { (h.find(R.id.blockcontactsdialog_list_rv) as? RecyclerView)?.run { scrollToPosition(adapter!!.itemCount - 1) } }
        }

    /** The dialog closed with its Back and opened again from the call settings. */
    private fun Host.reopened(): Host = click(R.id.blockcontactsdialog_back_tv).until("the dialog closed") { it.find(R.id.blockcontactsdialog_list_rv) == null }
        .click(R.id.callsettings_manageblockedcallers_tv).until("the dialog again") { it.find(R.id.blockcontactsdialog_list_rv) != null }.wait(500)

    @Test
    fun aCallerIsUnblocked() {
        val host = Host().toSettings().blockedCallers("8005550111", "5125550166")
        // The number's text view sits directly in its row, so its parent is the row that is
        // tapped.
        host.tap(host.findText("8005550111")!!.parent as View)
        // The other number must stay listed, and the empty-list text must not appear while one
        // number is left.
        host.until("the caller unblocked") { "8005550111" !in blocked() && !it.sees("8005550111") && it.sees("5125550166") && !it.sees("No blocked numbers") }
            .reopened().until("still unblocked") { !it.sees("8005550111") && it.sees("5125550166") }
        host.tap(host.findText("5125550166")!!.parent as View)
        // With the last number unblocked, the service's list is empty and the dialog shows its
        // empty text.
        host.until("none left") { blocked().isEmpty() && it.sees("No blocked numbers") }
    }

    @Test
    fun aRowTappedTwiceQuicklyIsUnblockedOnce() {
        val host = Host().toSettings().blockedCallers("8005550111", "5125550166")
        val row = host.findText("8005550111")!!.parent as View
        host.tap(row)
        // The same view is tapped again before anything is awaited. The check below that the other
        // number is still shown catches a second tap that unblocks a different row.
        host.tap(row)
        host.until("the caller unblocked") { "8005550111" !in blocked() && !it.sees("8005550111") && it.sees("5125550166") }
    }

    @Test
    fun anUnblockTheServiceRefusesStaysListed() {
        val host = Host().toSettings().blockedCallers("8005550111", "5125550166")
        // Unblocked meanwhile elsewhere: the web service refuses to unblock it again.
        pws("BlockNumber/UnblockNumber", "{\"GUID\":\"$JRIVERA\",\"PhoneNumber\":\"8005550111\"}")
        host.tap(host.findText("8005550111")!!.parent as View)
        // The row disappears from the dialog at once. The wait leaves time for the service's
        // refusal to reach the app before the dialog is reopened, and the reopened dialog must
        // list the number again.
        host.until("the row gone") { !it.sees("8005550111") }.wait(2000).reopened()
            .until("the number still listed") { it.sees("8005550111") && it.sees("5125550166") }
    }

    @Test
    fun aBlockedContactShowsItsName() {
        val host = Host().launch()
        // The number is blocked on the service after launch and before the settings open; it
        // belongs to a contact, so the dialog must show that contact's name with it.
        pws("BlockNumber/BlockNumber", "{\"GUID\":\"$JRIVERA\",\"PhoneNumber\":\"7375550160\"}")
        host.toSettings().blockedCallers("7375550160", "Sam Okafor")
    }
}
