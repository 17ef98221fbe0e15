/*
 * Builds a personal greeting change request from the given values, serializes it to JSON with Gson
 * and sends it through the user API. The reply is returned as a VRSUser Single.
 */
package ua.draverio.purplevrsnewdesign.usecase.greeting

import com.google.gson.Gson

import io.reactivex.Single

import javax.inject.Inject

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.VRSUser
import us.dorvobex.core.network.model.request.ChangePersonalGreetingRequest

class ChangeGreetingUseCase @Inject constructor(
    val networkManager: INetworkManager,
    val gson: Gson
) {

    fun execute(checked: Boolean, greeting: String, guid: String): Single<VRSUser> =
        ChangePersonalGreetingRequest().apply {
            this.guid = guid
            // The checked flag only sets useDefaultGreeting. The greeting text is sent either way.
            this.useDefaultGreeting = checked
            this.answeringMachineGreeting = greeting
        }.let {
            // The Single errors if the observable completes without an item or emits more than
            // one.
            return Single.fromObservable(
                networkManager.userApi.changePersonalGreeting(
                    gson.toJson(it)
                )
            )
        }
}
