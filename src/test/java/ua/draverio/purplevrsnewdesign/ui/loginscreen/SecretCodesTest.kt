package ua.draverio.purplevrsnewdesign.ui.loginscreen

import android.provider.Settings
import android.widget.TextView
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/**
 * Job "secret username codes": a code typed as the username switches the web service's environment
 * or toggles Labs mode, and is not taken for a sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SecretCodesTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** Types [code] as the username, signs in and waits until the device is registered anew in the environment. */
    private fun Host.enter(code: String, shown: String): Host {
        // The TV's device id, under which the device registers in an environment.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "4f1c2a9e7b3d5c60")
        val devices = Host.server.devices.size
        signIn(code, "").until(shown) { it.sees(shown) }
        until("the device registered") { Host.server.devices.size > devices }
        repeat(20) { idle() }
        assertFalse("a sign-in was tried: ${shown()}", sees("The username or password is incorrect."))
        assertEquals("", (find(R.id.login_username_et) as TextView).text.toString())
        return this
    }

    @Test
    fun environmentCodeSwitchesTheWebService() {
        val host = Host().toLogin().enter("0001", "Set to Staging")
        assertEquals("staging", (host.app as App).appComponent.provideEnvironmentRepository().getCurrentEnvironment().name)
    }

    @Test
    fun labsCodeTogglesLabsMode() {
        val host = Host().toLogin().enter("5952438", "Set to Labs mode: true")
        val settings = (host.app as App).appComponent.provideSettingsRepository()
        assertTrue(settings.isLabsModeOn().blockingGet())
        host.enter("5952438", "Set to Labs mode: false")
        assertFalse(settings.isLabsModeOn().blockingGet())
    }
}
