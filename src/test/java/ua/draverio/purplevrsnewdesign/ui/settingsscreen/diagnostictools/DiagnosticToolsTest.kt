/*
 * Picks a call speed, codec and log level and turns auto-answer on in the diagnostic settings.
 * Each choice is then checked where it is kept: the speed in the SDK engine's call properties, the
 * codec in the SIP properties repository, auto-answer in the stored user, and the log level in the
 * settings repository. Reopening the screen checks that its drop-down shows the saved speed again.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools

import android.widget.TextView
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pick
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue

/** Job "diagnostic tools": call speed and codec reach the engine, auto-answer and log level are kept. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticToolsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun choicesReachTheEngineAndAreKept() {
        // The four choices are made in a row without waiting for saves; the checks below wait for
        // each in turn.
        val host = Host().toSettings().click(R.id.run_diagnostic_btn)
            .pick(R.id.diagnostic_settings_max_call_speed_spnr, "1536 kbps")
            .pick(R.id.diagnostic_settings_preferred_codec_spnr, "H.265")
            .pick(R.id.diagnostic_settings_log_level_spnr, "Full")
            .click(R.id.diagnosticsettings_yesautoanswer_rb)
        val app = (host.app as App).appComponent
        val engine = app.provideSDKManager().getSDK()
        // The drop-down shows kbps and the engine keeps bits per second: 1536 kbps is expected as
        // 1536 × 1000 = 1536000.
        host.until("the call speed in the engine") { engine.getPropertyInt(APICategory.CALL_1.category(), APIProperty.CALL_MAXIMUM_BANDWIDTH.property()) == 1536000 }
            .until("the codec kept") { app.provideSipPropertiesRepository().preferredCodec == APIValue.VIDEO_MODE.H265 }
            .until("auto answer on") { it.user.userSettings!!.isAutoAnswerSettingOn }
        // Read once, after the three waits above; the enum name is upper-cased, so "Full" in the
        // drop-down matches FULL.
        assertEquals("FULL", app.provideSettingsRepository().currentLogLevel.blockingGet().name.uppercase())
        // Opened again, the screen shows the speed chosen.
        host.click(R.id.diagnosticsettings_back_tv).until("the general settings") { it.find(R.id.run_diagnostic_btn) != null }
            .click(R.id.run_diagnostic_btn).until("the call speed shown") { it.find(R.id.diagnostic_settings_max_call_speed_spnr)?.findViewById<TextView>(R.id.text1)?.text?.toString() == "1536 kbps" }
    }
}
