/*
 * Sends a user's E911 address to the user API and returns the result as a single-item Observable.
 * create copies the Request into an E911AddressRequest, serializes it with Gson and takes the
 * first response. Failures from the call become a UserVerificationResponse carrying error
 * messages, so callers usually get an item rather than an error. Errors raised while building that
 * response are logged and passed on.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import retrofit2.HttpException

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.E911Address
import us.dorvobex.core.network.model.request.E911AddressRequest
import us.dorvobex.core.network.model.response.UserVerificationResponse
import us.dorvobex.core.util.Logger

/**
 * resultScheduler is kept as a property as well as passed to the base, so that create can switch
 * delivery onto it.
 */
class UpdateUserE911AddressUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val gson: Gson,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier private val resultScheduler: Scheduler) :
        UseCase<UpdateUserE911AddressUseCase.Request, UserVerificationResponse>
        (workerScheduler, resultScheduler) {
    companion object {
        const val TAG = "UpdateUserE911AddressUseCase"
    }

    data class Request(
            val guid: String,
            val address1: String,
            val address2: String,
            val city: String,
            val state: String,
            val zip: String)

    override fun create(input: Request): Observable<UserVerificationResponse> {
        val request = E911AddressRequest()
        request.guid = input.guid
        /**
         * E911Address takes city and state before the address lines, an order unlike Request's, so
         * changing arguments here must follow the constructor.
         */
        request.e911Address = E911Address("H", input.city, input.state, input.address1, input.address2, input.zip)
        // Errors are turned into a response that carries the error message
        return networkManager.userApi.updateE911(gson.toJson(request)).firstOrError().onErrorReturn {
            if (it is HttpException) {
                // An HTTP error without a body yields an otherwise empty response.
                val errorMessage: String? = it.response()?.errorBody()?.string()
                // Gson returns null for a null body, which triggers the fallback, but a malformed
                // body throws inside this handler and the error reaches doOnError.
                val response = gson.fromJson(errorMessage, UserVerificationResponse::class.java)
                        ?: UserVerificationResponse()
                // The exception message is used only when the body carries no messages.
                if (response.errorMessages.isNullOrEmpty()) {
                    response.errorMessages = arrayOf(it.message.orEmpty())
                }
                response
            } else {
                // Non-HTTP failures, such as connection errors, get a fresh response holding only
                // the exception message.
                UserVerificationResponse().apply { errorMessages = arrayOf(it.message.orEmpty()) }
            }
        }.observeOn(resultScheduler)
                .doOnError { Logger.e(TAG, "Update User E911 Address error. input: $input", it) }
                .toObservable()
    }
}
