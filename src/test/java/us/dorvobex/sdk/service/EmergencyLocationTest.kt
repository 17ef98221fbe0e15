package us.dorvobex.sdk.service

import android.location.Location
import android.location.LocationManager
import engine.ShadowEmergencyLocationAPI
import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/** Job "E911 dispatchable location": the engine, once started, is given the device's location. */
@RunWith(RobolectricTestRunner::class)
class EmergencyLocationTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun theEngineGetsTheDeviceLocation() {
        val host = Host().toSettings()
        host.until("location reporting started") { ShadowEmergencyLocationAPI.available != null }
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2747; longitude = -97.7404; accuracy = 12f; time = System.currentTimeMillis()
        }
        shadowOf(host.app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        host.until("the location in the engine") { ShadowEmergencyLocationAPI.locations.any { it[0] == 30.2747 && it[1] == -97.7404 } }
    }
}
