/*
 * Sends a partial user update to the remote user API and then merges the server's answer with the
 * locally stored current user in two repository writes. The request map from Request is serialized
 * with Gson and posted. The returned user is mapped to an entity, given the local-only fields of
 * the stored user and saved with updateUser. That same entity then gets settings and child
 * collections rebuilt from the server user and is saved with updateUserInfo. Any failure in the
 * chain is logged and turned into an ERROR Result, so subscribers get a Result item rather than an
 * error signal.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.util.Pair
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IUserRepository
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
 * The worker and result schedulers go to the UseCase base, which applies them in execute; create
 * also switches threads between its own stages.
 */
class UpdateUserUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        val userRepository: IUserRepository,
        private val gson: Gson,
        @WorkerQualifier private val workerScheduler: Scheduler,
        @ResultQualifier private val resultScheduler: Scheduler) : UseCase<UpdateUserUseCase.Request, UpdateUserUseCase.State.Result>(workerScheduler, resultScheduler) {

    companion object {
        const val TAG: String = "UpdateUserUseCase"
    }

    /**
     * firstOrError uses only the first item the API emits; if the API stream completes empty, the
     * resulting error ends up as an ERROR Result.
     */
    override fun create(input: Request): Observable<State.Result> {
        return networkManager.userApi
                .updateUser(gson.toJson(input.value))
                .firstOrError()
                .flatMap { vrsUser ->
                    userRepository
                            .getCurrentUser()
                            .flatMap { currentAssembledUser ->
                                val userEntity = UserEntityMapper().map(vrsUser)
                                // The mapper fills the entity from the server response; these
                                // assignments then replace selected fields with the stored user's
                                // values so the server copy does not overwrite them.
                                userEntity.apply {
                                    id = currentAssembledUser.id
                                    isActive = currentAssembledUser.isActive
                                    isDeleted = currentAssembledUser.isDeleted
                                    rememberMe = currentAssembledUser.rememberMe
                                    avatarHash = currentAssembledUser.avatarHash
                                    userTypedUsername = currentAssembledUser.userTypedUsername


                                    // A password is present only when Builder.password was called,
                                    // e.g. password("abc") stores "abc"; otherwise the previously
                                    // stored password is kept.
                                    if (input.userTypedPassword != null) {
                                        userTypedPassword = input.userTypedPassword
                                    } else {
                                        userTypedPassword = currentAssembledUser.userTypedPassword
                                    }
                                    nickname = currentAssembledUser.nickname
                                    insertDate = currentAssembledUser.insertDate
                                    // The stored settings are carried over here so the second
                                    // stage can read local counters and preferences from them
                                    // before replacing the settings object.
                                    userSettings = currentAssembledUser.userSettings
                                }

                                // The Completable is turned into a Single that emits the pair
                                // after the write finishes, so the next stage gets both the saved
                                // entity (first) and the raw server user (second).
                                return@flatMap userRepository
                                        .updateUser(userEntity)
                                        .toSingleDefault(Pair(userEntity, vrsUser))
                            }

                }
                .observeOn(workerScheduler)
                .flatMap { assembledUserEntityPair ->
                    val userId = assembledUserEntityPair.first.id
                    val domainUser = assembledUserEntityPair.second

                    // apply mutates the same entity instance that was already written by
                    // updateUser, adding the parts that need the user id.
                    val assembledUserEntity = assembledUserEntityPair.first.apply {
                        val settings = UserSettingsEntityMapper(userId)
                                .map(domainUser)

                        // When the stored user had no settings, the mapped settings keep exactly
                        // what the server sent; otherwise each listed field is overwritten with
                        // the local value.
                        userSettings?.let {
                            settings.apply {
                                allMessageCount = it.allMessageCount
                                allMissedCalls = it.allMissedCalls
                                defaultMicState = it.defaultMicState
                                isKiosk = it.isKiosk
                                isRingerVolumeOn = it.isRingerVolumeOn
                                isVideoOn = it.isVideoOn
                                unreadMessageCount = it.unreadMessageCount
                                unreadMissedCalls = it.unreadMissedCalls
                                contactsSortType = it.contactsSortType
                                isMicOn = it.isMicOn
                                language = it.language
                                isCallStatsOn = it.isCallStatsOn
                                isDoNotDisturbOn = it.isDoNotDisturbOn
                                isAutoAnswerSettingOn = it.isAutoAnswerSettingOn
                                emailChatLog = it.emailChatLog
                                callHistoryLastSync = it.callHistoryLastSync
                                videoMailViewType = it.videoMailViewType
                                startDndTime = it.startDndTime
                                dndTimeoutMinutes = it.dndTimeoutMinutes
                            }
                        }

                        // The rebuilt settings replace the stored ones that were copied onto the
                        // entity in the first stage.
                        userSettings = settings
                        // Each missing collection or object from the server is replaced by an
                        // empty list or default instance, so every mapper is given a value; a
                        // server user without calling devices is mapped from an empty list.
                        callingDevices = CallingDeviceEntityMapper(userId).map(domainUser.callingDevices
                                ?: ArrayList())
                        tenDigitNumbers = TenDigitNumberEntityMapper(userId).map(domainUser.tenDigitNumbers
                                ?: ArrayList())
                        e911Address = E911AddressEntityMapper(userId).map(domainUser.e911Address
                                ?: E911Address())
                        prisonInfo = PrisonInfoEntityMapper(userId).map(domainUser.prisonInfo
                                ?: PrisonInfo())
                        v2VDestinations = V2VDestinationEntityMapper(userId).map(domainUser.v2vDestinations
                                ?: ArrayList())
                        imAddresses = IMAddressEntityMapper(userId).map(domainUser.imAddresses
                                ?: ArrayList())
                    }


                    // SUCCESS is emitted only after this second write completes, so both
                    // repository updates have finished by then.
                    userRepository.updateUserInfo(assembledUserEntity)
                            .toSingleDefault(State.Result(State.Result.Status.SUCCESS))
                }
                .observeOn(resultScheduler)
                .doOnError { Logger.e(TAG, "err with mapppping or updating user: ", it) }
                .onErrorReturn {
                    // The throwable is kept in the Result so callers can inspect why the update
                    // failed.
                    State.Result(State.Result.Status.ERROR, it)
                }
                .toObservable()

    }

    sealed class State {

        /**
         * Result of one update run; error is left null for SUCCESS and holds the failure for
         * ERROR.
         */
        data class Result(
                val status: Status,
                val error: Throwable? = null) {

            enum class Status {
                ERROR, SUCCESS
            }
        }

    }

    /**
     * The constructor is private, so a Request can only be made through Builder; value is the map
     * serialized as the request body, and userTypedPassword is kept apart for local storage.
     */
    class Request private constructor(val value: HashMap<String, Any>, val userTypedPassword: String? = null) {

        @Suppress("unused") //Builder with parameters
        class Builder(guid: String) {

            /**
             * Keys are the field names sent to the server; calling a setter twice overwrites the
             * earlier value for that key.
             */
            val params = HashMap<String, Any>()
            private var userTypedPassword: String? = null

            init {
                // GUID is put into the map on construction, so every built Request contains it.
                params["GUID"] = guid
            }

            fun firstName(firstName: String): Builder {
                params["FirstName"] = firstName
                return this
            }

            fun lastName(lastName: String): Builder {
                params["LastName"] = lastName
                return this
            }

            fun viLanguage(language: String): Builder {
                params["VILanguage"] = language
                return this
            }

            fun emailAddress(email: String): Builder {
                params["EmailAddress"] = email
                return this
            }

            fun announceVRS(announceVRS: Boolean): Builder {
                params["AnnounceVRS"] = announceVRS
                return this
            }

            fun vcoUser(vcoUser: Boolean): Builder {
                params["VCOUser"] = vcoUser
                return this
            }

            fun vcoNumber(vcoNumber: String): Builder {
                params["VCONumber"] = vcoNumber
                return this
            }

            fun vcoExt(vcoExt: String): Builder {
                params["VCOExt"] = vcoExt
                return this
            }

            fun oneLineVCO(oneLineVCO: Boolean): Builder {
                params["OneLineVCO"] = oneLineVCO
                return this
            }

            fun phoneHome(phoneHome: String): Builder {
                params["PhoneHome"] = phoneHome
                return this
            }

            fun phoneWork(phoneWork: String): Builder {
                params["PhoneWork"] = phoneWork
                return this
            }

            fun vpNameHome(vpNameHome: String): Builder {
                params["VPNameHome"] = vpNameHome
                return this
            }

            fun vpNameWork(vpNameWork: String): Builder {
                params["VPNameWork"] = vpNameWork
                return this
            }

            fun pager(pager: String): Builder {
                params["Pager"] = pager
                return this
            }

            fun vmEmailAddress(vmEmailAddress: String): Builder {
                params["VMEmailAddress"] = vmEmailAddress
                return this
            }

            fun useFollowMe(useFollowMe: Boolean): Builder {
                params["UseFollowMe"] = useFollowMe
                return this
            }

            fun notifyEmail(notifyEmail: Boolean): Builder {
                params["NotifyEmail"] = notifyEmail
                return this
            }

            fun notifyCall(notifyCall: Boolean): Builder {
                params["NotifyCall"] = notifyCall
                return this
            }

            fun notifyVideoEmail(notifyVideoEmail: Boolean): Builder {
                params["NotifyVideoEmail"] = notifyVideoEmail
                return this
            }

            fun answeringMachineGreeting(answeringMachineGreeting: String): Builder {
                params["AnsweringMachineGreeting"] = answeringMachineGreeting
                return this
            }

            fun useDefaultGreeting(useDefaultGreeting: Boolean): Builder {
                params["UseDefaultGreeting"] = useDefaultGreeting
                return this
            }

            fun notifyEmailAddress(notifyEmailAddress: String): Builder {
                params["NotifyEmailAddress"] = notifyEmailAddress
                return this
            }

            /**
             * The password goes into the request body and is also remembered so create can store
             * it on the local user.
             */
            fun password(password: String): Builder {
                params["Password"] = password
                userTypedPassword = password
                return this
            }

            fun cpniOptIn(cpniOptIn: Boolean): Builder {
                params["CPNIOptIn"] = cpniOptIn
                return this
            }

            fun ssn(ssn: String): Builder {
                params["SSN"] = ssn
                return this
            }

            fun dob(dob: String): Builder {
                params["DOB"] = dob
                return this
            }

            fun allowTRSURD(allowTRSURD: Boolean): Builder {
                params["AllowTRSURD"] = allowTRSURD
                return this
            }

            fun selfCert(selfCert: String): Builder {
                params["SelfCert"] = selfCert
                return this
            }

            fun hasNoSSN(hasNoSSN: Boolean): Builder {
                params["HasNoSSN"] = hasNoSSN
                return this
            }

            fun callSurveyOptIn(callSurveyOptIn: Boolean): Builder {
                params["CallSurveyOptIn"] = callSurveyOptIn
                return this
            }

            fun callSurveyInterval(callSurveyInterval: Int): Builder {
                params["CallSurveyInterval"] = callSurveyInterval
                return this
            }

            /**
             * The Request receives this same map instance, so setter calls made on the Builder
             * after build also change that Request's map.
             */
            fun build(): Request = Request(params, userTypedPassword)
        }
    }

}
