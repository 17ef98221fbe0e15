/*
 * Loads the current user's bulb configurations in two steps. The user lookup is subscribed on the
 * IO scheduler, and the user's guid is sent as a JSON body to the bulb management API. The first
 * reply is then mapped to its configs list.
 */
package ua.draverio.purplevrsnewdesign.usecase.popLight

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BulbUserConfig
import us.dorvobex.core.util.Logger

class GetBulbsUseCase
@Inject constructor(
    private val networkManager: INetworkManager,
    private val userRepository: IUserRepository,
    private val gson: Gson
) {

    companion object {
        const val TAG = "GetBulbsUseCase"
    }

    fun execute(): Single<List<BulbUserConfig>> {
        val response = userRepository.getCurrentUser().subscribeOn(Schedulers.io()).flatMap { user ->
            val requestParam: MutableMap<String, String> = HashMap()
            // orEmpty turns a null guid into an empty string, so the request is still sent rather
            // than failing here.
            requestParam["VRSUserGUID"] = user.guid.orEmpty()
            networkManager.bulbManagementApi.getBulbUserConfigs(gson.toJson(requestParam)).firstOrError()
        }
        val bulbUserConfig = response
            .map { it.configsList }
            .doOnError { Logger.e(TAG, "error getting bulbs: ", it) }
        return bulbUserConfig
    }

}
