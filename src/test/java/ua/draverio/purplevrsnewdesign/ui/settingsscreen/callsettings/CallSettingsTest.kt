/*
 * Changes each call setting in turn and waits for it to land where it is kept. The relay
 * announcement, interpreter language and VCO type go to the web service account, read through
 * pwsAccount; the mic and video defaults go to the app's stored user. Each until holds the chain
 * until that choice is stored, so the next click never races the save before it.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings

import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pick
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pwsAccount
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "call settings": relay announcement, interpreter language and VCO type on the web service; mic/video defaults in the app. */
@RunWith(RobolectricTestRunner::class)
class CallSettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun callDefaultsAreSaved() {
        // Opens the call tab and turns the relay announcement off in one chain.
        val host = Host().toSettings().click(R.id.settings_call_rb)
            .click(R.id.callsettings_offrelay_rb)
        // The account is fetched again on each try of until, and AnnounceVRS must read false;
        // VILanguage must equal "Spanish" exactly and OneLineVCO must be true.
        host.until("announce relay off on the web service") { !pwsAccount().get("AnnounceVRS").asBoolean }
            .click(R.id.callsettings_lang_spanish_rb)
            .until("Spanish interpreters on the web service") { pwsAccount().get("VILanguage").asString == "Spanish" }
            .pick(R.id.callsettings_vco_spinner, "One-line VCO")
            .until("one-line VCO on the web service") { pwsAccount().get("OneLineVCO").asBoolean }
            .click(R.id.callsettings_offmic_rb).until("the mic off by default") { !it.user.userSettings!!.isMicOn }
            .click(R.id.callsettings_offvideo_rb).until("the video off by default") { !it.user.userSettings!!.isVideoOn }
    }
}
