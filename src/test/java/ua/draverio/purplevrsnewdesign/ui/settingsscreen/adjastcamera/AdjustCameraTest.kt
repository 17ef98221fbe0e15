/*
 * Opens camera adjustment from the general settings, presses zoom in, and reads the camera zoom
 * straight from the SDK engine to see that the press reaches it. Done must bring back the general
 * settings, recognised by the adjust-camera button.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera

import host.Host
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.wait
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIProperty

/** Job "adjust camera": zooming the self view sets the engine's camera; Done returns to the general settings. */
@RunWith(RobolectricTestRunner::class)
class AdjustCameraTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun zoomReachesTheEngineCamera() {
        // wait advances the main looper by 2500 ms, so the delayed steps of opening the camera
        // screen run before the first zoom is read.
        val host = Host().toSettings().click(R.id.adjust_camera_btn).wait(2500)
        val engine = (host.app as App).appComponent.provideSDKManager().getSDK()
        // A lambda, so each call reads the engine again; until polls it after the click.
        val zoom = { engine.getPropertyInt(APICategory.CAMERA_1.category(), APIProperty.CAMERA_ZOOM.property()) }
        val before = zoom()
        // Only a rise above the first reading counts, and the pan hint must show at the same time.
        host.click(R.id.zoom_plus).until("the pan hint and a zoom above $before") { it.find(R.id.pan_instructions) != null && zoom() > before }
        host.click(R.id.camerasettings_done_tv).until("the general settings") { it.find(R.id.adjust_camera_btn) != null }
    }
}
