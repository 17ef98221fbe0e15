/*
 * Checks both answers to the EULA dialog. After toLogin, the accepted flag is read back from the
 * settings repository. Cancelling the dialog, found by its tag, must finish the activity without
 * the login screen appearing.
 */
package ua.draverio.purplevrsnewdesign.ui.launchscreen

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import host.Host
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/** Job "accept the EULA": accepting lets the app go on and is kept; cancelling closes the app. */
@RunWith(RobolectricTestRunner::class)
class EulaTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun acceptingGoesOnAndIsKept() {
        val host = Host().toLogin()
        // blockingGet waits for the repository's single value.
        assertTrue((host.app as App).appComponent.provideSettingsRepository().isEULAAccepted().blockingGet())
    }

    @Test
    fun cancellingClosesTheApp() {
        val host = Host().launch()
        val nav = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.globalNavContainer) as NavHostFragment
        // The dialog is looked up again on each call because it sits in the child manager of the
        // current navigation fragment. Each ?. gives null until that fragment and the dialog
        // exist.
        fun eula() = nav.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.findFragmentByTag("EULADialog") as? DialogFragment
        host.until("the EULA") { eula()?.dialog?.isShowing == true }
        // Dialog.cancel() acts as a dismissal by Back and triggers the cancel path, not a button
        // press.
        eula()!!.dialog!!.cancel()
        host.until("the app closed") { it.activity.isFinishing }
        // The login field must not have appeared on the way out.
        assertTrue(host.find(R.id.login_username_et) == null)
    }
}
