package ua.draverio.purplevrsnewdesign.ui.mainscreen

import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.dialogs.passwordchanged.changeAccountElsewhere
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService

/**
 * Job "lost-number watchdog": when the signed-in account no longer has a number (taken away on the
 * web service), the main screen signs every account out and says why.
 */
@RunWith(RobolectricTestRunner::class)
class LostNumberTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun accountWithoutNumberIsSignedOut() {
        val host = Host().main()
        changeAccountElsewhere(""""TenDigitNumber":[]""")
        // The app's user-sync service runs (Android runs it once the app has started it; under
        // this host the app's foreground start is not seen) and syncs the account.
        Robolectric.buildService(SyncUserService::class.java).create().startCommand(0, 1)
        host.until("the login screen with the reason") { it.find(R.id.login_username_et) != null && it.sees("Number no longer available") }
    }
}
