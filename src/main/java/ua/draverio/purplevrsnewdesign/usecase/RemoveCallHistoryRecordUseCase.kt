/*
 * Deletes one call history record on the server first and then in local storage, and reports the
 * outcome as a Result instead of a stream error. create serializes Params into a JSON body and
 * waits for the first server response. Only after that does it remove the local record by call id,
 * so a failed server call leaves the local record in place.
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

class RemoveCallHistoryRecordUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val callHistoryRepository: ICallHistoryRepository,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<RemoveCallHistoryRecordUseCase.Params, RemoveCallHistoryRecordUseCase.Result>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Observable<Result> {
        // A null guid is sent as an empty string rather than left out, and the call id is sent as
        // decimal text, so 42 becomes "42".
        val params = HashMap<String, String>().apply {
            put("guid", input.user.guid ?: "")
            put("CallID", input.callId.toString())
        }

        // Only the first server emission is used; if the API stream completes without emitting,
        // firstOrError fails and the result becomes ERROR.
        return networkManager.callHistoryApi.deleteCallHistoryID(gson.toJson(params))
            .firstOrError()
            .flatMap {
                // This runs only after the server responded, so the local record is kept whenever
                // the remote delete fails.
                callHistoryRepository.removeCallHistoryRecord(input.callId)
            }.map {
                Result(Result.Status.SUCCESS)
            }.onErrorReturn {
                // Failures from both the server call and the local removal end up here, so
                // subscribers receive a Result carrying the throwable rather than an error signal.
                Result(Result.Status.ERROR, it)
            }.toObservable()
    }

    data class Params(
            val callId: Long,
            val user: UserEntity
    )

    data class Result(val status: Status, val error: Throwable? = null) {

        enum class Status {
            SUCCESS,
            ERROR
        }

    }

}
