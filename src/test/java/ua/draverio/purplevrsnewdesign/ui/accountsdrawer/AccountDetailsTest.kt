/*
 * Checks the three actions in the current account's details panel in the accounts drawer: rename,
 * sign out and remove. Each test starts from details(), which signs in through Host().main(),
 * opens the drawer with openAccountsDrawer() and long-clicks the current account's row. Results
 * are checked on the screen, and for removal also in the app's user repository.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.widget.TextView
import host.Host
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/** Job "account details": the current account is renamed, signed out or removed from its details in the accounts drawer. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** jrivera signed in, with the details of the current account open in the drawer. */
    private fun details(): Host {
        val host = Host().main()
            .openAccountsDrawer()
        // The long click goes to the row's itemRoot child, not to the current-account view itself;
        // the !! fails the test at once if the drawer shows no current-account row.
        host.find(R.id.accounts_drawer_current_account)!!.findViewById<android.view.View>(R.id.itemRoot).performLongClick()
        // The wait needs both the edit field and the "Sign out" text, so no action runs before the
        // panel is shown.
        return host.until("the account's details") { it.find(R.id.accounts_drawer_edit_account) != null && it.sees("Sign out") }
    }

    @Test
    fun renamedAccountShowsItsNewName() {
        // A missing header gives the text "null" through the as? cast, so the wait keeps polling
        // instead of throwing.
        details().type(R.id.accounts_drawer_edit_account, "Living room")
            .until("the new name in the header") { (it.find(R.id.main_current_user_name) as? TextView)?.text.toString() == "Living room" }
    }

    @Test
    fun signedOutAccountIsOnTheAccountList() {
        details().click(R.id.accounts_drawer_sign_out_account)
            .until("the account list with the account") { it.find(R.id.accounts_accounts_rv) != null && it.sees("jrivera") }
    }

    @Test
    fun removedAccountIsGone() {
        val host = details().click(R.id.accounts_drawer_remove_account).until("the login screen") { it.find(R.id.login_username_et) != null }
        // Sign out keeps the account on the list, but removal must leave the first list emitted by
        // the repository empty.
        assertTrue((host.app as App).appComponent.provideUserRepository().getUsersList().blockingFirst().isEmpty())
    }
}
