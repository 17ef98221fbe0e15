/*
 * Fetches CMS notices of one message type from the common API and emits only their message list.
 * The request object is serialized with the injected Gson, and the resulting JSON string is the
 * API argument. The worker and result schedulers go to the SimpleUseCase base.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.GetVrsCmsNoticesRequest

class GetVrsCmsNoticesUseCase @Inject constructor(private val networkManager: INetworkManager,
                                                  private val gson: Gson,
                                                  @param:WorkerQualifier
                                                  private val workerScheduler: Scheduler,
                                                  @param:ResultQualifier
                                                  private val resultScheduler: Scheduler)
    : SimpleUseCase<List<us.dorvobex.core.network.model.Message>>(workerScheduler, resultScheduler) {
    override fun create(): Observable<List<us.dorvobex.core.network.model.Message>> {
        // The messageType literal is sent verbatim, so the server side must use the same text. map
        // discards every response field except messages.
        return networkManager.commonApi.getVrsCmsNotices(gson.toJson(GetVrsCmsNoticesRequest().also { it.messageType = "AddressConfimation" })).map { it.messages }
    }

    companion object {
        const val TAG = "GetVrsCmsNoticesUseCase"
    }
}
