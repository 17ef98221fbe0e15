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
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings

/** Job "report a problem from settings": the comment and the logs are uploaded to the web service. */
@RunWith(RobolectricTestRunner::class)
class IssueReportTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun theReportReachesTheWebService() {
        // Issue reporting is on in the development environment only.
        val host = Host().toSettings(environment = "0002").click(R.id.issueReport)
            .type(R.id.issueReportDialogComment, "The picture froze").click(R.id.issueReportDialogSave)
            .until("the report uploaded", 90) { Host.server.reports.isNotEmpty() }
        val names = ZipInputStream(ByteArrayInputStream(Host.server.reports[0])).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertTrue("report files: $names", names.isNotEmpty())
    }
}
