/*
 * Logs a stored user in again with their saved typed credentials and refreshes that user's local
 * record from the server's reply. The login call sends a JSON body, turns HTTP failures into login
 * exceptions, and rejects users who fail the platform or ten-digit-number checks. It then
 * overwrites the stored user, keeping the local id and local-only fields. After that it rebuilds
 * the settings and child records from the response, writes them, and reloads the user by id.
 * Repository steps run after switching to the worker scheduler, and the result is delivered on the
 * result scheduler.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.util.Pair
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.HttpException
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.database.entity.UserSettingsEntity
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
import us.dorvobex.core.network.model.VRSUser
import us.dorvobex.core.util.DeviceUtil
import javax.inject.Inject

/**
 * The two qualified schedulers go to the UseCase base and are also used directly inside create to
 * hop threads between steps.
 */
class ReloginUserUseCase @Inject
constructor(
        private val appContext: Context,
        private val networkManager: INetworkManager,
        private val gson: Gson,
        private val userRepository: IUserRepository,
        @WorkerQualifier private val workerScheduler: Scheduler,
        @ResultQualifier private val resultScheduler: Scheduler
) : UseCase<ReloginUserUseCase.State.Params, ReloginUserUseCase.State.Result>(workerScheduler, resultScheduler) {

    // Emits exactly one SUCCESS result holding the user reloaded from the repository. No ERROR
    // result is built here, so every failure reaches the subscriber as a stream error.
    override fun create(input: State.Params): Observable<State.Result> {
        // Gson turns this map into one flat JSON object with these four keys. The credentials come
        // from the stored user, so the user is not asked to type them again.
        val request = hashMapOf(
                "Username" to input.oldUser.userTypedUsername,
                "Password" to input.oldUser.userTypedPassword,
                "DeviceId" to DeviceUtil.getDeviceId(appContext),
                "CompanyName" to input.companyName
        )
        // Each operator below runs only if the previous one succeeded; any error skips straight to
        // the subscriber.
        return networkManager.userApi.login(gson.toJson(request))
                .onErrorResumeNext { err ->
                    when (err) {
                        is HttpException -> {
                            // HttpException.message() is the HTTP status message, so this check
                            // works only if the server puts this exact text there. Any other HTTP
                            // failure becomes a generic LoginException.
                            if (err.message().contains("Username and password provided was not found"))
                                // The old user travels with the exception so a handler can tell
                                // whose saved credentials were rejected.
                                Single.error(LoginUseCase.WrongCredentialsException(input.oldUser, err.message()))
                            else Single.error(LoginUseCase.LoginException(err.message()))
                        }
                        else -> {
                            // Errors that are not HTTP errors, such as connection failures, pass
                            // through unchanged.
                            Single.error(err)
                        }
                    }
                }
                // Only users of an allowed platform with at least one ten-digit number may log in
                .doOnSuccess {
                    // A throw inside doOnSuccess becomes a stream error. For example, with an
                    // allowed list of ["A"], a user whose platformName is "B" fails with
                    // LoginException. An empty allowed list rejects every user.
                    input.allowedUserPlatformName.find { name -> name == it.platformName }
                            ?: throw LoginUseCase.LoginException("${it.username} is not a VRS user.")
                    // A null list and an empty list both fail here.
                    if (it.tenDigitNumbers.isNullOrEmpty())
                        throw LoginUseCase.TenDigitNumberNotFoundException()
                }
                .flatMap {user: VRSUser ->
                    val newUser = UserEntityMapper().map(user).apply {
                        // Keeping the old local id makes updateUser overwrite the existing row
                        // instead of creating a new one. The fields below likewise come from the
                        // stored user, not the server.
                        this.id = input.oldUser.id
                        this.isActive = input.oldUser.isActive
                        // Cleared on every relogin, whatever the stored flag was.
                        this.isDeleted = false
                        this.rememberMe = input.oldUser.rememberMe
                        this.avatarHash = input.oldUser.avatarHash
                        this.userTypedUsername = input.oldUser.userTypedUsername
                        this.userTypedPassword = input.oldUser.userTypedPassword
                        this.nickname = input.oldUser.nickname
                        this.insertDate = input.oldUser.insertDate
                        // The old settings are carried forward so the next step can merge them
                        // into the fresh settings.
                        this.userSettings = input.oldUser.userSettings
                    }
                    // updateUser is turned into a Single that, once the write finishes, emits the
                    // updated entity paired with the raw server response, because the next step
                    // needs both.
                    userRepository.updateUser(newUser).toSingleDefault(Pair(newUser, user))
                }
                .observeOn(workerScheduler)
                .flatMap { pair ->
                    val user = pair.first
                    val userId = pair.first.id
                    val vrsUser = pair.second
                    // Settings are rebuilt from the server response, then the local preference and
                    // counter fields below are overwritten with the old values. If the user had no
                    // stored settings, the mapper's values stay as they are.
                    val userSettings = UserSettingsEntityMapper(userId).map(vrsUser).apply {
                        user.userSettings?.let { oldUserSettings ->
                            allMessageCount = oldUserSettings.allMessageCount
                            allMissedCalls = oldUserSettings.allMissedCalls
                            defaultMicState = oldUserSettings.defaultMicState
                            isKiosk = oldUserSettings.isKiosk
                            isRingerVolumeOn = oldUserSettings.isRingerVolumeOn
                            isVideoOn = oldUserSettings.isVideoOn
                            unreadMessageCount = oldUserSettings.unreadMessageCount
                            unreadMissedCalls = oldUserSettings.unreadMissedCalls
                            contactsSortType = oldUserSettings.contactsSortType
                            isMicOn = oldUserSettings.isMicOn
                            language = oldUserSettings.language
                            isCallStatsOn = oldUserSettings.isCallStatsOn
                            isDoNotDisturbOn = oldUserSettings.isDoNotDisturbOn
                            isAutoAnswerSettingOn = oldUserSettings.isAutoAnswerSettingOn
                            emailChatLog = oldUserSettings.emailChatLog
                            callHistoryLastSync = oldUserSettings.callHistoryLastSync
                            videoMailViewType = oldUserSettings.videoMailViewType
                            startDndTime = oldUserSettings.startDndTime
                            dndTimeoutMinutes = oldUserSettings.dndTimeoutMinutes
                        }
                    }
                    // A missing list in the response maps to an empty list. A missing E911 address
                    // or prison info maps from a default-constructed object, so every field below
                    // is assigned.
                    val callingDevices = CallingDeviceEntityMapper(userId).map(vrsUser.callingDevices ?: arrayListOf())
                    val tenDigitNumbers = TenDigitNumberEntityMapper(userId).map(vrsUser.tenDigitNumbers ?: arrayListOf())
                    val e911Address = E911AddressEntityMapper(userId).map(vrsUser.e911Address ?: E911Address())
                    val prisonInfo = PrisonInfoEntityMapper(userId).map(vrsUser.prisonInfo ?: PrisonInfo())
                    val v2vDestinations = V2VDestinationEntityMapper(userId).map(vrsUser.v2vDestinations ?: arrayListOf())
                    val imAddresses = IMAddressEntityMapper(userId).map(vrsUser.imAddresses ?: arrayListOf())

                    // Attaching everything to the entity lets updateUserInfo write the user and
                    // all of its children in a single call.
                    user.userSettings = userSettings
                    user.callingDevices = callingDevices
                    user.tenDigitNumbers = tenDigitNumbers
                    user.e911Address = e911Address
                    user.prisonInfo = prisonInfo
                    user.v2VDestinations = v2vDestinations
                    user.imAddresses = imAddresses

                    // Emits the local id once the write completes, so the entity can be read back
                    // fresh from the repository.
                    userRepository.updateUserInfo(user).toSingleDefault(userId)
                }
                .observeOn(workerScheduler)
                .flatMap { userLocalId ->
                    userRepository.getUser(userLocalId)
                }.map {
                    // newUser is whatever getUser returned, not the entity built above.
                    State.Result(State.Result.State.SUCCESS, it)
                }
                .observeOn(resultScheduler).toObservable()
    }

    // Inserts a brand-new user and then each kind of child record, one after another. Every step
    // re-emits the generated local id, so the next mapper can tag its rows with it. The chain ends
    // by reloading the user. A failure at any step stops the chain, and the rows already written
    // stay in place.
    private fun insertUserToRepo(userEntity : UserEntity, oldUserSettings : UserSettingsEntity, vrsUser: VRSUser) : Single<UserEntity> {
        return userRepository.addUser(userEntity)
                .flatMap { userLocalId ->
                    userEntity.id = userLocalId
                    // Unlike create, this copies a narrower set of old preferences. It includes
                    // oneLineVCO but none of the message or missed-call counters.
                    val userSettingsEntity = UserSettingsEntityMapper(userLocalId).map(vrsUser).apply {
                        isMicOn = oldUserSettings.isMicOn
                        isRingerVolumeOn = oldUserSettings.isRingerVolumeOn
                        isVideoOn = oldUserSettings.isVideoOn
                        contactsSortType = oldUserSettings.contactsSortType
                        oneLineVCO = oldUserSettings.oneLineVCO
                        isDoNotDisturbOn = oldUserSettings.isDoNotDisturbOn
                        isAutoAnswerSettingOn = oldUserSettings.isAutoAnswerSettingOn
                        emailChatLog = oldUserSettings.emailChatLog
                        videoMailViewType = oldUserSettings.videoMailViewType
                        startDndTime = oldUserSettings.startDndTime
                        dndTimeoutMinutes = oldUserSettings.dndTimeoutMinutes
                    }
                    // addUserSettings's own result is discarded; only the local id moves on.
                    userRepository.addUserSettings(userSettingsEntity).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    val callingDeviceEntityList = CallingDeviceEntityMapper(userLocalId).map(vrsUser.callingDevices
                            ?: arrayListOf())
                    // Each child list is inserted as a mutable copy of the mapper's output.
                    userRepository.addCallingDevices(callingDeviceEntityList.toMutableList()).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    val tenDigitNumberList = TenDigitNumberEntityMapper(userLocalId).map(vrsUser.tenDigitNumbers
                            ?: arrayListOf())
                    userRepository.addTenDigitNumber(tenDigitNumberList.toMutableList()).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    val e911AddressEntity = E911AddressEntityMapper(userLocalId)
                            .map(vrsUser.e911Address ?: E911Address())
                    // The E911 address is always inserted, even when the server sent none.
                    userRepository.addE911Address(e911AddressEntity).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    val prisonInfoEntity = PrisonInfoEntityMapper(userLocalId)
                            .map(vrsUser.prisonInfo ?: PrisonInfo())
                    userRepository.addPrisonInfo(prisonInfoEntity).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    val prisonInfoEntityList = V2VDestinationEntityMapper(userLocalId).map(vrsUser.v2vDestinations
                            ?: arrayListOf())
                    userRepository.addV2VDestination(prisonInfoEntityList.toMutableList()).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    val imAddressEntityList = IMAddressEntityMapper(userLocalId).map(vrsUser.imAddresses
                            ?: arrayListOf())
                    userRepository.addIMAddress(imAddressEntityList.toMutableList()).map { userLocalId }
                }
                .flatMap { userLocalId ->
                    userRepository.getUser(userLocalId)
                }
    }

    // Groups the input and output types of this use case.
    sealed class State {
        /**
         * allowedUserPlatformName is matched exactly, with case counting, against the platformName
         * the server returns.
         */
        data class Params(
                val oldUser: UserEntity,
                val companyName: String?,
                val allowedUserPlatformName: List<String>
        )

        /**
         * error and newUser default to null; create fills in only status and newUser.
         */
        data class Result(val status: State, val newUser: UserEntity? = null, val error: Throwable? = null) {
            enum class State {ERROR, SUCCESS}
        }
    }
}
