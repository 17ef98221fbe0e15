/*
 * Opens the change e-mail dialog from the account settings and checks both outcomes. A valid
 * address closes the dialog, is shown, is stored on the signed-in user and is kept by the web
 * service. An address without "@" shows the invalid e-mail text and leaves the service's address
 * as it was.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail

import host.Host
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pwsAccount
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "change e-mail address": saved on the web service and in the app, shown on account settings. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    private fun dialog() = Host().toSettings().click(R.id.settings_account_rb).click(R.id.accountsettings_changeemail_tv)

    @Test
    fun newAddressIsSavedAndShown() {
        dialog().type(R.id.changeemaildialog_email_et, "jordan.r@mail.example").click(R.id.changeemaildialog_ok_tv)
            .until("the new address shown") { it.find(R.id.changeemaildialog_ok_tv) == null && it.sees("jordan.r@mail.example") }
            .until("the app updated") { it.user.emailAddress == "jordan.r@mail.example" }
        // The address is read back from the web service, not from the app.
        assertEquals("jordan.r@mail.example", pwsAccount().get("EmailAddress").asString)
    }

    @Test
    fun anInvalidAddressIsRefusedBeforeTheWebService() {
        dialog().type(R.id.changeemaildialog_email_et, "jordan.mail.example").click(R.id.changeemaildialog_ok_tv)
            .until("the error") { it.sees(it.app.getString(R.string.invalid_email)) }
        // The service still holds the account's earlier address.
        assertEquals("jordan.rivera@mail.example", pwsAccount().get("EmailAddress").asString)
    }
}
