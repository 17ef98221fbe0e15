/*
 * Fetches a user from the server by GUID, merges it with the locally stored copy of that user, and
 * saves the result in two stages. The first stage maps the server user, copies the local-only
 * fields onto it and saves the core user row. The second stage re-reads the stored settings,
 * rebuilds the settings and child lists from the server data, and saves them with updateUserInfo.
 * Work moves to workerScheduler after each stage. Any error along the chain is logged and turned
 * into an ERROR Result, so subscribers get one Result and never an error signal.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.util.Pair

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase.State.Result.Status.ERROR
import ua.draverio.purplevrsnewdesign.usecase.SyncUserUseCase.State.Result.Status.SUCCESS

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.CallingDeviceEntityMapper
import us.dorvobex.core.mapper.E911AddressEntityMapper
import us.dorvobex.core.mapper.IMAddressEntityMapper
import us.dorvobex.core.mapper.PrisonInfoEntityMapper
import us.dorvobex.core.mapper.TenDigitNumberEntityMapper
import us.dorvobex.core.mapper.UserEntityMapper
import us.dorvobex.core.mapper.UserSettingsEntityMapper
import us.dorvobex.core.mapper.V2VDestinationEntityMapper
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.E911Address
import us.dorvobex.core.network.model.PrisonInfo
import us.dorvobex.core.util.Logger

/**
 * Needs an input that carries both guid, which is sent to the server, and id, which is used for
 * local reads. resultScheduler is only passed on to the base class.
 */
class SyncUserUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val userRepository: IUserRepository,
        private val gson: Gson,
        @WorkerQualifier private val workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler
) : UseCase<UserEntity, SyncUserUseCase.State.Result>(workerScheduler, resultScheduler) {

    companion object {
        /**
         * Used only as the log tag in the error handler.
         */
        const val TAG = "SyncUserUseCase"
    }

    sealed class State {

        /**
         * error is filled only on the ERROR path, with the throwable caught by onErrorReturn.
         */
        data class Result(
                val status: Status,
                val error: Throwable? = null
        ) {
            enum class Status {
                ERROR,
                SUCCESS
            }
        }
    }

    /**
     * The request body is the JSON of a one-entry map, such as {"GUID":"abc"}.
     */
    override fun create(input: UserEntity): Observable<State.Result> {
        // A null guid is sent as an empty string rather than failing locally.
        val params = mutableMapOf("GUID" to input.guid.orEmpty())
        // firstOrError keeps only the first server response; an empty stream becomes
        // NoSuchElementException and ends as an ERROR Result.
        return networkManager.userApi.getUser(gson.toJson(params))
                .observeOn(workerScheduler)
                .firstOrError()
                .flatMap { user ->
                    userRepository.getUser(input.id)
                            .flatMap { currentAssembledUser ->
                                val userEntity = UserEntityMapper().map(user)
                                // keep the locally stored fields that the server does not provide
                                userEntity.id = currentAssembledUser.id
                                userEntity.isActive = currentAssembledUser.isActive
                                userEntity.isDeleted = currentAssembledUser.isDeleted
                                userEntity.rememberMe = currentAssembledUser.rememberMe
                                userEntity.avatarHash = currentAssembledUser.avatarHash
                                userEntity.userTypedUsername = currentAssembledUser.userTypedUsername
                                userEntity.userTypedPassword = currentAssembledUser.userTypedPassword
                                userEntity.nickname = currentAssembledUser.nickname
                                userEntity.insertDate = currentAssembledUser.insertDate
                                // These settings are saved with the core row here, but the second
                                // stage rebuilds and replaces them.
                                userEntity.userSettings = currentAssembledUser.userSettings
                                // The merged entity is paired with the raw server user, because
                                // the second stage maps settings and child lists from the server
                                // model.
                                userRepository.updateUser(userEntity)
                                        .toSingleDefault(Pair(userEntity, user))
                            }
                }
                .observeOn(workerScheduler)
                // The settings as stored after the hop, not as read before it: the local values below
                // come from them, and a setting changed in between (the user's) would be put back.
                .flatMap { pair -> userRepository.getUser(pair.first.id).map { pair.first.userSettings = it.userSettings; pair } }
                .flatMap { pair ->
                    val user = pair.first
                    // This is the server model, and the source for every mapper below.
                    val vrsUser = pair.second
                    // users mapping & settings
                    val userId = user.id
                    // These settings start fully server-mapped; the copy below then overwrites
                    // each listed field with its stored value, so only the fields not listed keep
                    // the server's value.
                    val userSettings = UserSettingsEntityMapper(userId).map(vrsUser)
                    // If no settings are stored yet, this block is skipped and the server-mapped
                    // settings are saved unchanged, including the id the mapper gives them.
                    user.userSettings?.run {
                        // The row keeps its id, so a change saved by id from a copy read before this
                        // write (the user's) still lands instead of matching no row.
                        userSettings.id = id
                        // Counters, device states and display preferences are kept from the
                        // device, and the server's values for them are discarded.
                        userSettings.allMessageCount = allMessageCount
                        userSettings.allMissedCalls = allMissedCalls
                        userSettings.defaultMicState = defaultMicState
                        userSettings.isKiosk = isKiosk
                        userSettings.isRingerVolumeOn = isRingerVolumeOn
                        userSettings.isVideoOn = isVideoOn
                        userSettings.unreadMessageCount = unreadMessageCount
                        userSettings.unreadMissedCalls = unreadMissedCalls
                        userSettings.contactsSortType = contactsSortType
                        userSettings.isMicOn = isMicOn
                        userSettings.language = language
                        userSettings.isCallStatsOn = isCallStatsOn
                        userSettings.isDoNotDisturbOn = isDoNotDisturbOn
                        userSettings.isAutoAnswerSettingOn = isAutoAnswerSettingOn
                        userSettings.emailChatLog = emailChatLog
                        userSettings.callHistoryLastSync = callHistoryLastSync
                        userSettings.videoMailViewType = videoMailViewType
                        userSettings.startDndTime = startDndTime
                        userSettings.dndTimeoutMinutes = dndTimeoutMinutes
                    }

                    // A null server list maps to an empty list, so the stored list is replaced
                    // with an empty one rather than kept.
                    val callingDevices = CallingDeviceEntityMapper(userId).map(vrsUser.callingDevices.orEmpty())
                    val tenDigitNumbers = TenDigitNumberEntityMapper(userId).map(vrsUser.tenDigitNumbers.orEmpty())
                    // A missing address maps a default-constructed E911Address, so after a sync
                    // the user never holds a null address; the same holds for prisonInfo below.
                    val e911Address = E911AddressEntityMapper(userId).map(vrsUser.e911Address
                            ?: E911Address()) // keep default
                    val prisonInfo = PrisonInfoEntityMapper(userId).map(vrsUser.prisonInfo
                            ?: PrisonInfo()) // keep default
                    val v2vDestinations = V2VDestinationEntityMapper(userId).map(vrsUser.v2vDestinations.orEmpty())
                    val imAddresses = IMAddressEntityMapper(userId).map(vrsUser.imAddresses.orEmpty())

                    // Assigned only after every mapper has succeeded, so an exception in mapping
                    // leaves the user object's child fields as they were.
                    user.userSettings = userSettings
                    user.callingDevices = callingDevices
                    user.tenDigitNumbers = tenDigitNumbers
                    user.e911Address = e911Address
                    user.prisonInfo = prisonInfo
                    user.v2VDestinations = v2vDestinations
                    user.imAddresses = imAddresses

                    // SUCCESS is emitted only after updateUserInfo completes; if the write fails,
                    // the error goes to onErrorReturn instead.
                    userRepository.updateUserInfo(user).toSingleDefault(State.Result(SUCCESS))
                }
                .observeOn(workerScheduler)
                .doOnError { Logger.e(TAG, "err with mapppping or updating user: ", it) }
                .onErrorReturn { State.Result(ERROR, it) }
                .toObservable()
    }
}
