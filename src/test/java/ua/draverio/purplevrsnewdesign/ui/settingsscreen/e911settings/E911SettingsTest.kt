/*
 * Fills the E911 address form, ticks the agreement and saves, then checks the toast, the app's
 * stored user and the E911Address object the web service holds. address types into every field and
 * always clears the second street line, so each save starts from a known form. One test only ever
 * fails validation, so the web service must still hold the account's Austin address. Another
 * accepts a suggested address in place of the typed one.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings

import host.Host
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pwsAccount
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "register the E911 address": the notice to confirm, validation, saving on the web service. */
@RunWith(RobolectricTestRunner::class)
class E911SettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    /**
     * Waits for the stored street and the notice, so the form is filled from the account before
     * anything is typed over it.
     */
    private fun e911() = Host().toSettings().click(R.id.settings_e911_rb)
        .until("the stored address and the notice") { it.sees("1100 Congress Ave") && it.sees("Emergency services use this address when you call 911. Keep it current.") }

    /**
     * Rewrites every field, so a field blanked in one round of the loop below is filled again in
     * the next.
     */
    private fun Host.address(street: String, city: String, state: String, zip: String) =
        type(R.id.e911settings_address1_et, street).type(R.id.e911settings_address2_et, "")
            .type(R.id.e911settings_city_et, city).type(R.id.e911settings_state_et, state).type(R.id.e911settings_zipcode_et, zip)

    /**
     * Compares the text of the latest toast only, retried until it matches.
     */
    private fun Host.toast(text: String) = until("the message \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun confirmedAddressIsSavedOnTheWebService() {
        // The agreement is ticked before Save. The saved city shows in the app's user first, and
        // then the web service record is read once.
        e911().address("221 E Main St", "Round Rock", "TX", "78664").click(R.id.e911settings_agree_cb).click(R.id.e911settings_save_tv)
            .toast("Your 911 address was saved.")
            .until("the app updated") { it.user.e911Address!!.city == "Round Rock" }
        pwsAccount().getAsJsonObject("E911Address").run {
            assertEquals("221 E Main St", get("Street1").asString)
            assertEquals("78664", get("Zip").asString)
        }
    }

    @Test
    fun anAddressIsCheckedBeforeItIsSent() {
        // Save without the agreement is refused with the confirm_911 message. The box is ticked
        // afterwards and stays ticked for the rest of the test.
        val host = e911().address("221 E Main St", "Round Rock", "TX", "78664").click(R.id.e911settings_save_tv)
            .toast(Host().app.getString(R.string.confirm_911))
            .click(R.id.e911settings_agree_cb)
        // Each pair blanks one field to a single space and expects that field's message, so a
        // space alone must count as empty.
        for ((field, message) in listOf(R.id.e911settings_address1_et to R.string.please_enter_address, R.id.e911settings_city_et to R.string.please_enter_city,
                R.id.e911settings_state_et to R.string.please_enter_state, R.id.e911settings_zipcode_et to R.string.please_enter_zip_code)) {
            host.address("221 E Main St", "Round Rock", "TX", "78664").type(field, " ").click(R.id.e911settings_save_tv).toast(host.app.getString(message))
        }
        // A four-digit zip, 7866, passes the empty-field checks but is refused as not valid.
        host.address("221 E Main St", "Round Rock", "TX", "7866").click(R.id.e911settings_save_tv).toast("Zip is not valid.")
        // No save went through, so the web service still holds the city the account started with.
        assertEquals("Austin", pwsAccount().getAsJsonObject("E911Address").get("City").asString)
    }

    @Test
    fun anAddressTheMapsKnowOtherwiseIsSuggestedAndPicked() {
        // Street "1100 Congress" with zip 78702 brings up a suggestion list. Clicking the row with
        // id blockedcontacts_number_ll fills 1100 Congress Ave and 78701 into the form and closes
        // the list.
        e911().address("1100 Congress", "Austin", "TX", "78702").click(R.id.e911settings_agree_cb).click(R.id.e911settings_save_tv)
            .until("the suggestion") { it.sees("1100 Congress Ave") && it.find(R.id.suggestions_rv) != null }
            .click(R.id.blockedcontacts_number_ll)
            .until("the form filled") { it.find(R.id.suggestions_rv) == null && it.sees("78701") && it.sees("1100 Congress Ave") }
            .click(R.id.e911settings_save_tv).toast("Your 911 address was saved.")
        // The street saved is the suggested one, not the typed "1100 Congress".
        assertEquals("1100 Congress Ave", pwsAccount().getAsJsonObject("E911Address").get("Street1").asString)
    }
}
