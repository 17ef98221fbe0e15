/*
 * Drives the forgot-password dialog through Host against the web service that Host.serve starts
 * once for the class, and checks both the screen and the server's outbox. Each test opens the
 * dialog from a signed-out account list, types a name, presses OK and then polls with until for
 * the expected text or state. The success case expects exactly one reset entry in the outbox, and
 * the refusal case expects none.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

import android.widget.TextView
import host.Host
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.signedOutOfAllAccounts

/** Job "forgot password": from the account list the web service is asked to e-mail a password reset to the user. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    companion object {
        /**
         * Starts the web service before any test of the class runs, because both tests read its
         * outbox.
         */
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** The account list (after a sign-in and a sign-out of all accounts), with the reset dialog open. */
    private fun resetDialog(): Host = signedOutOfAllAccounts()
        .click(R.id.accounts_forgot_tv).until("the reset dialog") { it.find(R.id.resetpassworddialog_name_tv) != null }

    @Test
    fun sendsTheResetEmailAndCloses() {
        // This waits until the laid-out text of the name field equals the typed name, so OK is
        // pressed only once the name is in the view.
        val host = resetDialog().type(R.id.resetpassworddialog_name_tv, "jrivera")
            .until("the name shown as typed") { (it.find(R.id.resetpassworddialog_name_tv) as TextView).layout?.text.toString() == "jrivera" }
            .click(R.id.resetpassworddialog_ok_tv)
            .until("the service's message") { it.sees("An e-mail to reset your password was sent to jordan.rivera@mail.example.") }
        // Both conditions sit in one until, so the wait ends only when the outbox has an entry and
        // the dialog is gone at the same moment.
        host.until("the reset e-mail sent and the dialog closed") { Host.server.outbox.isNotEmpty() && it.find(R.id.resetpassworddialog_ok_tv) == null }
        // single() also fails the test if more than one reset entry was sent, and the entry's
        // PasswordReset field holds the address the mail went to.
        assertEquals("jordan.rivera@mail.example", Host.server.outbox.single().get("PasswordReset").asString)
    }

    @Test
    fun refusesAShortOrUnknownName() {
        // "jr" is refused on the screen before anything is sent, while "nobody1" passes that check
        // and is then refused by the service with "Invalid name".
        val host = resetDialog().type(R.id.resetpassworddialog_name_tv, "jr").click(R.id.resetpassworddialog_ok_tv)
            .until("the name refused") { it.sees("Please enter a valid user name") }
        host.type(R.id.resetpassworddialog_name_tv, "nobody1").click(R.id.resetpassworddialog_ok_tv)
            .until("the service's refusal") { it.sees("Invalid name") }
        // Neither refusal may leave an entry in the outbox.
        assertEquals(0, Host.server.outbox.size)
    }
}
