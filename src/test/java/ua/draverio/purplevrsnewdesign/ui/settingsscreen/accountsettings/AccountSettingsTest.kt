/*
 * Opens account settings from the settings screen, changes choices, and checks both the app's
 * stored user and the account the web service holds, read back through pwsAccount. Each click is
 * followed by an until on the stored value before the next click is made. Sign-out and account
 * removal are checked through the user repository's list of accounts. closeSettings runs after
 * each test to destroy the activity that toSettings opened.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings

import host.Host
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pwsAccount
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "account settings": notifications and CPNI saved on the web service, CPNI text, sign out, remove account. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    /**
     * The CPNI text comes from the web service, so seeing it means the screen has loaded the
     * account before any choice is clicked.
     */
    private fun accountSettings() = Host().toSettings().click(R.id.settings_account_rb)
        .until("the CPNI agreement of the web service") { it.sees("Your customer proprietary network information stays private unless you allow its use.") }

    @Test
    fun notificationsAndCpniAreSavedOnTheWebService() {
        // One choice after another, each kept before the next, as a user makes them.
        val host = accountSettings()
            .click(R.id.accountsettings_yesincomingcalls_rb).until("incoming calls kept") { it.user.userSettings!!.notifyCall }
            .click(R.id.accountsettings_yespurplemail_rb).until("video mail kept") { it.user.userSettings!!.notifyVideoEmail }
            .click(R.id.accountsettings_nocpni_rb)
        // The web service is checked first and the app after, so a save on one side is not taken
        // as proof for the other. A missing NotifyCall or NotifyVideoEmail makes the check false,
        // and until tries again.
        host.until("the web service updated") {
            pwsAccount().run { get("NotifyCall")?.asBoolean == true && get("NotifyVideoEmail")?.asBoolean == true && !get("CPNIOptIn").asBoolean }
        }.until("the app updated") { it.user.userSettings!!.run { notifyCall && notifyVideoEmail && !cpniOptIn } }
    }

    @Test
    fun signOutLeavesForTheLoginScreen() {
        // Either screen may follow sign-out. Signed out means that no account in the repository is
        // active; the accounts themselves may stay in the list.
        accountSettings().click(R.id.accountsettings_signout_tv)
            .until("the account list or the login screen") { it.find(R.id.accounts_accounts_rv) != null || it.find(R.id.login_username_et) != null }
            .until("signed out") { h -> (h.app as App).appComponent.provideUserRepository().getUsersList().blockingFirst().none { it.isActive } }
    }

    @Test
    fun removeAccountAsksFirstThenRemovesIt() {
        // The prompt must be confirmed with OK before anything is removed.
        val host = accountSettings().click(R.id.accountsettings_removeaccount_tv)
            .until("the prompt") { it.sees("Remove this account?") }.click(R.id.promptdialog_ok_tv)
            .until("the account list or the login screen") { it.find(R.id.accounts_accounts_rv) != null || it.find(R.id.login_username_et) != null }
        // Unlike signing out, removal must leave the list empty, not just with inactive accounts.
        val users = (host.app as App).appComponent.provideUserRepository().getUsersList().blockingFirst()
        assertTrue("no account left: $users", users.isEmpty())
    }
}
