package ua.draverio.purplevrsnewdesign.ui.launchscreen

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun freshInstallShowsTheEulaFirst() {
        val host = Host().launch()
        assertTrue(host.app is App)
        val activity = host.activity as FragmentActivity
        assertTrue(activity is MainActivity)
        val nav = activity.supportFragmentManager.findFragmentById(R.id.globalNavContainer) as NavHostFragment
        fun eula() = nav.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.findFragmentByTag("EULADialog") as? DialogFragment
        host.until("the EULA") { eula()?.dialog?.isShowing == true }
        assertEquals(R.id.launch, nav.navController.currentDestination!!.id)
    }
}
