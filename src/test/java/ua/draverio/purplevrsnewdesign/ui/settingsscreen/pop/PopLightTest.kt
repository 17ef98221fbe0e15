/*
 * Opens the Pop tab of the settings with the PopLight button shown, finds the PopFragment three
 * fragment managers below the nav host, and takes its PopLightDeviceListViewModel from the
 * activity with the fragment's own factory. One test edits the bulb on its card's back and saves
 * it; the other switches the bulb off through the model. Both read the bulb config back from the
 * bulb service with bulb() and then wait for the card to show the result.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop

import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.bulb.PopLightDeviceListViewModel
import ua.draverio.purplevrsnewdesign.ui.mail.pws
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.JRIVERA
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pick
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/**
 * Job "PopLight bulbs": a bulb's name, colours and brightness saved on the bulb service from its
 * card's back; switched from its card.
 */
@RunWith(RobolectricTestRunner::class)
class PopLightTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    /**
     * Fetches the first bulb config of the JRIVERA account anew on each call, so every check sees
     * the latest save.
     */
    private fun bulb() = pws("BulbManagement/GetBulbUserConfigs", "{\"VRSUserGUID\":\"$JRIVERA\"}").getAsJsonArray("BulbUserConfigList")[0].asJsonObject

    /** The Pop tab opened, and its view model once it holds the account's bulb. */
    private fun popTab(): Pair<Host, PopLightDeviceListViewModel> {
        // popLights = true makes toSettings bring up the PopLight button before the settings are
        // opened.
        val host = Host().toSettings(popLights = true).click(R.id.settings_pop_rb)
        // The nav host under globalNavContainer is where the fragment search below starts.
        val nav = host.activity.let { it as androidx.fragment.app.FragmentActivity }.supportFragmentManager.findFragmentById(R.id.globalNavContainer) as NavHostFragment
        // lateinit: set inside the until lambda and read only after until returns, by which point
        // it is assigned.
        lateinit var model: PopLightDeviceListViewModel
        host.until("the bulb listed") {
            // Walks three levels of child fragments. While no PopFragment is attached yet, the
            // check returns false and until tries again.
            val pop = nav.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<PopFragment>().firstOrNull() ?: return@until false
            // Uses the activity as the owner, with the fragment's factory, so this gets the
            // activity-scoped instance of the model class.
            model = ViewModelProvider(pop.requireActivity(), pop.factory)[PopLightDeviceListViewModel::class.java]
            // The model counts as ready only once its first bulb carries the account's starting
            // name, Living room.
            model.bulbs.value?.firstOrNull()?.friendlyName == "Living room"
        }
        return host to model
    }

    @Test
    fun bulbSettingsAreSaved() {
        val (host, _) = popTab()
        // The card's back is open once the name input shows the stored name.
        host.click(R.id.light_setting).until("the card's back") { (it.find(R.id.device_friendly_name_input) as? TextView)?.text.toString() == "Living room" }
            .type(R.id.device_friendly_name_input, "Den").click(R.id.device_brightness_value)
            .pick(R.id.device_incoming_call_flash_color_value, "Blue").click(R.id.device_incoming_call_flash_brightness_value)
            .click(R.id.test_flash_light_btn).click(R.id.save_btn)
        // Polls the bulb service until the new name is there; colour and brightness are then read
        // once.
        host.until("the bulb saved") { bulb().get("BulbFriendlyName").asString == "Den" }
        bulb().run {
            // Picking Blue is expected to be saved as the colour 1E88E5, and both brightness
            // values as 50.
            assertEquals("1E88E5", get("BulbColor").asString)
            assertEquals(50, get("Brightness").asInt)
            assertEquals(50, get("StaticBulbBrightness").asInt)
        }
        // The front of the card must show the saved name too.
        host.until("the card shows the saved name") { (it.find(R.id.device_name) as? TextView)?.text.toString() == "Den" }
    }

    @Test
    fun theCardSwitchesTheBulbOff() {
        val (host, model) = popTab()
        // Drives the model directly in place of taps: select the bulb, set its state off, then
        // save, in that order.
        model.setDevice(model.bulbs.value!![0])
        model.setState(false)
        model.save()
        // The bulb service must report the bulb off, and then both switches on the card,
        // device_state and click_to_turn_off, must read unchecked.
        host.until("the bulb off") { !bulb().getAsJsonObject("BulbCurrentStatus").get("BulbOn").asBoolean }
            .until("the card shows it off") { listOf(R.id.device_state, R.id.click_to_turn_off).none { id -> (it.find(id) as CompoundButton).isChecked } }
    }
}
