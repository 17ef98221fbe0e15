/*
 * Reads the device id from DeviceUtil with the application context, logs it at info level, and
 * emits it once as an Observable.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger

class GetDeviceIdUseCase @Inject constructor(
        private val appContext: Context,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : SimpleUseCase<String>(workerScheduler, resultScheduler) {

    /**
     * Because fromCallable waits until subscription, the id is read on whichever scheduler the
     * subscription runs on, not when the use case is built.
     */
    override fun create(): Observable<String> = Single.fromCallable {
        DeviceUtil.getDeviceId(appContext).also {
            Logger.i("SecretSIPReg","GetDeviceIdUseCase: $it")
        }
    }.toObservable()
}
