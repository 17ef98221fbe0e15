/*
 * Fetches a user's blocked numbers from the server and replaces the locally stored list with them.
 * Only the first response is used, the old rows are deleted before the new ones are saved, and the
 * outcome is emitted as a Result value.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.BlockedNumberEntityMapper
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.GUIDRequest

class SyncBlockedNumbersUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val contactRepository: IContactRepository,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<UserEntity, SyncBlockedNumbersUseCase.Result>(workerScheduler, resultScheduler) {

    /**
     * Failures come back as an ERROR status carrying the throwable, so callers get them as values.
     */
    data class Result(val status: Status, val error: Throwable? = null) {
        enum class Status { SUCCESS, ERROR }
    }

    /**
     * A null phoneNumbers list becomes an empty one, which clears the stored list. If saving fails
     * after the delete, the user is left with no stored numbers and an ERROR result.
     */
    override fun create(input: UserEntity): Observable<Result> = networkManager
        .blockNumberApi
        .getBlockedNumbers(gson.toJson(GUIDRequest(input.guid)))
        .firstOrError()
        .map { t -> t.phoneNumbers ?: mutableListOf() }
        .map { t: List<String> -> BlockedNumberEntityMapper(input.id).map(t) }
        // Clear the user's stored numbers before saving the fresh list
        .flatMap { t: List<BlockedNumberEntity> -> contactRepository.removeAllBlockedNumbers(input.id).map { t } }
        .flatMap { t: List<BlockedNumberEntity> -> contactRepository.addBlockedNumber(t.toMutableList()) }
        .map { Result(Result.Status.SUCCESS) }
        .onErrorReturn { ex -> Result(Result.Status.ERROR, ex) }
        .toObservable()

}
