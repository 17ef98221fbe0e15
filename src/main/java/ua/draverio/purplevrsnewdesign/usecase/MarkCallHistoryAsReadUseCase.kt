/*
 * Marks every call in a user's call history as read through the repository, keyed by the user's
 * id, and reports the outcome as a Result value instead of an error signal.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.database.entity.UserEntity

class MarkCallHistoryAsReadUseCase @Inject constructor(
        private val callHistoryRepository: ICallHistoryRepository,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : UseCase<UserEntity, MarkCallHistoryAsReadUseCase.Result>(workerScheduler, resultScheduler) {

    override fun create(input: UserEntity): Observable<Result> {
        return callHistoryRepository.markAllCallsAsRead(input.id)
                .toSingleDefault(Result(Result.Status.SUCCESS))
                .onErrorReturn { err -> Result(Result.Status.ERROR, err) }
                .toObservable()
    }

    /**
     * The error field stays null for SUCCESS and holds the caught throwable for ERROR.
     */
    data class Result(
            val status: Status,
            val error: Throwable? = null
    ) {
        enum class Status {
            SUCCESS, ERROR
        }
    }
}
