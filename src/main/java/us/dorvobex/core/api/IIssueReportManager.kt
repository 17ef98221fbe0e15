/*
 * Declares how issue reports are started, filled and sent: startReport emits a Long, and addFile,
 * both addScreenshot overloads and sendReport take a Long reportId. Reports are observed as a
 * Flowable of IssueReport, each holding one of five State values.
 */
package us.dorvobex.core.api

import android.content.Intent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File

interface IIssueReportManager {

    /**
     * Built without arguments, a report has id, startDate and endDate of -1, state Idle and info
     * 0.
     */
    class IssueReport(
        var id: Long = -1,
        var startDate: Long = -1,
        var endDate: Long = -1,
        var state: State = State.Idle,
        var info: Long = 0
    ) {
        enum class State {
            Idle,
            Collecting,
            Building,
            Sending,
            Error
        }
    }

    fun startReport(): Single<Long>

    fun addFile(reportId: Long, file: File): Completable

    fun addScreenshot(reportId: Long): Completable

    fun addScreenshot(reportId: Long, resultCode: Int, intent: Intent): Completable

    fun getReports(): Flowable<IssueReport>

    fun sendReport(
        reportId: Long,
        comment: String,
        username: String?,
        guid: String?,
        deviceId: String,
        authUsername: String,
        authPassword: String
    ): Completable
}
