package ua.draverio.purplevrsnewdesign.ui.accountlistscreen

import android.widget.TextView
import engine.ShadowJAPI
import host.Host
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.openAccountsDrawer
import ua.draverio.purplevrsnewdesign.ui.callscreen.close

/** Signs in jrivera, then signs out of every account from the accounts drawer; the account list shows. */
internal fun signedOutOfAllAccounts(): Host = Host().main()
    .openAccountsDrawer().click(R.id.accounts_drawer_sign_out).click(R.id.promptdialog_ok_tv)
    .until("the account list") { it.find(R.id.accounts_accounts_rv) != null && it.sees("jrivera") }

/**
 * Job "remembered account list": with only signed-out (remembered) accounts the app starts on the
 * account list; picking one signs it in again, "Other account" leads to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountListTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun pickingARememberedAccountSignsItIn() {
        // The app is closed, then started again.
        signedOutOfAllAccounts().close()
        Host().launch().until("the account list at start") { it.find(R.id.accounts_other_btn) != null }
            .click("jrivera").until("the main screen of the account") { it.sees("Jordan Rivera") && it.sees("Recent calls") }
    }

    @Test
    fun otherAccountLeadsToTheLoginScreen() {
        val host = signedOutOfAllAccounts().click(R.id.accounts_other_btn).until("the login screen") { it.find(R.id.login_username_et) != null }
        assertEquals("", (host.find(R.id.login_username_et) as TextView).text.toString())
    }

    @Test
    fun customerCareIsCalledWhileSignedOut() {
        signedOutOfAllAccounts().click(R.id.accounts_customeraccount_tv)
            .until("customer care called") { ShadowJAPI.callTo("5125550100") != 0 }
    }
}
