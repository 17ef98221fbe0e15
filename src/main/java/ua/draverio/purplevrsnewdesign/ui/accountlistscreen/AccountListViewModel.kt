/*
 * Backs the account list screen: it shows the remembered accounts with their SIP registration
 * status, lets the user switch into one, and handles removal, re-login and emergency or support
 * calls. `init` starts a long-lived combined stream that rebuilds the `AccountItem` list whenever
 * the users, registration states or avatars change, and publishes it through `users`.
 * `selectAccount` runs a strict chain: password check, re-login, account selection, SIP
 * registration, analytics and push setup. Its progress and outcome go to `selectAccountState`, and
 * the next screen goes to the inherited `navigation`. Every subscription is added to the base
 * class's `disposable`.
 */
package ua.draverio.purplevrsnewdesign.ui.accountlistscreen

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.mappers.AccountItemMapper
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.model.AlertMsg
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetAccountAvatarUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentDayUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetNoPasswordUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserByServerIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetVersionNameUseCase
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserPasswordUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.Environment
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

/**
 * All collaborators come from dependency injection, and each use case is called through `execute`.
 * `registerPushNotificationsUseCase` is internal rather than private, so other code in the same
 * module can reach it.
 */
class AccountListViewModel @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val getPopLightsFeatureStateUseCase: GetPopLightsFeatureStateUseCase,
    private val resources: Resources,
    private val getCurrentDayUseCase: GetCurrentDayUseCase,
    private val getUserListUseCase: GetUserListUseCase,
    private var removeUserUseCase: RemoveUserUseCase,
    private var removeUserPasswordUseCase: RemoveUserPasswordUseCase,
    private val versionNameUseCase: GetVersionNameUseCase,
    private val performSIPReg: PerformSIPRegistrationUseCase,
    private val deviceIdUseCase: GetDeviceIdUseCase,
    private val sipRegistrationStateUseCase: GetAccountsSIPRegistrationStatesUseCase,
    private val selectAccountUseCase: SelectAccountUseCase,
    private val getUserByServerIDUseCase: GetUserByServerIDUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getAccountAvatarUseCase: GetAccountAvatarUseCase,
    internal val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getNoPasswordUserUseCase: GetNoPasswordUserUseCase,
    private val reloginUserUseCase: ReloginUserUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Log tag shared by the `Logger` calls in this class.
         */
        const val TAG = "AccountList.VM"
    }

    /**
     * Holds the account list subscription separately so that a repeated `init` call reuses it
     * instead of starting a second combined stream.
     */
    private var userListDisposable: Disposable? = null
    /**
     * A `SingleLiveEvent`, so each progress, success or error state is delivered as a one-shot
     * event, not replayed like ordinary `LiveData`.
     */
    private var selectAccountState = SingleLiveEvent<State.SelectAccountState>()
    private var versionName = MutableLiveData<String>()
    private var users = MutableLiveData<List<AccountItem>>()
    private val alertMsgState = SingleLiveEvent<AlertMsg>()

    /**
     * Must run before the screen observes `getVersionName` or `getUsers`, because nothing is
     * published to them until then.
     */
    fun init() {

        // `first("")` turns each stream into a `Single` with an empty default, so a source that
        // completes without a value still yields text such as "1.2 ()" instead of an error.
        disposable.add(
            Single.zip(
                versionNameUseCase.execute().first(""),
                deviceIdUseCase.execute().first("")
            ) { name: String, deviceId: String -> "$name ($deviceId)" }
                .subscribe(
                    { versionName.value = it },
                    { obj: Throwable -> obj.printStackTrace() }
                ))

        // `startWith` gives the registration and avatar sources an initial value so
        // `combineLatest` emits as soon as users arrive. The avatar result is ignored by the
        // combiner and only forces a re-map each time an avatar finishes loading. Only users with
        // `rememberMe` set are listed.
        userListDisposable = userListDisposable ?: Observable.combineLatest(
            getUserListUseCase.execute()
                .map { users: List<UserEntity> -> users.filter { it.rememberMe } },
            sipRegistrationStateUseCase.execute().startWith(emptyList<SIPRegistrationState>()),
            getAccountAvatars().startWith(GetAccountAvatarUseCase.Result(-1L, -1)),
            Function3 { usersList: List<UserEntity>, regStats: List<SIPRegistrationState>,
                _: GetAccountAvatarUseCase.Result ->
                mapAccountItemsAndStates(usersList, regStats)
            }
        )
            .compose(applySchedulersObservable())
            .subscribe(
                { users.value = it },
                { error ->
                    Logger.e(
                        TAG, ": ",
                        error
                    )
                }
            )

        // The `!!` holds because the line above always assigns either the existing or a new
        // disposable.
        disposable.add(userListDisposable!!)
    }

    fun getVersionName(): LiveData<String> = versionName

    fun getUsers(): LiveData<List<AccountItem>> = users

    fun getSelectAccountState(): LiveData<State.SelectAccountState> = selectAccountState

    fun getAlertMsgState(): LiveData<AlertMsg> = alertMsgState

    /**
     * `blockingGet` waits for the use case on the calling thread, so a slow source stalls
     * whichever thread calls this, including the main thread.
     */
    fun getCurrnetDate(): String = getCurrentDayUseCase.execute().blockingGet()

    private fun mapAccountItemsAndStates(
        users: List<UserEntity>,
        states: List<SIPRegistrationState>
    ) = users.map {
        // A new mapper is created per user, and the mapped phone number is replaced by its
        // formatted form before the status is resolved.
        AccountItemMapper().map(it).apply {
            phoneNumber = NumberUtil.getFormattedPhoneNumber(phoneNumber)

            // the last matching registration state wins
            for (state in states) {
                // The account's ten-digit numbers are only read when at least one state exists, so
                // an empty state list never touches `tenDigitNumbers`. Example: states for
                // "5550001111" with events E1 then E2, where the user owns that number, leave
                // `status` as E2.
                val accountItemPhoneNumbers = it.tenDigitNumbers!!.map { it.number }
                if (accountItemPhoneNumbers.find { it == state.username } != null) {
                    status = state.event
                }
            }
        }
    }

    /**
     * Takes only the first user list, fans out one avatar request per user, and merges the
     * results. Any error becomes the sentinel `Result(-1L, -1)`, so an avatar failure completes
     * this source instead of terminating the combined user list in `init`.
     */
    private fun getAccountAvatars(): Observable<GetAccountAvatarUseCase.Result> =
        getUserListUseCase.execute(true).firstOrError()
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMap {
                getAccountAvatarUseCase.execute(it, true)
            }
            .onErrorReturnItem(GetAccountAvatarUseCase.Result(-1L, -1))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * The steps run in order, and a failure at any step skips the rest and lands in the error
     * handler below. A user missing from the list raises `IllegalStateException`, which ends in
     * the generic error branch with the message "User not found".
     */
    fun selectAccount(item: AccountItem) {

        disposable.add(getUserListUseCase.execute().firstOrError()
            .flatMap { usersList ->
                val userEntity = usersList.find { item.guid == it.guid }
                    ?: throw IllegalStateException("User not found")
                // A null stored password routes to `UserMissingPasswordException`, so the user is
                // sent to the login screen instead of attempting a re-login.
                if (userEntity.userTypedPassword != null) {
                    Single.just(userEntity)
                } else {
                    Single.error(UserMissingPasswordException(userEntity.username ?: ""))
                }
            }
            .flatMap { user ->
                Logger.i("selectAccount", "reloginUserUseCase user: ${user.username}")
                // Re-login uses the literal platform name and the allowed platform names from
                // build config; only its first emission is used.
                reloginUserUseCase
                    .execute(
                        ReloginUserUseCase.State.Params(
                            user, "ZVRS",
                            BuildConfig.allowed_user_platform_name.toList()
                        )
                    ).firstOrError()
            }
            .flatMap { result ->
                Logger.i("selectAccount", "selectAccountUseCase user: ${result.newUser?.username}")
                // The re-login result must carry a new user; a null here throws and is reported
                // through the generic error branch.
                val user = result.newUser!!
                // Failures of account selection are swallowed by `onErrorComplete`, so the chain
                // continues with the re-logged-in user either way.
                selectAccountUseCase.execute(user.id, false)
                    .onErrorComplete()
                    .toSingleDefault(user)
            }
            .flatMap { user ->
                Logger.i("selectAccount", "performSIPReg user: ${user.username}")
                // Waits for the first SIP registration emission and then passes the user on
                // unchanged.
                performSIPReg.execute(user)
                    .firstOrError()
                    .map { user }
            }
            .doOnSuccess { user ->
                analyticsLogger.setUserId(user.username)
                // `blockingGet` runs on whatever thread delivers the SIP result, since this step
                // comes before `observeOn(mainThread)`. A null feature state counts as disabled.
                val isPopLightFeatureEnabled = getPopLightsFeatureStateUseCase.execute().blockingGet() ?: false
                analyticsLogger.setUserProperty(
                    "pop_light_feature_state",
                    if (isPopLightFeatureEnabled) "enabled" else "disabled"
                )
            }
            .doOnSuccess { user ->
                Logger.i("selectAccount", "getPushNotificationTokenUseCase user: ${user.username}")
                // Push token registration is started fire-and-forget with an empty error handler,
                // so a push failure never fails account selection. This subscription is not added
                // to `disposable`.
                getPushNotificationTokenUseCase.execute(true)
                    .observeOn(Schedulers.io())
                    .flatMap { token ->
                        registerPushNotificationsUseCase.execute(
                            RegisterPushNotificationsUseCase.Params(
                                token,
                                "ZvrsTVPlayAndroidFCM",
                                user
                            ),
                            true
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({}, {})
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // `postValue` is used because `doOnSubscribe` runs on the thread that calls
                // `selectAccount`, not necessarily the main thread.
                selectAccountState.postValue(
                    State.SelectAccountState(
                        State.SelectAccountState.Result.PROGRESS
                    )
                )
            }
            .subscribe(
                {
                    // Success is published before navigation, and both go through `postValue`.
                    Logger.i("selectAccount", "user: ${it.username} SUCCESS")
                    selectAccountState.postValue(
                        State.SelectAccountState(
                            State.SelectAccountState.Result.SUCCESS
                        )
                    )
                    navigation.postValue(Destination.MainScreen)
                },
                {
                    // Every branch first publishes `ERROR` so the UI can stop its progress
                    // indicator. Only the generic branch carries a message.
                    when (it) {
                        is LoginUseCase.TenDigitNumberNotFoundException -> {
                            selectAccountState.postValue(
                                State.SelectAccountState(
                                    State.SelectAccountState.Result.ERROR
                                )
                            )
                            // A missing ten-digit number keeps the user on this screen with an
                            // alert built from string resources.
                            showAlert(
                                AlertMsg(
                                    resources.getString(R.string.alert_user_lost_number_title),
                                    resources.getString(R.string.alert_user_lost_number_msg)
                                )
                            )
                        }
                        is LoginUseCase.WrongCredentialsException -> {
                            selectAccountState.postValue(
                                State.SelectAccountState(
                                    State.SelectAccountState.Result.ERROR
                                )
                            )
                            // `setValue` is valid here because the error callback runs on the main
                            // thread after `observeOn`. The destination pairs the item's display
                            // name with the server id from the exception's user.
                            navigation.setValue(
                                Destination.CredentialsChangedExternally(
                                    item.name ?: "",
                                    it.user.serverId
                                )
                            )
                        }
                        is UserMissingPasswordException -> {

                            selectAccountState.postValue(
                                State.SelectAccountState(
                                    State.SelectAccountState.Result.ERROR
                                )
                            )

                            // Goes to login prefilled with the username captured when the
                            // exception was created.
                            navigation.setValue(
                                Destination.LoginScreen(it.username)
                            )
                        }
                        else -> {
                            // An error without a message is reported with an empty message.
                            selectAccountState.postValue(
                                State.SelectAccountState(
                                    State.SelectAccountState.Result.ERROR,
                                    it.message ?: ""
                                )
                            )
                        }
                    }
                }
            ))
    }

    /**
     * Builds a customer-care call from the current environment's anonymous care number,
     * unformatted to plain digits. The ids of -1 mean no contact or destination user. The
     * `debounce` delays each call by one second and drops it if the environment emits again within
     * that second.
     */
    fun callCustomerCare() {
        disposable.add(
            getCurrentEnvironmentUseCase
                .execute(true)
                .map { environment: Environment ->
                    CallInfo(
                        -1,
                        CallDirection.Outgoing,
                        NumberUtil.unformatNumber(environment.anonymousCustomerCareNumber)
                    ).apply {
                        destinationUserId = -1
                        callType = CallType.CUSTOMER_CARE_CALL
                        callOptions =
                            CallOptions().apply { setVILanguage("English") }
                    }
                }
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { navigation.postValue(Destination.CallScreen(it)) },
                    { obj: Throwable -> obj.printStackTrace() }
                ))
    }

    /**
     * The idling resource is incremented before the work and decremented in `doFinally`, so the
     * two stay paired on success, error or disposal.
     */
    fun removeAccount(user: UserEntity) {
        EspressoIdlingResource.incrementWithMessage("start removeAccount")
        disposable.add(
            removeUserUseCase.execute(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    EspressoIdlingResource.decrementWithMessage("finished removeAccount")
                }
                .subscribe({
                    Logger.i(TAG, "removeUserFromDeviceList success!!!")
                    // Both outcomes send the user to the login screen. Success uses `setValue` on
                    // the main thread, and the error path uses `postValue`.
                    navigation.setValue(Destination.LoginScreen())
                }, {
                    Logger.e(TAG, "removeUserFromDeviceList error: ", it)
                    navigation.postValue(Destination.LoginScreen())
                }))
    }

    fun call911() {
        // Built synchronously with the same call type and interpreter language as the
        // customer-care call, but with the literal number "911".
        val contactInfo = CallInfo(-1, CallDirection.Outgoing, "911")
        contactInfo.destinationUserId = -1
        contactInfo.callType = CallType.CUSTOMER_CARE_CALL
        contactInfo.callOptions =
            CallOptions().apply { setVILanguage("English") }

        navigation.postValue(Destination.CallScreen(contactInfo))
    }

    fun showAlert(msg: AlertMsg) {
        alertMsgState.postValue(msg)
    }

    fun removeNoPasswordUser(userID: Long){
        // A server id of -1 means none was given, so the no-password user is looked up instead of
        // fetching by server id.
        if(userID != -1L) {
            disposable.add(
                getUserByServerIDUseCase.execute(userID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.i(TAG, "removing NoPasswordUser: ${it}")
                        // Removal is delegated to `removeAccount`, which also performs the
                        // navigation to the login screen.
                        removeAccount(it)
                    }, {
                        Logger.e(TAG, "removeNoPasswordUser: ", it)
                    })
            )
        }
        else {
            disposable.add(
                getNoPasswordUserUseCase.execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.i(TAG, "removing NoPasswordUser: ${it}")
                        removeAccount(it)
                    }, {
                        Logger.e(TAG, "removeNoPasswordUser: ", it)
                    })
            )
        }
    }

    /**
     * Uses the same -1 sentinel as `removeNoPasswordUser`. With a real server id, the stored
     * password is cleared first, and login opens only after that completes.
     */
    fun goToLogin(serverID: Long) {
        if (serverID != -1L) {
            disposable.add(
                getUserByServerIDUseCase.execute(serverID, true)
                    .flatMapSingle { user ->
                        removeUserPasswordUseCase.execute(user)
                            .toSingleDefault(user)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.i(TAG, "goToLogin NoPasswordUser: ${it}")
                        // A null username falls back to an empty string, so the login screen opens
                        // without a prefilled name.
                        navigation.setValue(Destination.LoginScreen(it.username ?: ""))
                    }, {
                        Logger.e(TAG, "goToLogin err: ", it)
                        // Lookup or password-removal failures still open the login screen, with no
                        // username.
                        navigation.setValue(Destination.LoginScreen(""))
                    })
            )
        } else {
            disposable.add(
                getNoPasswordUserUseCase.execute()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Logger.i(TAG, "goToLogin NoPasswordUser: ${it}")
                        // Unlike the server-id branch, this path leaves the stored password
                        // untouched before navigating.
                        navigation.setValue(Destination.LoginScreen(it.username ?: ""))
                    }, {
                        Logger.e(TAG, "goToLogin err: ", it)
                        navigation.setValue(Destination.LoginScreen(""))
                    })
            )
        }
    }

    sealed class State {
        /**
         * `msg` defaults to empty and is only filled for the generic error case in
         * `selectAccount`.
         */
        data class SelectAccountState(
            val result: Result,
            val msg: String = ""
        ) {
            enum class Result {
                SUCCESS, PROGRESS, ERROR
            }

        }
    }

    /**
     * The username doubles as the exception message, so an empty username gives an empty message.
     */
    class UserMissingPasswordException(val username: String = "") : Exception(username)
}
