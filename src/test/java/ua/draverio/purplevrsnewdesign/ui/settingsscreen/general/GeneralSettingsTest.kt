/*
 * Changes the general settings through clicks and drop-downs, then checks the stored user, the
 * settings repository and what the screen shows. The first test waits on each choice in turn, then
 * on all of them together, then on the do-not-disturb timer and header icon, and finally turns
 * do-not-disturb off. The second checks that the theme is stored and that choosing Spanish
 * recreates the screen in Spanish. The third turns Bluetooth support off and requires that the
 * speaker and microphone drop-downs still list Speaker.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothAdapter
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pick
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "general settings": contact sort, e-mail chat log, do-not-disturb timer, theme, language. */
@RunWith(RobolectricTestRunner::class)
class GeneralSettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun choicesAreKeptAndDoNotDisturbShowsOnTheMainHeader() {
        // One choice after another is kept, as a user makes them (e-mailing the chat log is on at first).
        val host = Host().toSettings()
            .pick(R.id.generalsettings_sort_spnr, "Last name").until("the sort kept") { it.user.userSettings!!.contactsSortType == 1 }
            .click(R.id.generalsettings_chatlog_email_no_rb).until("no chat log kept") { it.user.userSettings!!.emailChatLog == 3 }
            .click(R.id.generalsettings_chatlog_email_yes_rb).until("the chat log kept") { it.user.userSettings!!.emailChatLog == 0 }
            .pick(R.id.callsettings_dnd_spinner, "2 hours")
        // "2 hours" is kept as 2 × 60 = 120 minutes. The earlier sort and chat-log values are read
        // again, so the do-not-disturb save must leave them as they were set.
        host.until("the choices kept") { it.user.userSettings!!.run { contactsSortType == 1 && emailChatLog == 0 && isDoNotDisturbOn && dndTimeoutMinutes == 120L } }
            .until("the do-not-disturb timer and header icon") { it.find(R.id.dnd_timer) != null && it.find(R.id.dnd_mode_icon) != null }
        // Off must clear the stored flag and remove the header icon as well.
        host.pick(R.id.callsettings_dnd_spinner, "Off")
            .until("do not disturb off") { !it.user.userSettings!!.isDoNotDisturbOn && it.find(R.id.dnd_mode_icon) == null }
    }

    @Test
    fun themeAndLanguageAreStoredAndApplied() {
        val host = Host().toSettings().pick(R.id.generalsettings_theme_spnr, "Light")
        // The repository is taken once; its themeSynchronously is read again on each try of the
        // wait below.
        val settings = (host.app as App).appComponent.provideSettingsRepository()
        host.until("the light theme stored") { settings.themeSynchronously == "Light" }
        // Waits for the language drop-down before picking from it, since the screen may be rebuilt
        // after the theme change.
        host.until("the settings again") { it.find(R.id.generalsettings_language_spnr) != null }
            .pick(R.id.generalsettings_language_spnr, "Español")
            .until("the recreated screen in Spanish") { h -> h.user.userSettings!!.language == "es" && h.findText("Idioma") != null }
            .until("the connection status in Spanish") { it.findText("Conectado") != null }
    }

    @Test
    fun speakerAndMicrophoneAreOfferedWithoutBluetooth() {
        // A TV box without Bluetooth still offers the engine's speaker and microphone.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        // pick waits until each drop-down lists Speaker, so the test fails if that entry never
        // appears with Bluetooth off.
        Host().toSettings().pick(R.id.generalsettings_speakers_spnr, "Speaker").pick(R.id.generalsettings_microphones_spnr, "Speaker")
    }
}
