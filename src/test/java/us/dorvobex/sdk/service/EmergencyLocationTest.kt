/*
 * Checks that the SDK's location reporting comes up once the app reaches settings through
 * toSettings. A single until waits for both conditions together: an EmergencyLocationService
 * instance exists, and ShadowEmergencyLocationAPI has been given an availability. closeSettings
 * runs after each test.
 */
package us.dorvobex.sdk.service

import engine.ShadowEmergencyLocationAPI
import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/** Job "E911 dispatchable location": the engine, once started, has the SDK report the device's location to it. */
@RunWith(RobolectricTestRunner::class)
class EmergencyLocationTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun theEngineStartsLocationReporting() {
        val host = Host().toSettings()
        host.until("location reporting started and its availability told to the engine") {
            EmergencyLocationService.getInstance() != null && ShadowEmergencyLocationAPI.available != null
        }
    }
}
