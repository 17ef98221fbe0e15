/*
 * Opens the VCO dialog by picking Two-line VCO on the call tab of the settings, fills in the
 * number and the extension, and confirms. It then checks the account on the web service through
 * pwsAccount and the fields on the call settings screen. The dialog helper chains toSettings, the
 * call tab and the spinner pick, and waits for the prompt's OK. closeSettings runs after each
 * test.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.vco

import android.widget.TextView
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

/** Job "VCO number and extension": two-line VCO with its number saved on the web service. */
@RunWith(RobolectricTestRunner::class)
class VcoSettingTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /**
     * Runs after every test, including one that fails, so each test starts from Host() again.
     */
    @After fun close() = closeSettings()

    private fun dialog() = Host().toSettings().click(R.id.settings_call_rb).pick(R.id.callsettings_vco_spinner, "Two-line VCO")
        .until("the VCO dialog") { it.find(R.id.promptdialog_ok_tv) != null }

    @Test
    fun twoLineVcoNumberAndExtensionAreSaved() {
        // The typed "(512) 555-0177" is expected back as the ten digits "5125550177", both on the
        // service with VCOUser true and in the call settings field. idle() is called before OK is
        // clicked.
        dialog().type(R.id.callsettings_vconumber_et, "(512) 555-0177").type(R.id.callsettings_vcoext_et, "42")
            .also { it.idle() }.click(R.id.promptdialog_ok_tv)
            .until("the dialog closed") { it.find(R.id.promptdialog_ok_tv) == null }
            .until("the web service updated") { pwsAccount().run { get("VCOUser").asBoolean && get("VCONumber").asString == "5125550177" && get("VCOExt").asString == "42" } }
            .until("the number and extension on the call settings") { h -> listOf(R.id.callsettings_vconumber_et, R.id.callsettings_vcoext_et).map { (h.find(it) as? TextView)?.text.toString() } == listOf("5125550177", "42") }
    }

    @Test
    fun aShortNumberIsRefused() {
        // "555-01" has too few digits, so the dialog shows an error instead of saving.
        dialog().type(R.id.callsettings_vconumber_et, "555-01").also { it.idle() }.click(R.id.promptdialog_ok_tv)
            .until("the error") { it.sees("You did not enter a valid VCO number.") }
        // check throws IllegalStateException if the refused number still turned VCOUser on.
        check(!pwsAccount().get("VCOUser").asBoolean)
    }
}
