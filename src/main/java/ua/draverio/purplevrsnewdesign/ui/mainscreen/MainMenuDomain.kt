/*
 * Wraps repositories, use cases and network APIs into Rx streams for the main screen. Logout
 * unregisters a user's push token and then the SIP number, and logoutAllUsers runs that per user
 * in turn before removing each one. Network lookups serialise a request object with Gson before
 * calling the API. The counters are live Flowables mapped from repository lists, and
 * pullCallHistory merges the server history with the locally read calls before replacing the
 * stored rows. sipUnauthorized is mutable state that nothing in this class sets.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.content.Context

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetTooltipWasOpenedStatusUseCase

import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.CallHistoryEntityMapper
import us.dorvobex.core.models.Calls
import us.dorvobex.core.network.model.request.CallHistoryRequest
import us.dorvobex.core.network.model.request.ITRSLookupRequest

/**
 * Data side of the main screen: logout, ITRS lookup, contact lookup, unread counters, call history
 * pull and the multi-accounts tooltip flag.
 */
class MainMenuDomain @Inject constructor(
    private val gson: Gson,
    private val context: Context,
    private val networkManager: INetworkManager,
    private val settingsRepository: ISettingsRepository,
    private val purpleMailRepository: IPurpleMailRepository,
    private val callHistoryRepository: ICallHistoryRepository,
    private val contactRepository: IContactRepository,
    private val sipRegistrationManager: ISIPRegistrationManager,
    private val userRepository: IUserRepository,
    private val unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserListUseCase: GetUserListUseCase,
    private val removeOrDiactivateUserUseCase: RemoveOrDiactivateUserUseCase,
    private val removeUserUseCase: RemoveUserUseCase,
    private val tooltipWasOpenedStatusUseCase: GetTooltipWasOpenedStatusUseCase
) {

    /**
     * Set when a SIP registration answered 401: (unauthorized, number of that registration).
     */
    var sipUnauthorized: Pair<Boolean, String>? = null

    /**
     * Handle of a call that is not placed yet; the call screen gets the real one from the engine.
     */
    val callHandle: Int = 0

    /**
     * Built from the lookup response's isError flag.
     */
    class ItrsLookupResult(val isVrs: Boolean)

    /**
     * Unregisters the user's push token (errors ignored) and SIP account.
     */
    fun logoutUser(user: UserEntity): Completable =
        unregisterPushNotificationsUseCase.execute(UnregisterPushNotificationsUseCase.Params(PUSH_DEVICE, user), true)
            .ignoreElements()
            .onErrorComplete()
            .andThen(Completable.fromAction {
                /**
                 * fromAction defers this until the push step has ended; only the first ten-digit
                 * number is unregistered, and a user with none skips SIP unregistration.
                 */
                user.tenDigitNumbers.firstOrNull()?.number?.let { sipRegistrationManager.performUnregistering(it) }
            })

    /**
     * Takes the first emitted user list, or fails if none is emitted; concatMapCompletable handles
     * users one at a time in list order, and defer builds each removal only after that user's
     * logout. An empty list completes at once, and a failing removal ends the chain, so later
     * users are not processed.
     */
    fun logoutAllUsers(): Completable =
        getUserListUseCase.execute(true)
            .firstOrError()
            .flattenAsObservable { it }
            .concatMapCompletable { user ->
                logoutUser(user).andThen(Completable.defer { removeOrDiactivateUserUseCase.execute(user) })
            }

    /**
     * A number found in ITRS belongs to a deaf user (point to point); any other is called through VRS.
     */
    fun requestItrs(number: String): Single<ItrsLookupResult> =
        Single.fromCallable { gson.toJson(ITRSLookupRequest().apply { phoneNumber = number }) }
            .flatMap { networkManager.itrsApi.itrsLookup(it).firstOrError() }
            .map { ItrsLookupResult(it.isError) }

    /**
     * The search is limited to the contacts of the given user.
     */
    fun findContact(user: UserEntity, number: String): Single<List<Contact>> =
        contactRepository.searchContactByNumber(user.id, number)

    fun markAllCallsAsRead(userId: Long): Completable = callHistoryRepository.markAllCallsAsRead(userId)

    /**
     * Recounted on every history emission: three unread missed calls plus one read missed call
     * give 3.
     */
    fun getMissedCalls(userId: Long): Flowable<Int> =
        callHistoryRepository.getCallHistory(userId)
            .map { calls -> calls.count { !it.isRead && it.type == Calls.RECEIVED_MISSED } }

    /**
     * The repository emits the unread entries themselves; the count is their size.
     */
    fun getUnreadMail(userId: Long): Flowable<Int> =
        purpleMailRepository.getUnreadMessagesCount(userId).map { it.size }

    /**
     * Replaces the stored call history with the server's, keeping the calls already read.
     */
    fun pullCallHistory(user: UserEntity): Completable =
        Single.fromCallable { gson.toJson(CallHistoryRequest().apply { guid = user.guid }) }
            .flatMap { networkManager.callHistoryApi.getCallHistory(it).firstOrError() }
            .map { CallHistoryEntityMapper(user.id).map(it.calls.toList()) }
            .flatMap { calls ->
                callHistoryRepository.getReadCallHistory(user.id)
                    .onErrorReturnItem(emptyList())
                    .map { read ->
                        val readIds = read.map { it.serverId }.toSet()
                        // If the local read list fails it is treated as empty; otherwise matching
                        // server ids are marked read, e.g. read ids {7, 9} against server calls 7
                        // and 8 leave only 8 unread.
                        calls.forEach { if (it.serverId in readIds) it.isRead = true }
                        // The same list, marked in place, goes on to replace the stored history.
                        calls
                    }
            }
            .flatMap { callHistoryRepository.replaceCallHistory(user.id, it.toMutableList()) }
            .ignoreElement()

    /**
     * Delegates to the settings use case; MainFragment uses it before showing the tooltip.
     */
    fun wasTooltipOpenedOnce(): Single<Boolean> = tooltipWasOpenedStatusUseCase.execute()

    /**
     * Written by MainFragment when a shown tooltip is hidden.
     */
    fun setTooltipOpened(value: Boolean): Completable = settingsRepository.setWasTooltipOpened(value)

    /**
     * Activates the first stored user that is not deleted and is not the removed one; true when one
     * was found.
     */
    fun selectNextActiveUser(removedUser: UserEntity): Single<Boolean> =
        getUserListUseCase.execute(true)
            .first(emptyList())
            .flatMap { users ->
                val nextUser = users.firstOrNull { !it.isDeleted && it.guid != null && it.id != removedUser.id }
                // Candidates must not be deleted, must have a guid and must differ by id from the
                // removed user; the first in list order wins.
                if (nextUser != null) {
                    // The flag is set on the entity before it is saved.
                    nextUser.isActive = true
                    userRepository.updateUser(nextUser).toSingleDefault(true)
                } else {
                    // No candidate, including an empty list from first(emptyList()) when nothing
                    // is emitted, yields false.
                    Single.just(false)
                }
            }

    companion object {
        /**
         * Device type sent with push unregistration.
         */
        private const val PUSH_DEVICE = "ZvrsTVPlayAndroidFCM"
    }
}
