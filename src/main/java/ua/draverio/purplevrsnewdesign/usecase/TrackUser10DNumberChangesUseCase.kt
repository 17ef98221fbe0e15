/*
 * Keeps the phone's SIP registrations in step with the stored users each time the user list is
 * emitted. Users with a guid that are not deleted are paired with the first snapshot of SIP
 * registration states. Registrations outside slot 0 that match none of a user's ten-digit numbers
 * are unregistered first. Then each user with no matching registration is registered by its first
 * number. Only `true` is emitted, when at least one user was left unmatched.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.TenDigitNumberEntity
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.core.util.Logger

class TrackUser10DNumberChangesUseCase
@Inject
constructor(
    userRepository: IUserRepository,
    sipRegistrationManager: ISIPRegistrationManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : SimpleUseCase<Boolean>(workerScheduler, resultScheduler) {
    private val userRepository: IUserRepository
    private val sipRegistrationManager: ISIPRegistrationManager

    init {
        this.userRepository = userRepository
        this.sipRegistrationManager = sipRegistrationManager
    }

    // Each emission of `getUsersList` starts a new reconciliation pass. `flatMapSingle` does not
    // wait for an earlier pass to finish before starting the next.
    override fun create(): Observable<Boolean> {
        // `firstOrError` uses only the current SIP snapshot. If the states source completes
        // without emitting, the stream fails.
        return userRepository.getUsersList()
            .map<List<UserEntity>> { users ->
                users.filter { user: UserEntity ->
                    user.guid != null && !user.isDeleted
                }
            }
            .doOnNext { Logger.i(TAG, "=====================start========================") }
            .flatMapSingle { userList: List<UserEntity> ->
                sipRegistrationManager.getSIPRegistrationStates().firstOrError()
                    .map { sipStates: Array<SIPRegistrationState> -> userList to sipStates }
            }
            .map { zippedPair: Pair<List<UserEntity>, Array<SIPRegistrationState>> ->
                val userEntityList: MutableList<UserEntity> = ArrayList(zippedPair.first)
                // Both lists are fresh mutable copies, so the `removeIf` calls below never change
                // the repository's list or the manager's array.
                val registrationInfoList: MutableList<SIPRegistrationState> =
                    zippedPair.second.toMutableList()
                // Skip the primary slot and empty registrations
                registrationInfoList.removeIf { rInfo: SIPRegistrationState ->
                    rInfo.index == 0 || rInfo.username.isEmpty()
                }
                // Logs the registrations that remain after filtering, then each user's first
                // number or a placeholder.
                for (item in registrationInfoList) {
                    Logger.i(
                        TAG,
                        "" + item.index + ":" + item.username + ":" + item.genericResult
                            ?.sipResult?.name
                    )
                }
                for (item in userEntityList) {
                    Logger.i(
                        TAG,
                        item.username + " --> " + (if (item.tenDigitNumbers.isEmpty()) "<no number>" else item.tenDigitNumbers.get(
                            0
                        ).number)
                    )
                }
                // Users already registered are dropped; registrations without a matching user get unregistered
                val usernamesForUnregister: MutableList<String> = ArrayList()
                // Example: the registrations are "5551230000" and "5559990000", and one user owns
                // 5551230000. The first registration removes that user. The second matches no one,
                // so it is queued for unregistering. No users remain, so nothing is registered and
                // the pass yields `false`. `removeIf` drops every user holding a matching number,
                // not just the first.
                for (rInfoItem in registrationInfoList) {
                    if (!userEntityList
                            .removeIf { u: UserEntity ->
                                u.tenDigitNumbers.stream()
                                    .anyMatch { number: TenDigitNumberEntity -> number.number == rInfoItem.username }
                            }
                    ) {
                        usernamesForUnregister.add(rInfoItem.username)
                    }
                }
                // The first element holds the users that still need registering. The second holds
                // the usernames to unregister.
                userEntityList to usernamesForUnregister
            }
            .flatMapSingle { zippedPair: Pair<List<UserEntity>, List<String>> ->
                Completable.defer {
                    // `defer` and `create` run the loop only on subscription. All unregistering
                    // finishes before the registering stage starts. `tryOnError` does not deliver
                    // the error if the subscriber is already disposed.
                    Completable.create { emitter ->
                        try {
                            for (username in zippedPair
                                .second) {
                                sipRegistrationManager.performUnregistering(username)
                            }
                            emitter.onComplete()
                        } catch (exception: Exception) {
                            emitter.tryOnError(exception)
                        }
                    }
                }.toSingleDefault(zippedPair.first)
            }
            .flatMapSingle { userEntityList: List<UserEntity> ->
                Completable.defer {
                    Completable.create { emitter ->
                        try {
                            for (entity in userEntityList) {
                                // Users with no numbers, or whose first number is null or empty,
                                // are skipped. They still count toward the `true` result.
                                if (!entity.tenDigitNumbers.isEmpty()
                                    && !entity.tenDigitNumbers.get(0).number.isNullOrEmpty()
                                ) {
                                    // A null SIP domain, username, password or settings makes `!!`
                                    // throw. That exception is caught below. The proxy argument is
                                    // empty unless the encrypted proxy is enabled.
                                    sipRegistrationManager.performRegistration(
                                        entity.tenDigitNumbers.get(0).number!!,
                                        (entity.firstName + " " + entity.lastName).trim(),
                                        entity.sipDomain!!,
                                        entity.sipUsername!!,
                                        entity.sipPassword!!,
                                        entity.userSettings!!.isEncryptedProxy,
                                        if (entity.userSettings!!.isEncryptedProxy) entity.userSettings!!.encryptedProxy!! else ""
                                    )
                                }
                            }
                            emitter.onComplete()
                        } catch (e: Exception) {
                            Logger.e(TAG, "performRegistration error", e)
                            // An error here terminates the whole observable, so later user-list
                            // emissions are not processed.
                            emitter.tryOnError(e)
                        }
                    }
                }.toSingleDefault(!userEntityList.isEmpty())
            }
            .doOnNext { aChange: Boolean -> Logger.i(TAG, "change: " + if (aChange) "DETECTED!!!" else "NOT DETECTED!!!") }
            .doOnNext { Logger.i(TAG, "=====================end========================") }
            .filter { v: Boolean -> v }
            .toObservable()
    }

    companion object {
        /**
         * Tag shared by every log line in this use case.
         */
        const val TAG = "TrackUser10DNumberChangesUseCase"
    }
}
