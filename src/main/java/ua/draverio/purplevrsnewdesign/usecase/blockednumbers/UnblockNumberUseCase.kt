/*
 * Unblocks one phone number for a user and reports the outcome as a Result instead of an error.
 * The number is normalised once, sent with the user's guid as a JSON body to the unblock API, and
 * then removed from the local blocked list. Schedulers are passed to the UseCase base class.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.UseCase

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.util.NumberUtil

class UnblockNumberUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val contactRepository: IContactRepository,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<UnblockNumberUseCase.Params, UnblockNumberUseCase.Result>(workerScheduler, resultScheduler) {

    data class Params(
        val number: String,
        val user: UserEntity
    )

    data class Result(
        val status: Status,
        val error: Throwable? = null
    ) {
        enum class Status { SUCCESS, ERROR }
    }

    override fun create(input: Params): Observable<Result> {
        val map = HashMap<String, String>()
        // The normalised form is used both in the request and for the local removal, so both refer
        // to the same number.
        val number = NumberUtil.unformatNumber(input.number)
        map["guid"] = input.user.guid ?: ""
        map["PhoneNumber"] = number

        // Only the first API emission is used. If the API completes with no item, firstOrError
        // fails, and onErrorReturn below turns that into an ERROR Result.
        return networkManager.blockNumberApi.unblockNumber(gson.toJson(map))
            .firstOrError()
            .flatMap {
                // The local entry is removed only after the server accepted the unblock. SUCCESS
                // is emitted when the removal completes, and any earlier failure yields ERROR with
                // its cause.
                contactRepository.removeBlockedNumber(number)
                    .toSingleDefault(Result(Result.Status.SUCCESS))
            }
            .onErrorReturn { err -> Result(Result.Status.ERROR, err) }
            .toObservable()
    }
}
