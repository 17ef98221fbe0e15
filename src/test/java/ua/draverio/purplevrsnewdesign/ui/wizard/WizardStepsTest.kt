/*
 * Launches the app with a given default keyboard, accepts the EULA and follows the wizard to the
 * login screen. The overlay step shows while drawing over other apps is not allowed. The keyboard
 * warning shows both for the phone keyboard and when no keyboard is set. The third test allows
 * overlays and keeps the default keyboard, so neither step may show.
 */
package ua.draverio.purplevrsnewdesign.ui.wizard

import android.provider.Settings
import host.Host
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import ua.draverio.purplevrsnewdesign.R

/**
 * Job "overlay permission and keyboard warning": after the EULA the wizard asks to draw over other
 * apps, then warns about a keyboard that is not the TV's; each step returns to the wizard.
 */
@RunWith(RobolectricTestRunner::class)
class WizardStepsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun overlayStepThenKeyboardWarningForAPhoneKeyboard() {
        // The keyboard given is not the TV's, so the warning is expected after the overlay step.
        val host = Host().launch(keyboard = "com.example.keyboard/.PhoneIme").click(R.id.acceptAgreement_btn)
        host.until("the overlay step") { it.find(R.id.video) != null && it.sees("Display over other apps") }.click(R.id.next)
        // Once the permission is given, Next disappears and Done shows; the system setting itself
        // is checked next.
        host.until("the step done once allowed") { it.find(R.id.next) == null && it.sees("Done") }
        assertTrue(Settings.canDrawOverlays(host.app))
        // Skip leaves the overlay step for the keyboard warning; that warning's own Skip is then
        // clicked by its text rather than by an id.
        host.click(R.id.skip).until("the keyboard warning") { it.sees("Choose the keyboard of VRS as input method.") }
        host.click("Skip").until("the login screen") { it.find(R.id.login_username_et) != null }
    }

    @Test
    fun keyboardWarningOnADeviceWithNoKeyboardSet() {
        // Overlays are allowed beforehand, so the wizard goes straight to the keyboard warning.
        ShadowSettings.setCanDrawOverlays(true)
        Host().launch(keyboard = null).click(R.id.acceptAgreement_btn)
            .until("the keyboard warning") { it.sees("Choose the keyboard of VRS as input method.") }
            .click("Skip").until("the login screen") { it.find(R.id.login_username_et) != null }
    }

    @Test
    fun noStepWhenAllowedAndTheTvKeyboardIsSet() {
        // Overlays allowed and launch() left at its default keyboard, so no wizard step is
        // expected.
        ShadowSettings.setCanDrawOverlays(true)
        Host().launch().click(R.id.acceptAgreement_btn).until("the login screen, no wizard step") {
            // check fails the test at once, listing what is shown, if a wizard step appears at any
            // point during the wait for login.
            check(it.find(R.id.next) == null) { "a wizard step shows: ${it.shown()}" }
            it.find(R.id.login_username_et) != null
        }
    }
}
