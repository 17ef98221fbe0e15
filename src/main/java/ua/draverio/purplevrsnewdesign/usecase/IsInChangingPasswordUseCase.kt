/*
 * Reads the "isInChangingPasswordProcess" flag from shared preferences and emits it as a single
 * Boolean, using false when the flag has never been stored.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.common.SharedPreferencesUtils

class IsInChangingPasswordUseCase @Inject constructor(
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler,
        private val sharedPreferencesUtils: SharedPreferencesUtils
) : SimpleUseCase<Boolean>(workerScheduler, resultScheduler) {

    override fun create(): Observable<Boolean> =
            Single.defer {
                Single.fromCallable {
                    sharedPreferencesUtils.getBoolean("isInChangingPasswordProcess", false)
                }
            }.toObservable()
}
