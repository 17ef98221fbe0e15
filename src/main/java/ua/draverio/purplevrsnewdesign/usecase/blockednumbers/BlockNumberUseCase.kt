/*
 * Blocks a phone number in two steps: it sends the user's guid and the unformatted number to the
 * server as a JSON body, and after the server replies it stores the number in the user's local
 * blocked list. Any failure in the chain becomes an ERROR result that carries the throwable, so
 * the returned stream does not itself error. The two injected schedulers are passed to the UseCase
 * base.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.util.NumberUtil
import javax.inject.Inject

class BlockNumberUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val contactRepository: IContactRepository,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<
        BlockNumberUseCase.Params,
        BlockNumberUseCase.Result,

        >(workerScheduler, resultScheduler) {

    override fun create(input: BlockNumberUseCase.Params): Observable<BlockNumberUseCase.Result> {

        val bodyJson = HashMap<String, Any?>()
        // The same unformatted value is sent and stored, so local entries match what the server
        // received.
        val unFormatted = NumberUtil.unformatNumber(input.number)
        bodyJson["guid"] = input.user.guid
        bodyJson["PhoneNumber"] = unFormatted
        // firstOrError uses only the first server reply, so the local row is written once; an
        // empty reply becomes an error and yields ERROR.
        return networkManager.blockNumberApi.blockNumber(gson.toJson(bodyJson))
            .firstOrError()
            .flatMap {
                contactRepository.addBlockedNumber(
                    BlockedNumberEntity(
                        0,
                        input.user.id,
                        unFormatted
                    )
                )
            }
            .map { BlockNumberUseCase.Result(BlockNumberUseCase.Result.Status.SUCCESS) }
            .onErrorReturn { BlockNumberUseCase.Result(BlockNumberUseCase.Result.Status.ERROR, it) }.toObservable()
    }

    data class Params(val number: String, val user: UserEntity)

    data class Result(val status: Status, val error: Throwable? = null) {
        enum class Status {
            SUCCESS,
            ERROR
        }
    }
}
