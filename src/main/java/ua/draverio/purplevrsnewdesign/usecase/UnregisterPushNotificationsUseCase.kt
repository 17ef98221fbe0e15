/*
 * Unsubscribes this device from push notifications: it fetches the current Firebase messaging
 * token, uses Gson to serialise a NotificationRequest of the user's guid, that token and the
 * endpoint type to JSON, sends it to the notification API's unsubscribe call, then clears the
 * stored push token. The steps run in sequence on the worker scheduler, and a failure at any step
 * skips the rest and becomes an ERROR Result, so the Observable emits one Result instead of
 * erroring.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.CancellationException
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.NotificationRequest
import us.dorvobex.core.util.Logger

class UnregisterPushNotificationsUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val settingsRepository: ISettingsRepository,
    private val gson: Gson,
    @WorkerQualifier private val workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<UnregisterPushNotificationsUseCase.Params, UnregisterPushNotificationsUseCase.Result>(
    workerScheduler,
    resultScheduler
) {

    /**
     * Bridges the Firebase Task callbacks into a Single; tryOnError drops an error that arrives
     * after disposal instead of passing it to RxJava's global error handler.
     */
    override fun create(input: Params): Observable<Result> =
        Single.create<String> { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnCanceledListener {
                    emitter.tryOnError(CancellationException("Getting token was cancelled!"))
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }.doOnEvent { token, error ->
            Logger.i(LOG_TAG, "token:\n$token\nerror:$error")
        }
            .subscribeOn(workerScheduler)
            .observeOn(workerScheduler)
            .doOnSuccess { token ->
                Logger.i(LOG_TAG, "UnregisterPushNotificationsUseCase getInstanceId token: $token")
            }
            .doOnError { error ->
                Logger.i(LOG_TAG, "UnregisterPushNotificationsUseCase getInstanceId failed: ${error.message}")
            }
            .map { token ->
                val requestJsonString = gson.toJson(
                    NotificationRequest(
                        input.user.guid,
                        token,
                        input.endpointType
                    )
                )
                // The token travels alongside the JSON so the next step can pass it on; the
                // network response itself is discarded by the map that follows.
                Pair(token, requestJsonString)
            }
            .flatMap { (token, requestJson) ->
                networkManager.notificationApi.unsubscribeNotifications(requestJson)
                    .map { token }
            }
            .subscribeOn(workerScheduler)
            .observeOn(workerScheduler)
            .flatMap {
                // Reached only after the unsubscribe request succeeds, so a network failure leaves
                // the saved token in place.
                settingsRepository.setPushNotificationToken("")
                    .toSingleDefault(Result(Result.Status.SUCCESS))
            }
            .subscribeOn(workerScheduler)
            .observeOn(workerScheduler)
            .onErrorReturn { error -> Result(Result.Status.ERROR, error) }
            .toObservable()

    data class Params(val endpointType: String, val user: UserEntity)

    /**
     * error stays null for SUCCESS and holds the caught Throwable for ERROR.
     */
    data class Result(val status: Status, val error: Throwable? = null) {

        enum class Status {
            SUCCESS, ERROR
        }
    }

    companion object {

        const val LOG_TAG = "PushNotif_log"
    }
}
