/*
 * Launches the app until the EULA's accept button shows, which comes after the permission prompt.
 * It then checks that every permission in LaunchViewModel.PERMISSIONS_LIST is granted and waits
 * for the SDK service to report Running.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen

import android.content.pm.PackageManager
import host.Host
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import us.dorvobex.sdk.service.SDKService

/** Job "grant runtime permissions": the wizard asks for them all, and its answer starts the calling engine's service. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun answeringThePromptStartsTheEngineService() {
        val host = Host().launch().until("the EULA after the permission prompt") { it.find(R.id.acceptAgreement_btn) != null }
        // The permission name is used as the assertion message, so a failure names the permission
        // that is missing.
        LaunchViewModel.PERMISSIONS_LIST.forEach { assertEquals(it, PackageManager.PERMISSION_GRANTED, host.app.checkSelfPermission(it)) }
        // Both the Running state and a non-null result from getService().get() must hold at the
        // same time.
        host.until("the engine's service running") { SDKService.getServiceState() == SDKService.SDKState.Running && SDKService.getService().get() != null }
    }
}
