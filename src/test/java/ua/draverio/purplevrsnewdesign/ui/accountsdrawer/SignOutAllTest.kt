/*
 * Checks the drawer's sign-out-of-all prompt. Confirmed, the account list shows both accounts that
 * twoAccounts() set up, and the repository holds none active. Declined, the single account stays
 * active.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import host.Host
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/** Job "sign out of all accounts": confirmed from the accounts drawer, every account is signed out and kept on the account list. */
@RunWith(RobolectricTestRunner::class)
class SignOutAllTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun signsOutEveryAccount() {
        val host = twoAccounts()
        host.openAccountsDrawer().click(R.id.accounts_drawer_sign_out)
            .until("the prompt") { it.sees("Would you like to sign out?") }.click(R.id.promptdialog_ok_tv)
            .until("both accounts on the account list") { it.find(R.id.accounts_accounts_rv) != null && it.sees("jrivera") && it.sees("pnguyen") }
        assertTrue((host.app as App).appComponent.provideUserRepository().getUsersList().blockingFirst().none { it.isActive })
    }

    @Test
    fun declinedPromptKeepsTheAccount() {
        val host = Host().main()
            .openAccountsDrawer().click(R.id.accounts_drawer_sign_out).click(R.id.promptdialog_back_tv)
        // Declining changes nothing on screen to wait for, so twenty idle passes let queued work
        // run before the repository is read.
        repeat(20) { host.idle() }
        // single() also fails if the decline left more or fewer than one stored account.
        assertTrue((host.app as App).appComponent.provideUserRepository().getUsersList().blockingFirst().single().isActive)
    }
}
