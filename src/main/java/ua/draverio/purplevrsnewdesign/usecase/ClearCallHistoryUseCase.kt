/*
 * Deletes a user's call history first on the server and then locally, and reports the outcome as a
 * Result value rather than as an error. The user's GUID goes into a one-key map that Gson
 * serializes into the request body. The local repository is cleared by the user's id only after
 * the server call emits.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager

class ClearCallHistoryUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val callHystoryRepository: ICallHistoryRepository,
        private val gson: Gson,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler)
    : UseCase<UserEntity, ClearCallHistoryUseCase.Result>(workerScheduler, resultScheduler) {


    override fun create(input: UserEntity): Observable<Result> {
        val params = HashMap<String, String>()
        params["GUID"] = input.guid ?: ""
        // Only the first server emission is used. If the API completes without emitting,
        // firstOrError fails, and that becomes an ERROR result. Failures from either step are
        // caught by onErrorReturn, so subscribers never get onError.
        return networkManager.callHistoryApi.deleteCallHistory(gson.toJson(params))
                .firstOrError()
                .flatMap({
                    callHystoryRepository.cleanCallHistory(input.id)
                })
                .map { Result(Result.Status.SUCCESS) }
                .onErrorReturn { Result(Result.Status.ERROR, it) }
                .toObservable()
    }

    data class Result(val status: Status, val error: Throwable? = null) {

        enum class Status {
            SUCCESS,
            ERROR
        }
    }
}
