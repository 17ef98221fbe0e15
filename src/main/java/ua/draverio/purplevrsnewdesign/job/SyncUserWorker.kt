/*
 * An RxWorker that gets a user-lookup use case and a user-sync use case by injection when it is
 * constructed; its createWork emits a single failure result.
 */
package ua.draverio.purplevrsnewdesign.job

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase
import us.dorvobex.core.util.Logger

class SyncUserWorker(context: Context,
                     workerParams: WorkerParameters): RxWorker(context, workerParams) {

    @Inject
    lateinit var getUserByIDUseCase: GetUserByIDUseCase
    @Inject
    lateinit var syncUserUseCase: SyncUserUseCase

    init {
        // Injection runs in the constructor, so both use cases are filled before createWork is
        // called.
        App.getInstance().appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        Logger.i(LOG_TAG, "createWork()")
        // The Single emits right away, so WorkManager records each run of this worker as failed.
        return Single.just(Result.failure())
    }

    companion object {
        const val LOG_TAG = "Worker"
        const val USER_ID = "USER_ID"
    }
}
