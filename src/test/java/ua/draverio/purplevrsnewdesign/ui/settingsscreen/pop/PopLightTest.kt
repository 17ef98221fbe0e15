package ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop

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
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/**
 * Job "PopLight bulbs": a bulb's name, colours and brightness saved on the bulb service; switched
 * from its card. The cards are a horizontal list that the host doesn't lay out, so the steps go to
 * the Pop tab's view model as the card's buttons do.
 */
@RunWith(RobolectricTestRunner::class)
class PopLightTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    private fun bulb() = pws("BulbManagement/GetBulbUserConfigs", "{\"VRSUserGUID\":\"$JRIVERA\"}").getAsJsonArray("BulbUserConfigList")[0].asJsonObject

    /** The Pop tab opened, and its view model once it holds the account's bulb. */
    private fun popTab(): Pair<Host, PopLightDeviceListViewModel> {
        val host = Host().toSettings(popLights = true).click(R.id.settings_pop_rb)
        val nav = host.activity.let { it as androidx.fragment.app.FragmentActivity }.supportFragmentManager.findFragmentById(R.id.globalNavContainer) as NavHostFragment
        lateinit var model: PopLightDeviceListViewModel
        host.until("the bulb listed") {
            val pop = nav.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<PopFragment>().firstOrNull() ?: return@until false
            model = ViewModelProvider(pop.requireActivity(), pop.factory)[PopLightDeviceListViewModel::class.java]
            model.bulbs.value?.firstOrNull()?.friendlyName == "Living room"
        }
        return host to model
    }

    @Test
    fun bulbSettingsAreSaved() {
        val (host, model) = popTab()
        model.fillDeviceDetails(model.bulbs.value!![0])
        model.updateFriendlyName("Den")
        model.setIncomingCallColor("1E88E5")
        model.setIncomingCallBrightness(60)
        model.setBrightness(30)
        model.testFlashLight()
        model.save()
        host.until("the bulb saved") { bulb().get("BulbFriendlyName").asString == "Den" }
        bulb().run {
            assertEquals("1E88E5", get("BulbColor").asString)
            assertEquals(60, get("Brightness").asInt)
            assertEquals(30, get("StaticBulbBrightness").asInt)
        }
        host.until("the list reloaded") { model.bulbs.value?.firstOrNull()?.friendlyName == "Den" }
    }

    @Test
    fun theCardSwitchesTheBulbOff() {
        val (host, model) = popTab()
        model.setDevice(model.bulbs.value!![0])
        model.setState(false)
        model.save()
        host.until("the bulb off") { !bulb().getAsJsonObject("BulbCurrentStatus").get("BulbOn").asBoolean }
    }
}
