package ua.draverio.purplevrsnewdesign.ui.bulb

import androidx.appcompat.widget.SwitchCompat
import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.JRIVERA
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pws
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/** Job "quick PopLight dropdown": the header's PopLight button lists the bulbs to switch, and leads to their settings. */
@RunWith(RobolectricTestRunner::class)
class PopLightDropdownTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    private fun dropdown() = Host().toSettings(popLights = true).click(R.id.main_pop_light_btn)
        .until("the bulb in the dropdown") { (it.find(R.id.device_state_sw) as? SwitchCompat)?.text == "Living room" }

    @Test
    fun aBulbIsSwitchedOffFromTheDropdown() {
        val host = dropdown()
        (host.find(R.id.device_state_sw) as SwitchCompat).isChecked = false
        host.until("the bulb off") {
            !pws("BulbManagement/GetBulbUserConfigs", "{\"VRSUserGUID\":\"$JRIVERA\"}").getAsJsonArray("BulbUserConfigList")[0]
                .asJsonObject.getAsJsonObject("BulbCurrentStatus").get("BulbOn").asBoolean
        }
    }

    @Test
    fun theDropdownLeadsToThePopLightSettings() {
        dropdown().click(R.id.pop_light_open_settings_btn)
            .until("the PopLight settings") { it.find(R.id.device_name) != null && it.find(R.id.device_state_sw) == null }
    }
}
