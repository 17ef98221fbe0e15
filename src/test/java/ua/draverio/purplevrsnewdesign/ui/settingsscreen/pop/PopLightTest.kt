package ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop

import android.view.KeyEvent
import android.widget.Spinner
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.JRIVERA
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pws
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.wait

/** Job "PopLight bulbs": a bulb's name, colours and brightness saved on the bulb service; switched from its card. */
@RunWith(RobolectricTestRunner::class)
class PopLightTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    private fun bulb() = pws("BulbManagement/GetBulbUserConfigs", "{\"VRSUserGUID\":\"$JRIVERA\"}").getAsJsonArray("BulbUserConfigList")[0].asJsonObject

    private fun popTab() = Host().toSettings(popLights = true).click(R.id.settings_pop_rb)
        .until("the bulb's card") { it.wait(100).sees("Living room") }

    @Test
    fun bulbSettingsAreSaved() {
        val host = popTab().click(R.id.light_setting).wait(500).until("the bulb's settings") { it.find(R.id.device_friendly_name_input) != null }
            .type(R.id.device_friendly_name_input, "Den")
        host.find(R.id.device_incoming_call_flash_brightness_value)!!.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        host.until("the colours offered") { (it.find(R.id.device_incoming_call_flash_color_value) as? Spinner)?.adapter?.count ?: 0 > 1 }
        (host.find(R.id.device_incoming_call_flash_color_value) as Spinner).setSelection(2)
        host.click(R.id.save_btn).wait(500).until("the bulb saved") { bulb().get("BulbFriendlyName").asString == "Den" }
        bulb().run {
            assertEquals("1E88E5", get("BulbColor").asString)
            assertEquals(true, get("Brightness").asInt < 80)
        }
        host.until("the card renamed") { it.sees("Den") }
    }

    @Test
    fun theCardSwitchesTheBulbOff() {
        popTab().click(R.id.pop_light_devices_list_item_root_front)
            .until("the bulb off") { !bulb().getAsJsonObject("BulbCurrentStatus").get("BulbOn").asBoolean }
    }
}
