/*
 * Stores, as a Completable, the given flag under the preference key isInChangingPasswordProcess,
 * which marks whether a password change is under way.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.common.SharedPreferencesUtils

class SetInChangingPasswordUseCase @Inject constructor(
    @WorkerQualifier
    workerScheduler: Scheduler,
    @ResultQualifier
    resultScheduler: Scheduler,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : CompletableUseCase<Boolean>(
    workerScheduler,
    resultScheduler
) {

    override fun create(input: Boolean): Completable {
        // Both defer and fromAction postpone the write until subscription, so nothing is stored
        // until something subscribes, and each subscription writes again.
        return Completable.defer {
            Completable.fromAction {
                sharedPreferencesUtils.setBoolean("isInChangingPasswordProcess", input)
            }
        }
    }

}
