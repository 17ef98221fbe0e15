/*
 * Deletes one mail. A delete request with the given guid and the message's server id goes to the
 * server. Once that request completes, the local copy is removed and a mail-removed flag is saved
 * in settings. The Single yields the count from the local removal, or the error from the first
 * step that fails.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.network.INetworkManager

class RemoveMailUseCase @Inject constructor(
    private val settingsRepository: ISettingsRepository,
    private val mailRepository: IPurpleMailRepository,
    private val gson: Gson,
    private val networkManagerImpl: INetworkManager
) {

    companion object {
        const val TAG = "RemoveAllMail"
    }

    fun execute(guid: String, message: PurpleMailItem): Single<Int> {
        val map = HashMap<String, String>()
        map["GUID"] = guid
        map["MessageID"] = "${message.serverId}"

        return Completable
            .fromObservable(
                networkManagerImpl
                    .purpleMailApi
                    .deleteMessage(gson.toJson(map))
            )
            .andThen(mailRepository.removeMessage(message.id))
            .flatMap { count -> settingsRepository.setMailRemoved(true).toSingle { count } }
    }
}
