/*
 * Reads the app's own version name on subscription and emits it once through the SimpleUseCase
 * base, which receives the injected schedulers.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.content.pm.PackageManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

class GetVersionNameUseCase @Inject constructor(private val appContext: Context,
                                                @param:WorkerQualifier workerScheduler: Scheduler,
                                                @param:ResultQualifier resultScheduler: Scheduler) : SimpleUseCase<String>(workerScheduler, resultScheduler) {
    override protected fun create(): Observable<String> {
        return Single.fromCallable {
            try {
                // Flag 0 requests no extra package details. NameNotFoundException maps to an empty
                // string. A null versionName makes fromCallable emit an error instead.
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }.toObservable()
    }
}
