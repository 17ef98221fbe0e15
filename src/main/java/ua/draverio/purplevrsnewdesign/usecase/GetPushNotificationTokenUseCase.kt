/*
 * Fetches the device's Firebase Cloud Messaging token once and exposes it as an Observable through
 * the SimpleUseCase base, which receives the injected worker and result schedulers. The Firebase
 * task's success, cancel and failure callbacks feed a Single, each outcome is logged, and the
 * result emits one token or one error.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.CancellationException
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.util.Logger

class GetPushNotificationTokenUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler

) : SimpleUseCase<String>(workerScheduler, resultScheduler) {

    override fun create(): Observable<String> {
        // Cancellation becomes a CancellationException, so subscribers always end with a value or
        // an error. doOnEvent logs the pair, where exactly one side is non-null.
        return Single.create<String> { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { result: String ->
                    emitter.onSuccess(result)
                }
                .addOnCanceledListener { emitter.tryOnError(CancellationException("Getting token was cancelled!")) }
                .addOnFailureListener {
                    // tryOnError drops the error, without passing it to RxJava's global handler,
                    // if the subscriber has already disposed or the emitter has already finished.
                    emitter.tryOnError(it)
                }
        }
            .doOnEvent { t1, t2 ->
                Logger.i(
                    LOG_TAG,
                    "GetPushNotificationTokenUseCase token:\n$t1\nerror:$t2"
                )
            }
            .toObservable()
    }

    companion object {
        const val LOG_TAG = "PushNotif_log"
    }

}
