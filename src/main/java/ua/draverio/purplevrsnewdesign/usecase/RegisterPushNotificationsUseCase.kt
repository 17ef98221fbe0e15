/*
 * Subscribes a device token for push notifications on the server, then saves that token on the
 * stored user and reports the outcome as a Result. The token and its JSON NotificationRequest are
 * sent through the notification API. Only after that call succeeds is the user reloaded, given the
 * token and saved. Any failure along the chain becomes an ERROR Result carrying the throwable
 * instead of an error signal.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.NotificationRequest

/**
 * Use case that performs subscription on push notification
 */
class RegisterPushNotificationsUseCase @Inject constructor(private val networkManager: INetworkManager,
                                                           private val userRepository: IUserRepository,
                                                           private val gson: Gson,
                                                           @WorkerQualifier workerScheduler: Scheduler,
                                                           @ResultQualifier resultScheduler: Scheduler)
    : UseCase<RegisterPushNotificationsUseCase.Params, RegisterPushNotificationsUseCase.Result>(workerScheduler, resultScheduler) {

    /**
     * The returned Observable emits exactly one Result, either SUCCESS or ERROR, and then
     * completes.
     */
    override fun create(input: Params): Observable<Result> {
        // The token is paired with the serialized request so it can be restored after the API
        // call, whose own response is discarded.
        return Single.just(input.token)
                .map { Pair(it, gson.toJson(NotificationRequest(input.user.guid, it, input.endpointType))) }
                .flatMap { pair ->
                    networkManager.notificationApi.subscribeNotifications(pair.second)
                            .map { pair.first }
                }
                .flatMap { token ->
                    userRepository.getUser(input.user.id)
                            .flatMap { user ->
                                user.pushNotificationToken = token
                                // The user is reloaded by input.user.id and the token is written
                                // onto that copy; SUCCESS is emitted once the update completes.
                                userRepository.updateUser(user)
                                        .toSingleDefault(Result(Result.Status.SUCCESS))
                            }
                }
                .onErrorReturn { Result(Result.Status.ERROR, it) }
                .toObservable()
    }

    /**
     * user.guid goes into the request, while user.id selects the record that gets the token.
     */
    data class Params(val token: String, val endpointType: String, val user: UserEntity)

    /**
     * error is set only for ERROR results.
     */
    data class Result(val status: Status, val error: Throwable? = null) {
        enum class Status {
            SUCCESS,
            ERROR
        }
    }
}
