/*
 * Tests the header's PopLight button, which a code typed in the search field and sent with the
 * call button shows or hides. Its dropdown lists the account's bulbs as switches. Each test signs
 * in through the login screen with main(), which stores the Host in host so that close() can tear
 * the activity down. Bulb state is read back from the web service through pws.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SwitchCompat
import host.Host
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.pws
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.JRIVERA
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.wait

/** Job "quick PopLight dropdown": the header's PopLight button lists the account's bulbs to switch; the secret code shows or hides it. */
@RunWith(RobolectricTestRunner::class)
class PopLightDropdownTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    private lateinit var host: Host

    /**
     * The check lets a test that has already destroyed its activity end without a second destroy.
     */
    @After fun close() = host.run { if (!activity.isDestroyed) controller.pause().stop().destroy() }

    private fun main(user: String, password: String) = Host().also { host = it }.toLogin().signIn(user, password)
        .until("the main screen") { it.sees("Recent calls") }

    /** The secret code dialled from the header's search field, until the PopLight button is [shown] or hidden. */
    private fun Host.secretCode(shown: Boolean): Host = type(R.id.main_search_et, "7675448").click(R.id.main_call_iv)
        .until("the PopLight button ${if (shown) "shown" else "hidden"}") { (it.find(R.id.main_pop_light_btn) != null) == shown }
        .type(R.id.main_search_et, "")

    /**
     * Reads BulbOn of the first bulb config the service holds for the account; the switch test
     * waits for it to turn false.
     */
    private fun bulbOn() = pws("BulbManagement/GetBulbUserConfigs", "{\"VRSUserGUID\":\"$JRIVERA\"}").getAsJsonArray("BulbUserConfigList")[0]
        .asJsonObject.getAsJsonObject("BulbCurrentStatus").get("BulbOn").asBoolean

    @Test
    fun aBulbIsSwitchedOffFromTheDropdown() {
        main("jrivera", "Sunrise#42").secretCode(true).click(R.id.main_pop_light_btn)
            .until("the bulb in the dropdown") { (it.find(R.id.device_state_sw) as? SwitchCompat)?.text == "Living room" }
        host.tap(host.find(R.id.device_state_sw)!!)
        host.until("the bulb off") { !bulbOn() }
    }

    @Test
    fun theButtonAgainOrBackClosesTheDropdown() {
        fun Host.opened() = click(R.id.main_pop_light_btn).until("the dropdown") { it.find(R.id.device_state_sw) != null }
        main("jrivera", "Sunrise#42").secretCode(true).opened()
            .click(R.id.main_pop_light_btn).until("the dropdown closed by its button") { it.find(R.id.pop_light_open_settings_btn) == null }
        // Back goes through the activity's OnBackPressedDispatcher, as a hardware Back would.
        host.opened().also { (it.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            .until("the dropdown closed by Back") { it.find(R.id.pop_light_open_settings_btn) == null }.wait(500)
        // After the wait, the exit-app message must not show, so the Back press closed only the
        // dropdown and went no further.
        assertFalse(host.sees(host.app.getString(R.string.exit_app_message)))
    }

    @Test
    fun theCodeShowsThenHidesTheButtonOfAnAccountWithoutBulbs() {
        // This account has no bulbs: the dropdown shows its empty text, and its settings button
        // leads to the PopLight settings, where the same code then hides the header button again.
        main("pnguyen", "Maple-Tree7").secretCode(true).click(R.id.main_pop_light_btn)
            .until("the empty dropdown") { it.find(R.id.pop_light_devices_list_empty_tv) != null }
            .click(R.id.pop_light_open_settings_btn)
            .until("the PopLight settings") { it.find(R.id.pop_light_open_settings_btn) == null && it.find(R.id.pop_light_devices_list_empty_tv) != null }
            .secretCode(false)
    }

    @Test
    fun theCodeKeepsTheButtonAfterARestart() {
        // The first activity is destroyed through its controller; a freshly launched Host must
        // show the button without the code being typed again.
        main("jrivera", "Sunrise#42").secretCode(true).controller.pause().stop().destroy()
        Host().also { host = it }.launch().until("the PopLight button on the main screen again") { it.sees("Recent calls") && it.find(R.id.main_pop_light_btn) != null }
    }
}
