/*
 * Loads the help notices from the common network API and maps them to HelpNotesItem entries,
 * falling back to an empty list when anything fails.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.HelpNotesItemsMapper
import ua.draverio.purplevrsnewdesign.model.HelpNotesItem

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.GetVrsCmsNoticesRequest

class GetNotesUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val gson: Gson,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler) : UseCase<UserEntity, List<HelpNotesItem>>(workerScheduler, resultScheduler) {


    override fun create(input: UserEntity): Observable<List<HelpNotesItem>> {
        // defer with fromCallable builds and serializes a fresh request with purpose Help on each
        // subscription, rather than once when the chain is created.
        return Single.defer {
            Single.fromCallable {
                val getNotesRequest = GetVrsCmsNoticesRequest()
                getNotesRequest.purpose = "Help"
                gson.toJson(getNotesRequest)
            }
        }.flatMap { notesRequestJson ->
            networkManager.commonApi.getVrsCmsNotices(notesRequestJson).map {
                it.messages
            }.firstOrError()
        }.onErrorReturnItem(listOf()).map {
            HelpNotesItemsMapper().map(it)
        }.toObservable()
    }
}
