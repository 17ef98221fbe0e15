package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general

import host.Host
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.tap
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/** Job "report a problem from settings": in the development environment (where issue reporting is on) the report is uploaded. */
@RunWith(RobolectricTestRunner::class)
class IssueReportTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun theReportReachesTheWebService() {
        val host = Host().toSettings()
        host.until("no report button in production") { it.find(R.id.adjust_camera_btn) != null && it.find(R.id.issueReport) == null }
        // Signed out and in again on the development environment, through its code typed as the user name.
        host.click(R.id.settings_account_rb).click(R.id.accountsettings_signout_tv)
            .until("the account list or login") { it.find(R.id.accounts_other_btn) != null || it.find(R.id.login_username_et) != null }
        if (host.find(R.id.login_username_et) == null) host.click(R.id.accounts_other_btn)
        host.signIn("0002", "").until("the development environment") { it.sees("Set to Development") }
            .signIn("jrivera", "Sunrise#42").until("the main screen") { it.sees("Recent calls") }
            .tap(R.id.main_settings_rb).click(R.id.issueReport)
            .type(R.id.issueReportDialogComment, "The picture froze").click(R.id.issueReportDialogSave)
            .until("the report uploaded", 90) { Host.server.reports.isNotEmpty() }
        val names = ZipInputStream(ByteArrayInputStream(Host.server.reports[0])).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertTrue("report files: $names", names.isNotEmpty())
    }
}
