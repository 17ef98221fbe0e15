/*
 * Deletes the contents of every table in the app database. Completable.fromAction defers the call
 * until subscription, and any exception thrown by clearAllTables becomes the Completable's error.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.database.AppDatabase

class CleanAllUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler,
    private val database: AppDatabase
) : ActionUseCase(workerScheduler, resultScheduler) {

    override fun create(): Completable = Completable.fromAction { database.clearAllTables() }
}
