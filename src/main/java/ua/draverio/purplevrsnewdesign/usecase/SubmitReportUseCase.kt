/*
 * Passes issue-report calls through to the report manager. A report is started to get its id,
 * screenshots are attached under that id, and submission sends the report with the current user's
 * SIP username and guid.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.api.IUserRepository

class SubmitReportUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val issueReportManager: IIssueReportManager
) {

    fun startReport(): Single<Long> = issueReportManager.startReport()

    fun addScreenshot(reportId: Long): Completable = issueReportManager.addScreenshot(reportId)

    fun addScreenshot(reportId: Long, resultCode: Int, intent: Intent): Completable =
        issueReportManager.addScreenshot(reportId, resultCode, intent)

    /**
     * If the current user can't be loaded, the device id is sent in place of the username and the
     * guid is empty, so the report is still sent.
     */
    fun submitReport(reportId: Long, comment: String, deviceId: String): Completable =
        userRepository.getCurrentUser()
            .map { it.sipUsername to it.guid }
            .onErrorReturnItem(deviceId to "")
            .flatMapCompletable {
                issueReportManager.sendReport(
                    reportId, comment, it.first, it.second, deviceId,
                    "YOUR_REPORT_LOGIN", "YOUR_REPORT_SECRET"
                )
            }
}
