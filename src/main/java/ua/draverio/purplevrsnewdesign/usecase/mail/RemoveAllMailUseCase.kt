/*
 * Deletes every mail of the current user on the server and then on the device, and resets the
 * user's mail counters. The current user is read first and kept in a local variable that the later
 * steps share. Each message in the mailbox's first emission gets its own delete request. Only
 * after every request has answered are the local messages removed and the updated user saved. An
 * error in any step ends the Completable with that error.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.util.Logger

class RemoveAllMailUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val mailRepository: IPurpleMailRepository,
    private val gson: Gson,
    private val networkManagerImpl: INetworkManager
) {

    companion object {
        const val TAG = "RemoveAllMail"
    }

    fun execute(): Completable {
        // This is set inside the first flatMap and read by the later steps. Those steps run
        // downstream of that emission, so it is always assigned before they read it.
        lateinit var mCurrentUser: UserEntity

        return userRepository
            .getCurrentUser()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap {
                mCurrentUser = it
                mailRepository
                    .getMessages(mCurrentUser.id)
                    // Only the mails shown when asked: a sync writing the mailbox mid-way must not
                    // restart the deletes, whose second pass is refused for the mails already gone.
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .switchMapSingle { list ->
                        Observable
                            .fromIterable(list)
                            .subscribeOn(Schedulers.io())
                            .flatMap {
                                val map = HashMap<String, String>()
                                // If the user has no guid, the request is sent with an empty GUID
                                // instead of failing here.
                                map["GUID"] = mCurrentUser.guid ?: ""
                                map["MessageID"] = "${it.serverId}"

                                // flatMap subscribes to each delete without waiting for the one
                                // before, so replies need not come back in list order.
                                networkManagerImpl
                                    .purpleMailApi
                                    .deleteMessage(gson.toJson(map))
                            }
                            .doOnNext { Logger.i(TAG, "Api#deleteMessage") }
                            .doOnComplete { Logger.i(TAG, "Api#deleteMessages completed") }
                            .toList()
                    }
                    .subscribeOn(Schedulers.io())
                    .flatMapSingle {
                        // This runs only once toList has collected a reply for every delete. An
                        // empty mailbox gives an empty list and comes straight here.
                        mailRepository
                            .removeAllMessages(mCurrentUser.id)
                    }
                    .doOnError {
                        Logger.d(TAG, "purpleMailRepository#removeAllMessages() returned: $it")
                    }
                    .firstOrError()
            }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                // Both counters go to zero to match the emptied mailbox. userSettings must be
                // non-null here, or !! throws after the mails are already deleted.
                mCurrentUser.userSettings!!.unreadMessageCount = 0
                mCurrentUser.userSettings!!.allMessageCount = 0

                userRepository.updateUser(mCurrentUser)
            }
            .subscribeOn(Schedulers.io())
    }
}
