/*
 * Sets a greeting of one's own in the call settings. Clearing the default-greeting box empties and
 * enables the text field; the greeting is then typed and saved, and the test waits until the web
 * service holds it with UseDefaultGreeting false. The dialog is then opened again and must show
 * the whole greeting in its field.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

import android.widget.TextView
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.mail.menu
import ua.draverio.purplevrsnewdesign.ui.mail.pws

/** Job "personal text greeting" in the call settings: a greeting of one's own is saved on the web service. */
@RunWith(RobolectricTestRunner::class)
class GreetingDialogTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun ownGreetingIsSavedOnTheWebServiceAndReopensWhole() {
        val greeting = "Jordan is out until Friday the 9th. Please sign a message after the tone."
        Host().main().menu(R.id.main_settings_rb).click(R.id.settings_call_rb).click(R.id.callsettings_greeting_tv)
            .until("the default greeting ticked") { it.sees("Jordan Rivera") }
            .click(R.id.greetingdialog_userdefault_cb)
            .until("the field open and emptied") { (it.find(R.id.greetingdialog_et) as TextView).run { isEnabled && text.isEmpty() } }
            .type(R.id.greetingdialog_et, greeting).click(R.id.greetingdialog_save_tv)
            .until("the greeting on the web service") {
                // Reads the user from the web service, so the check does not rest on the app's own
                // copy.
                pws("VRSUser/GetUser").run { this["AnsweringMachineGreeting"].asString == greeting && !this["UseDefaultGreeting"].asBoolean }
            }
            .until("the dialog closed") { it.find(R.id.greetingdialog_et) == null }
            .click(R.id.callsettings_greeting_tv)
            .until("the greeting reopened, all of its text inside the field") { (it.find(R.id.greetingdialog_et) as TextView?)?.run {
                // Zero scroll and a text layout no larger than the field's padded inside mean the
                // full greeting is visible without scrolling the field.
                text.toString() == greeting && layout != null && scrollX == 0 && scrollY == 0 &&
                    layout.width <= width - totalPaddingLeft - totalPaddingRight && layout.height <= height - totalPaddingTop - totalPaddingBottom
            } == true }
            // The app closes, so that its call settings stop listening to the volume while this test's Android runs.
            .controller.pause().stop().destroy()
    }
}
