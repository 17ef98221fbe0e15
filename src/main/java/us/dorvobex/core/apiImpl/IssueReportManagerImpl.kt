/*
 * Manages user issue reports, each backed by an SDK problem-report handle. startReport creates the
 * SDK report, wraps it in an IssueReport in the Collecting state and stores the pair in
 * activeReports. The first stored pair also registers a broadcast receiver. Screenshots, files, a
 * generated manifest and an optional comment file are attached by report id. sendReport then
 * uploads to the current environment's issue-reporting server. Progress arrives through
 * onSDKProblemReportEvent, which republishes each update on the subject behind getReports, drops
 * and closes finished reports, and unregisters the receiver once none remain.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.content.Intent
import android.util.Pair

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.api.IIssueReportManager.IssueReport
import us.dorvobex.core.api.IReportManifestRepository
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.receiver.ProblemReportBroadcastReceiver
import us.dorvobex.sdk.receiver.event.SDKProblemReportEvent
import us.dorvobex.sdk.receiver.event.SDKProblemReportListener
import us.dorvobex.sdk.service.SDKService

class IssueReportManagerImpl(
    private val context: Context,
    private val environmentRepository: IEnvironmentRepository,
    private val reportManifestRepository: IReportManifestRepository,
    private val generalConfig: GeneralConfig
) : IIssueReportManager, SDKProblemReportListener {

    /**
     * Registered while activeReports is non-empty; events for every active report arrive through
     * this one receiver.
     */
    private val problemReportReceiver = ProblemReportBroadcastReceiver()

    /**
     * Pairs the app-level record with its SDK handle; entries leave only in the event handler, on
     * an Error stage or a Sending stage with info 100.
     */
    private val activeReports = mutableListOf<Pair<IssueReport, API.SDKProblemReport?>>()

    /**
     * A PublishSubject replays nothing, so a subscriber to getReports sees only updates published
     * after it subscribes.
     */
    private val issueReportSubject = PublishSubject.create<IssueReport>()

    override fun startReport(): Single<Long> {
        // Deferred, so the SDK report is created only on subscription, and each new subscription
        // creates another report.
        return Single.defer {
            Single.fromCallable {
                Logger.i(TAG, "startReport")

                // A null API makes the Single fail with IllegalStateException before any report is
                // created.
                val api = getApi() ?: throw IllegalStateException("Can't create new issue report")

                try {
                    val startDate = System.currentTimeMillis()

                    val report = api.createProblemReport()
                    // The id and the start date are both the same millisecond timestamp; two
                    // reports started in the same millisecond share an id, and lookups return the
                    // earlier one.
                    val issueReport = IssueReport(
                        startDate,
                        startDate,
                        endDate = -1,
                        state = IssueReport.State.Collecting
                    )

                    synchronized(activeReports) {
                        // The receiver is registered only on the transition from empty to one
                        // entry, matching the unregister when the list empties in the event
                        // handler.
                        if (activeReports.size == 0) {
                            problemReportReceiver.Register(context, this)
                        }
                        activeReports.add(Pair(issueReport, report))
                    }

                    Logger.i(TAG, "startReport: ${issueReport.id}")

                    issueReport.id

                } catch (e: APIException) {
                    Logger.e(TAG, "Error while creating report", e)
                    // The APIException is only logged; subscribers receive a new
                    // IllegalStateException without it as the cause.
                    throw  IllegalStateException("Can't create new issue report")
                }
            }
        }
    }

    override fun addScreenshot(reportId: Long): Completable {
        return Completable.defer {
            Completable.fromAction {
                Logger.i(TAG, "addScreenshot: $reportId")

                val report = getReportPair(reportId)
                // An unknown id or a null SDK handle makes this complete without error and without
                // adding anything.
                report?.second?.AddScreenshot()
            }
        }
    }

    override fun addScreenshot(reportId: Long, resultCode: Int, intent: Intent): Completable {
        return Completable.defer {
            Completable.fromAction {
                Logger.i(TAG, "addScreenshot: $reportId")

                val report = getReportPair(reportId)
                // The result code and intent are forwarded unchanged to the SDK handle.
                report?.second?.AddScreenshot(resultCode, intent)
            }
        }
    }

    override fun addFile(reportId: Long, file: File): Completable {
        return Completable.defer {
            Completable.fromAction {
                Logger.i(TAG, "addFile: $reportId")

                val report = getReportPair(reportId)
                report?.second?.AddFile(file)
            }
        }
    }

    /**
     * The environment name is read when this method is called, not when the Completable is
     * subscribed; a null username falls back to the device id, a null guid and endpoint name to
     * empty strings.
     */
    private fun addManifest(reportId: Long, description: String, username: String?,guid: String?, deviceId: String) : Completable {

        val environment = environmentRepository.getCurrentEnvironment().name
        val manifestUsername = username ?: deviceId
        val manifestGuid = guid ?: ""

        return reportManifestRepository.generateManifest(environment, manifestUsername, manifestGuid , generalConfig.problemReportEndpointName?:"", "user-report", description)
            .flatMapCompletable {
                // The generated manifest file is attached like any other file, so an unknown id
                // silently drops it.
                addFile(reportId, it)
            }
            .doOnComplete {
                Logger.i(TAG, "addManifest Success")
            }
    }

    private fun addComment(reportId: Long, comment: String): Completable {
        Logger.i(TAG, "addComment: $reportId")
        // An empty comment completes at once without writing a file.
        return if (comment.isNotEmpty()) {
            Single.defer {

                Single.create<File> { emitter ->
                    try {
                        // The name is fixed, so each comment overwrites the previous comment file
                        // in the cache directory.
                        val p3AppFolder = context.cacheDir.toString() + File.separator + "/p3_issue_report_comment.txt"
                        val commentFile = File(p3AppFolder)
                        // Deleting first guarantees the new file starts empty rather than
                        // appending to an old comment.
                        if (commentFile.exists()) {
                            commentFile.delete()
                        }
                        commentFile.createNewFile()
                        commentFile.setReadable(true)
                        commentFile.setWritable(true)

                        val fileOut = FileWriter(commentFile.absoluteFile)
                        val buffIn = BufferedReader(InputStreamReader(
                            ByteArrayInputStream(comment.toByteArray(Charset.forName("UTF-8")))
                        ))
                        val buffOut = BufferedWriter(fileOut)

                        // Copying line by line rewrites every line ending as "\n" and always adds
                        // a final newline, e.g. "a\r\nb" is written as "a\nb\n".
                        while (true) {
                            val line: String = buffIn.readLine() ?: break
                            buffOut.write(line)
                            buffOut.write("\n")
                        }
                        buffOut.close()

                        Logger.i(TAG, "comment file created successfully...")
                        emitter.onSuccess(commentFile)
                    } catch (e:Exception) {
                        Logger.e(TAG, "error creating file for comment", e)
                        // tryOnError avoids an undeliverable-error crash if the subscriber has
                        // already disposed.
                        emitter.tryOnError(e)
                    }
                }
            }.flatMapCompletable { addFile(reportId, it) }
        } else {
            Completable.complete().doOnComplete {
                Logger.i(TAG, "ignore creating comment file because comment is empty")
            }
        }
    }

    override fun sendReport(
        reportId: Long,
        comment: String,
        username: String?,
        guid: String?,
        deviceId: String,
        authUsername: String,
        authPassword: String
    ): Completable {
        // The manifest is attached first and a failure there stops the chain; comment failures are
        // swallowed by onErrorComplete so the report is still sent.
        return addManifest(reportId, comment, username, guid, deviceId)
            .andThen(addComment(reportId, comment).onErrorComplete())
            .andThen(
                Completable.defer {

                    // The report is looked up only after both attachments complete; an unknown id
                    // makes the send complete without doing anything.
                    Completable.fromAction {
                        Logger.i(TAG, "sendReport: $reportId")

                        val report: Pair<IssueReport, API.SDKProblemReport?>? = getReportPair(reportId)
                        val environment = environmentRepository.getCurrentEnvironment()

                        try {
                            val issueReportingServer = environment.issueReportingServer
                            report?.second?.SendReport(
                                URL(issueReportingServer),
                                0,
                                authUsername,
                                authPassword
                            )
                        } catch (e: MalformedURLException) {
                            // A malformed server URL closes the SDK report and completes without
                            // error; the pair stays in activeReports.
                            report?.second?.Close(0)
                        } catch (e: APIException) {
                            // Send failures are logged and passed on as the Completable's error;
                            // the report stays in the list.
                            Logger.e(TAG, "sendReport: $reportId error", e)
                            throw e
                        }
                    }
                }
            )
    }

    override fun getReports(): Flowable<IssueReport> {
        // With LATEST, a slow subscriber skips intermediate updates and receives only the newest
        // pending one.
        return issueReportSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun getApi(): API? {
        return SDKService.getAPI().get()
    }

    /**
     * Runs for every broadcast from the receiver and updates at most one active report per event.
     */
    override fun onSDKProblemReportEvent(event: SDKProblemReportEvent) {
        Logger.i(TAG, "onSDKProblemReportEvent: $event")

        synchronized(activeReports) {
            for (index in 0 until activeReports.size) {
                val pair = activeReports[index]

                // Events are matched to entries by comparing SDK report handles, not by id.
                if (pair.second != event.report) {
                    continue
                }

                // A failed report or a completed upload is finished: publish it, drop it and close it
                if (event.stage == SDKProblemReportEvent.Stage.Error) {

                    val report =  IssueReport(
                        id = pair.first.id,
                        startDate = pair.first.startDate,
                        endDate = System.currentTimeMillis(),
                        state = IssueReport.State.Error,
                        info = event.info
                    )

                    activeReports[index] = Pair(report, event.report)

                    issueReportSubject.onNext(report)
                    // Removing inside the index loop is safe only because the loop breaks right
                    // after handling the match.
                    activeReports.removeAt(index)

                    try {
                        // Close failures are only logged, because the entry is already removed and
                        // the update already published.
                        event.report?.Close(0)
                    } catch (e: APIException) {
                        Logger.i(TAG, "onSDKProblemReportEvent error close", e)
                    }
                } else if (event.stage == SDKProblemReportEvent.Stage.Sending && event.info == 100L )  {
                    val report =  IssueReport(
                        id = pair.first.id,
                        startDate = pair.first.startDate,
                        endDate = System.currentTimeMillis(),
                        state = IssueReport.State.Sending,
                        info = event.info
                    )

                    activeReports[index] = Pair(report, event.report)

                    issueReportSubject.onNext(report)
                    activeReports.removeAt(index)

                    try {
                        event.report?.Close(0)
                    } catch (e: APIException) {
                        Logger.i(TAG, "onSDKProblemReportEvent error close", e)
                    }
                } else {
                    // Any other stage updates the entry in place; endDate is restamped with the
                    // current time on every such update, not only when the report finishes.
                    val report = IssueReport(
                        id = pair.first.id,
                        startDate = pair.first.startDate,
                        endDate = System.currentTimeMillis(),
                        state = when(event.stage) {
                            SDKProblemReportEvent.Stage.Building -> IssueReport.State.Building
                            SDKProblemReportEvent.Stage.Sending -> IssueReport.State.Sending
                            SDKProblemReportEvent.Stage.Error ->IssueReport.State.Error
                            else -> IssueReport.State.Collecting
                        },
                        info = event.info
                    )

                    activeReports[index] = Pair(report, event.report)

                    issueReportSubject.onNext(report)
                }

                // Only the first entry holding this SDK handle is handled.
                break
            }

            // Also runs when no entry matched, so an event arriving after the last report was
            // removed still unregisters the receiver.
            if (activeReports.isEmpty()) {
                problemReportReceiver.Unregister()
            }
        }
    }

    /**
     * A linear scan that returns the first pair with a matching id, or null after logging.
     */
    private fun getReportPair(reportId: Long): Pair<IssueReport, API.SDKProblemReport?>? {
        activeReports.forEachIndexed { _, reportPair ->
            if (reportPair.first.id == reportId) {
                return reportPair
            }
        }
        Logger.i(TAG, "getReportPair: report with id: $reportId was not found")
        return null
    }

    companion object {
        val TAG = "IssueReportManagerImpl"
    }
}
