package ua.draverio.purplevrsnewdesign.ui.loginscreen

import engine.ShadowJAPI
import host.Host
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/**
 * Job "hidden: switch backend environment / toggle Labs mode": a secret code typed as the username
 * switches the environment (the device registers anew with its SIP server) or toggles Labs mode,
 * and is not signed in.
 */
@RunWith(RobolectricTestRunner::class)
class SecretCodesTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** Types [code] as the username, signs in, and waits until the app shows [shown] and has done with the code. */
    private fun Host.enter(code: String, shown: String): Host {
        signIn(code, "").until(shown) { it.sees(shown) }
            .until("the code done") { !it.sees(app.getString(R.string.please_wait)) }
        assertNull("an error: ${shown()}", find(R.id.promptdialog_ok_tv))
        return this
    }

    @Test
    fun environmentCodeSwitchesTheEnvironment() {
        val registered = CopyOnWriteArrayList<String>()
        ShadowJAPI.serve("psip-lb.staging.relay.example") { user, authUser, password ->
            Host.server.sipRegister(user, authUser, password).also { if (it == 200) registered.add(user) }
        }
        val host = Host().toLogin().enter("0001", "Set to Staging")
        // The device registers there once the device inventory has accepted it.
        assertTrue("registered at staging: $registered", Host.DEVICE_ID in registered)
        assertTrue("a sign-in was tried", Host.server.requests.none { it.endsWith("/VRSUser/Login") })
        host.signIn("jrivera", "Sunrise#42").until("the main screen") { it.sees("Recent calls") }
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
