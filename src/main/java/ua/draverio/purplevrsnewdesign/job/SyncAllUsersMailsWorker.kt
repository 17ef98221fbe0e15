/*
 * Runs as a WorkManager job that syncs video mails for every user not marked deleted, and holds
 * the worker thread until that reactive chain ends. It takes only the first user list the use case
 * emits and starts one mail sync per remaining user. It gathers all their results into one list.
 * Reaching the end of the list maps to success, and any error maps to failure.
 */
package ua.draverio.purplevrsnewdesign.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.SyncVideoMailsUseCase
import us.dorvobex.core.util.Logger

class SyncAllUsersMailsWorker(context:Context, workerParams: WorkerParameters):Worker(context, workerParams) {

    @Inject
    lateinit var syncVideoMailsUseCase: SyncVideoMailsUseCase
    @Inject
    lateinit var getUserListUseCase: GetUserListUseCase

    init {
        // Both use cases are injected during construction, so they are set before WorkManager
        // calls doWork.
        App.getInstance().appComponent.inject(this)
    }

    override fun doWork(): Result {
        Logger.i(LOG_TAG, "SyncAllUsersMailsWorker: doWork()")
        // Assigned only inside the subscribe callbacks; the latch makes sure one of them has run
        // before the return reads it.
        lateinit var result: Result
        // Blocks the worker thread until the sync chain has finished
        val latch = CountDownLatch(1)
        getUserListUseCase.execute( true)
                .firstOrError()
                .flatMap { list ->
                    Observable.fromIterable( list)
                            .filter { user -> !user.isDeleted }
                            .flatMap { user ->
                                syncVideoMailsUseCase.execute( user, true)
                            }
                            .toList()
                }.doAfterTerminate {
                    // doAfterTerminate fires after the success or error callback, so result is
                    // already set when await returns.
                    latch.countDown()
                }
                .subscribe({
                    result = Result.success()
                    Logger.i(LOG_TAG, "SyncAllUsersMailsWorker: success")
                }) { e ->
                    result = Result.failure()
                    Logger.i(LOG_TAG, "SyncAllUsersMailsWorker: error ${e.message}")
                    e.printStackTrace()
                }
        latch.await()
        return result
    }

    companion object {
        const val LOG_TAG = "Worker"
    }
}
