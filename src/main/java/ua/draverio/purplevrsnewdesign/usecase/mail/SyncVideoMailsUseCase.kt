/*
 * Downloads a user's MP4 mail messages and replaces that user's stored messages with them,
 * reporting the outcome as a Result value rather than as a stream error. The server response is
 * turned into entities keyed by the user's local id and then handed to the repository in one
 * replace call. Any failure along the way, including the network call or the repository write,
 * becomes a Result with ERROR status. Subscribers therefore always get exactly one Result.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.PurpleMailEntityMapper
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.GetPMRequest

class SyncVideoMailsUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val purpleMailRepository: IPurpleMailRepository,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) :
    UseCase<UserEntity, SyncVideoMailsUseCase.Result>(workerScheduler, resultScheduler) {

    /**
     * Builds the request from the user's guid with the "MP4" filter. The request is sent as a JSON
     * string, and the returned messages are mapped with the user's id so the replace targets that
     * user's records.
     */
    override fun create(input: UserEntity): Observable<Result> {
        // Single.fromObservable takes only a single response, so an empty or multi-item response
        // becomes an error. That error then ends up as an ERROR Result.
        return Single.fromObservable(
            networkManager.purpleMailApi.getMessages(
                gson.toJson(
                    GetPMRequest(input.guid, "MP4")
                )
            )
        )
            .map { response -> PurpleMailEntityMapper(input.id).map(response.messages) }
            .subscribeOn(Schedulers.io())
            .flatMap { messages ->
                return@flatMap purpleMailRepository.replaceAllWith(input.id, messages.toMutableList())
            }
            .map { Result(Result.Status.SUCCESS) }
            .onErrorReturn { err -> Result(Result.Status.ERROR, err) }
            .toObservable()
    }

    /**
     * The error field is set only when status is ERROR, and it carries the throwable caught by
     * onErrorReturn.
     */
    data class Result(
        val status: Status,
        val error: Throwable? = null
    ) {
        enum class Status {
            SUCCESS,
            ERROR
        }
    }
}
