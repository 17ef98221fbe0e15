package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/**
 * Opens the accounts drawer from the main screen's header, as the user does. Nothing draws frames
 * here, so the drawer's slide, once the app has started it, is finished at once.
 */
internal fun Host.openAccountsDrawer(): Host {
    repeat(10) { idle() }
    val drawer = until("the main screen's drawer") { it.find(R.id.drawer_layout) != null }.find(R.id.drawer_layout) as DrawerLayout
    var sliding = false
    val listener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerStateChanged(newState: Int) { sliding = sliding || newState == DrawerLayout.STATE_SETTLING }
    }
    drawer.addDrawerListener(listener)
    click(R.id.account_view).until("the accounts drawer sliding open") { sliding }
    drawer.removeDrawerListener(listener)
    drawer.openDrawer(GravityCompat.START, false)
    return until("the accounts drawer") { it.find(R.id.accounts_drawer_current_account) != null }
}

/** Signs in jrivera, then adds pnguyen from the accounts drawer; pnguyen is the active account. */
internal fun twoAccounts(): Host = Host().main()
    .openAccountsDrawer().click(R.id.accounts_drawer_add_account)
    .type(R.id.accounts_drawer_add_username, "pnguyen").type(R.id.accounts_drawer_add_password, "Maple-Tree7")
    .click(R.id.accounts_drawer_add_account)
    .until("the added account active") { (it.find(R.id.main_current_user_name) as? TextView)?.text.toString() == "Priya Nguyen" }

/** Job "switch the active account in the accounts drawer": picking another signed-in account makes it the main screen's. */
@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    private fun Host.header() = (find(R.id.main_current_user_name) as? TextView)?.text.toString()

    @Test
    fun pickingAnotherAccountSwitchesToIt() {
        val host = twoAccounts()
        val rows = ArrayList<android.view.View>()
        host.openAccountsDrawer().until("the other account in the drawer") {
            rows.clear(); it.find(R.id.accounts_drawer_accounts)?.findViewsWithText(rows, "Jordan Rivera", android.view.View.FIND_VIEWS_WITH_TEXT)
            rows.isNotEmpty()
        }
        (rows[0].parent as android.view.View).performClick()
        host.until("the picked account active") { it.header() == "Jordan Rivera" }
    }
}
