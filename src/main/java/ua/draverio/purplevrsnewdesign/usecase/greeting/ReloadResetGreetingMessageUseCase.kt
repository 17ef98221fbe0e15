/*
 * Sends mailbox requests for one guid through the purple mail API. reloadMessage fetches mailbox
 * properties as a Single, and resetMessage resets the welcome message and returns the Observable
 * unchanged. Both serialize to JSON the same request built by createGetPMRequest.
 */
package ua.draverio.purplevrsnewdesign.usecase.greeting

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.request.GetPMRequest
import us.dorvobex.core.network.model.response.GetMailboxPropertiesResponse

class ReloadResetGreetingMessageUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val gson: Gson
) {

    fun reloadMessage(guid: String): Single<GetMailboxPropertiesResponse> = createGetPMRequest(guid).let {
        return Single.fromObservable(networkManager.purpleMailApi.getMailboxProperties(gson.toJson(it)))
    }

    fun resetMessage(guid: String): Observable<BaseNetModel> = createGetPMRequest(guid).let {
        return networkManager.purpleMailApi.resetWelcomeMessage(gson.toJson(it))
    }


    /**
     * Each call builds a new request from the guid, with the fixed "MP4" value as its second
     * argument.
     */
    private fun createGetPMRequest(guid: String): GetPMRequest = GetPMRequest(guid, "MP4")
}
