/*
 * Decides whether a phone number should be treated as an ITRS number by posting a lookup request
 * serialized as JSON through the network manager, then overriding a positive answer when the
 * number matches an entry in the user's call group. The lookup's answer is derived from its
 * response's error flag. A lookup error becomes false, and a call-group error keeps the lookup
 * answer, so failures of these two calls become values rather than stream errors.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.ITRSLookupRequest
import us.dorvobex.core.network.model.response.NumberLookupResponse
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class ITRSLookupUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val gson: Gson,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : UseCase<String, Boolean>(workerScheduler, resultScheduler) {

    override fun create(input: String): Observable<Boolean> {
        val request = ITRSLookupRequest()
        request.phoneNumber = input
        val s = Single.fromObservable(networkManager.itrsApi.itrsLookup(gson.toJson(request))
                .doOnError { it.printStackTrace() }
                .onErrorReturn {
                    // A failed lookup is replaced by a response marked as an error, which the map
                    // below turns into false.
                    val errorResponse = NumberLookupResponse()
                    errorResponse.isError = true
                    errorResponse
                })
                .map { !it.isError }
                .doOnSuccess { Logger.d(TAG, "itrsLookup($input) return: $it") }
                .flatMap { itrsResult ->
                    // A number that is in the user's call group is never treated as an ITRS number
                    networkManager.callHistoryApi.callGroup
                            .firstOrError()
                            .map {
                                // The input is unformatted before it is compared with each dial
                                // string, so the comparison works on the unformatted number rather
                                // than the raw input.
                                val phone = NumberUtil.unformatNumber(input)
                                it.callGroup.forEach {
                                    if (phone == it.dialString) {
                                        Logger.d(TAG, "CallGroup contains($input)")
                                        return@map false
                                    }
                                }
                                // Reached only when no call-group entry matched, so the lookup
                                // answer passes through unchanged.
                                return@map itrsResult
                            }
                            .onErrorReturnItem(itrsResult)
                }
        return s.toObservable()
    }

    companion object {
        const val TAG = "BuildReservationStringUseCase"
    }
}
