package ua.draverio.purplevrsnewdesign.ui.launchscreen

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pws.PwsServer
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.MainActivity

/**
 * Job "launch and routing": on a fresh install the app (its application, then the launcher
 * activity of the manifest) starts on the launch screen; after Android's permission prompt,
 * its first screen is the EULA.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            PwsServer.start(0)
        }
    }

    @Test
    fun freshInstallShowsTheEulaFirst() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.globalNavContainer) as NavHostFragment

        var eula: DialogFragment? = null
        var asked: Any? = null
        val end = System.currentTimeMillis() + 30_000
        while (eula == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // The user allows what Android's prompt asks.
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let { request ->
                asked = request
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            eula = host.childFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.findFragmentByTag("EULADialog") as? DialogFragment
        }

        assertNotNull("the EULA is shown", eula)
        assertTrue(eula!!.dialog!!.isShowing)
        assertEquals(R.id.launch, host.navController.currentDestination!!.id)
    }
}
