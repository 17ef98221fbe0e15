/*
 * Reads the package of the default input method from the system's secure settings and emits it
 * once as a string. The lookup runs on each subscription, not at construction. If the setting is
 * unset, getString returns null, and RxJava 2's fromCallable then signals an error instead of
 * emitting.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.provider.Settings
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

class GetCurrentInputMethodPackageUseCase @Inject constructor(
    private val appContext: Context,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : SimpleUseCase<String>(workerScheduler, resultScheduler) {

    companion object {
        private const val DEFAULT_INPUT_METHOD = "default_input_method"
    }

    override fun create(): Observable<String> {
        return Single.defer {
            Single.fromCallable {
                Settings.Secure.getString(appContext.contentResolver, DEFAULT_INPUT_METHOD)
            }
        }.toObservable()
    }
}
