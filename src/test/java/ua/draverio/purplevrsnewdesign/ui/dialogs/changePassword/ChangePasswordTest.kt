/*
 * Enters passwords in the change password dialog from the account settings, where enter() fills
 * both fields and presses Save. A valid pair must reach the web service and put a PasswordChanged
 * entry in the server's outbox. Blank, mismatched or rule-breaking entries must each show their
 * message, and the service's password must not change.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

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

/** Job "change password": saved on the web service and the owner e-mailed (then SIP registers again, which these steps do not wait for). */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    private fun dialog() = Host().toSettings().click(R.id.settings_account_rb).click(R.id.accountsettings_changepassword_tv)

    private fun Host.enter(password: String, confirmation: String) =
        type(R.id.changepasswordsettings_password_et, password).type(R.id.changepasswordsettings_confirmpassword_et, confirmation)
            .click(R.id.changepasswordsettings_save_btn)

    @Test
    fun newPasswordIsSavedAndTheOwnerTold() {
        dialog().enter("Sunset77", "Sunset77")
            .until("the password saved and the owner e-mailed") {
                // Both the stored password and the e-mail entry are polled, since either may
                // arrive after the dialog closes.
                pwsAccount().get("Password").asString == "Sunset77" && Host.server.outbox.any { it.has("PasswordChanged") }
            }
        // The outbox entry's PasswordChanged member holds the address the notice went to, which
        // must be the account's own.
        assertEquals("jordan.rivera@mail.example", Host.server.outbox.first { it.has("PasswordChanged") }.get("PasswordChanged").asString)
    }

    @Test
    fun aPasswordBreakingTheRulesIsRefusedBeforeTheWebService() {
        val host = dialog().enter("", "x")
            .until("blank refused") { it.sees(it.app.getString(R.string.passwords_shouldnt_be_blank)) }
            .enter("abc12", "abc13")
            .until("mismatch refused") { it.sees(it.app.getString(R.string.passwords_dont_match)) }
        // Letters only, digits only, two characters and sixteen characters: each pair matches, so
        // only the rules message can refuse it.
        for (bad in listOf("abcdef", "123456", "a1", "abcdefghij123456")) {
            host.enter(bad, bad).until("\"$bad\" refused") { it.sees(it.app.getString(R.string.password_should_follow_specific_rules)) }
        }
        // After all the refusals, the service still has the account's first password.
        assertEquals("Sunrise#42", pwsAccount().get("Password").asString)
    }
}
