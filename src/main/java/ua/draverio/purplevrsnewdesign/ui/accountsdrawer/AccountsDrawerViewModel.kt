/*
 * Backs the accounts drawer screen. It loads the current user and a list of remembered, inactive
 * accounts, each paired with its live SIP registration status, and exposes them as LiveData. It
 * also runs four account operations: switching to another account, adding one by login, removing
 * one, and signing out of all of them. Each operation runs as an Rx chain off the main thread.
 * Results go out through `navigation`, `loginState`, `alertMsgState` and the one-shot `action`
 * stream, and every operation increments the Espresso idling counter before it starts and
 * decrements it when it ends. `init()` must be called before `users`, `currentUser` or
 * `addAccountEnabled` receive values.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.mappers.AccountItemMapper
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.model.AlertMsg
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerViewModel.State.LoginResult.LoginState
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase
import ua.draverio.purplevrsnewdesign.usecase.SignOutAllAccountsUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import ua.draverio.purplevrsnewdesign.utils.accept

import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class AccountsDrawerViewModel @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val getPopLightsFeatureStateUseCase: GetPopLightsFeatureStateUseCase,
    private val resources: Resources,
    private val getUserListUseCase: GetUserListUseCase,
    private val performSIPReg: PerformSIPRegistrationUseCase,
    private val sipRegistrationStateUseCase: GetAccountsSIPRegistrationStatesUseCase,
    private val selectAccountUseCase: SelectAccountUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private var signOutAllAccountsUserUseCase: SignOutAllAccountsUserUseCase,
    private val loginUseCase: LoginUseCase,
    private val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    private val reloginUserUseCase: ReloginUserUseCase,
    private val removeUserUseCase: RemoveUserUseCase,
) : BaseViewModel() {

    /**
     * `MAX_ACCOUNTS` is compared against the filtered list in `initUsersList`. That list excludes
     * the active account, so the active one is not counted toward the limit.
     */
    companion object {
        const val MAX_ACCOUNTS = 4
        const val TAG = "AccountsDrawer.VM"
    }

    /**
     * Holds the remembered accounts that are not active, in the order `getUserListUseCase` returns
     * them, with `status` filled from SIP registration events.
     */
    var users = MutableLiveData<List<AccountItem>>()
    /**
     * Set from the first current-user emission only, so it changes only when `initCurrentUser`
     * runs again, for example after `selectAccount` succeeds.
     */
    var currentUser = MutableLiveData<AccountItem>()
    var addAccountEnabled = MutableLiveData<Boolean>()

    /**
     * One-shot alert (title and message) posted only for the two login failures that have their
     * own dialog text.
     */
    val alertMsgState = SingleLiveEvent<AlertMsg>()

    /**
     * Starts as IDLE with an empty message. `login` moves it to PROGRESS on subscribe and to ERROR
     * on failure.
     */
    val loginState = MutableLiveData<State.LoginResult>().apply { value = State.LoginResult() }

    /**
     * Carries `ShowProgress` and `HideProgress` around `selectAccount`. It is a single-shot event,
     * so a re-subscribing observer does not replay an old progress state.
     */
    private val _action = SingleLiveEvent<Action>()
    val action: LiveData<Action> = _action

    /**
     * The two loads are independent and may finish in either order.
     */
    fun init() {
        Logger.i(TAG, "init()")
        initCurrentUser()
        initUsersList()
    }

    private fun initCurrentUser() {
        // `firstOrError` takes one snapshot of the current user. If the stream completes empty,
        // the error is only logged and `currentUser` stays unset.
        getCurrentUserUseCase.execute().firstOrError()
            .map {
                return@map AccountItemMapper(true).map(it).apply {
                    // The raw number from the mapped item is replaced with its formatted form
                    // before the item is published.
                    phoneNumber = NumberUtil.getFormattedPhoneNumber(phoneNumber)
                }
            }
            .compose(applySchedulersSingle())
            .subscribe({ item ->
                Logger.i(TAG, "initCurrentUser: ${item.name}")
                currentUser.accept(item)
            }, { e ->
                Logger.e(TAG, "getCurrentUserUseCase: ", e)
            })
    }

    private fun initUsersList() {
        // `combineLatest` emits each time either the user list or the SIP states change, but only
        // after both have emitted at least once.
        disposable.add(Observable.combineLatest(
            getUserListUseCase.execute()
                .map { users -> users.filter { it.rememberMe && !it.isActive } },
            sipRegistrationStateUseCase.execute().startWith(listOf<SIPRegistrationState>()),
            BiFunction(this::mapAccountItemsAndStates)
        )
            .compose(applySchedulersObservable())
            .subscribe({ list ->
                Logger.i(TAG, "initUsersList: ${list.size}")
                list.forEach { Logger.i(TAG, "initUsersList: ${it.name}") }
                // For example, 3 listed accounts enables adding one more, while 4 disables it.
                addAccountEnabled.accept(list.size < MAX_ACCOUNTS)
                users.accept(list)
            }, {
                Logger.e(TAG, "get all users: ", it)
            })
        )
    }

    /**
     * Builds one `AccountItem` per user, in the same order. A state whose `username` equals any of
     * the user's ten-digit numbers sets that item's status. If several states match, the last one
     * in `states` wins.
     */
    private fun mapAccountItemsAndStates(
        users: List<UserEntity>,
        states: List<SIPRegistrationState>,
    ): MutableList<AccountItem> =
        users.fold(mutableListOf()) { acc, user ->
            acc.add(AccountItemMapper(true).map(user).apply {
                phoneNumber = NumberUtil.getFormattedPhoneNumber(phoneNumber)
                // With an empty `states` list the loop body never runs, so `tenDigitNumbers` is
                // not dereferenced. With any states present, a null `tenDigitNumbers` throws and
                // ends the stream in the error callback.
                states.forEach { state ->
                    if (user.tenDigitNumbers!!.any { it.number == state.username }) {
                        status = state.event
                    }
                }
            })
            acc
        }

    /**
     * On success it navigates to the account list. On failure the error is only logged and no
     * navigation happens.
     */
    fun logoutFromAllAccounts() {
        EspressoIdlingResource.incrementWithMessage("logoutFromAllAccounts started")
        // `doFinally` runs on completion, error or disposal, so the idling counter incremented
        // above is always balanced.
        disposable.add(signOutAllAccountsUserUseCase.execute()
            .compose(applySchedulersCompletable())
            .doFinally { EspressoIdlingResource.decrementWithMessage("logoutFromAllAccounts finished") }
            .subscribe({
                navigation.postValue(Destination.AccountListScreen)
            }, { e ->
                Logger.e(TAG, "logoutFromAllAccounts: err:", e)
            })
        )
    }

    /**
     * Switches to the account with the given guid through `selectAccountCompletable`.
     * `ShowProgress` fires on subscribe and `HideProgress` fires on either completion or error.
     */
    fun selectAccount(guuid: String) {
        Logger.i(TAG, "selectAccount: $guuid")
        EspressoIdlingResource.incrementWithMessage("selectAccount started")
        selectAccountCompletable(guuid)
            .doFinally { EspressoIdlingResource.decrementWithMessage("selectAccount finished") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _action.value = ShowProgress }
            .doOnEvent { _action.value = HideProgress }
            .subscribe(
                {
                    Logger.i(TAG, "selectAccount: SUCCESS")
                    // Reloads `currentUser`, since its earlier load took only a single snapshot.
                    initCurrentUser()
                    navigation.postValue(Destination.MainScreen)
                }, { ex: Throwable ->
                    Logger.e(TAG, "select acc err: ", ex)
                    // Only a wrong-credentials failure removes the account. Other errors, such as
                    // an unknown guid, are just logged.
                    if (ex is LoginUseCase.WrongCredentialsException) {
                        removeAccount(ex.user)
                    }
                }
            )
    }

    /**
     * Deletes the account. On success it sends the user to login and reports that the credentials
     * changed; on failure it only sends them to login.
     */
    fun removeAccount(user: UserEntity) {
        EspressoIdlingResource.incrementWithMessage("start removeAccount")
        disposable.add(removeUserUseCase.execute(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { EspressoIdlingResource.decrementWithMessage("finished removeAccount") }
            .subscribe(
                {
                    Logger.i(TAG, "removeUserFromDeviceList success!!!")
                    // `setValue` is valid here because the result is observed on the main thread.
                    // The two calls dispatch in order, with `LoginScreen` first and then
                    // `CredentialsChangedExternally`.
                    navigation.setValue(Destination.LoginScreen())
                    // A null username is passed as an empty string.
                    navigation.setValue(
                        Destination.CredentialsChangedExternally(
                            user.username.orEmpty(),
                            user.serverId
                        )
                    )
                },
                { e ->
                    Logger.e(TAG, "removeUserFromDeviceList error: ", e)
                    navigation.postValue(Destination.LoginScreen())
                }
            )
        )
    }

    /**
     * Runs these steps strictly in order, and any failure aborts the rest. First it finds the user
     * by guid in the first emitted user list; a missing guid gives `IllegalStateException("User
     * not found")`. Then it re-logs in that user, selects the user returned by the relogin, waits
     * for the first SIP registration emission, fetches the push token, and registers for push. The
     * final value is discarded by `ignoreElement`, so callers see only completion or error.
     */
    private fun selectAccountCompletable(guuid: String): Completable =
        getUserListUseCase.execute().firstOrError().subscribeOn(Schedulers.io())
            .flatMap { usersList -> usersList.find { it.guid == guuid }?.let { Single.just(it) } ?: Single.error<UserEntity>(IllegalStateException("User not found")) }.subscribeOn(Schedulers.io())
            .flatMap {
                // Only the first relogin result is used. Its `newUser` must be non-null, because
                // the next step dereferences it with `!!`.
                reloginUserUseCase
                    .execute(ReloginUserUseCase.State.Params(it, "ZVRS", BuildConfig.allowed_user_platform_name.toList()))
                    .doOnSubscribe { _ -> Logger.i(TAG, "selectAccountObservable reloginUserUseCase user: ${it.guid}") }
                    .firstOrError()
            }.subscribeOn(Schedulers.io())
            .flatMap { result ->
                selectAccountUseCase.execute(result.newUser!!.id, false)
                    .doOnSubscribe { Logger.i(TAG, "selectAccountObservable selectAccountUseCase user: ${result.newUser.username}") }
                    .toSingleDefault(result.newUser)
            }
            .subscribeOn(Schedulers.io())
            .flatMap { newUser ->
                performSIPReg.execute(newUser)
                    .doOnSubscribe { Logger.i(TAG, "selectAccountObservable performSIPReg user: ${newUser.username}") }
                    .firstOrError()
                    .map { newUser }
            }
            .flatMap { user ->
                getPushNotificationTokenUseCase.execute(true)
                    .firstOrError()
                    .observeOn(Schedulers.io())
                    .flatMap { regToken ->
                        registerPushNotificationsUseCase
                            .execute(
                                RegisterPushNotificationsUseCase.Params(
                                    regToken,
                                    "ZvrsTVPlayAndroidFCM", user
                                ), true
                            )
                            .firstOrError()
                    }
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Chain for adding an account. It logs in, tries to select the new user, runs SIP
     * registration, records analytics, starts push registration, then navigates to the main
     * screen. The onNext handler posts `MainScreen` once for every SIP registration emission that
     * gets through.
     */
    fun login(username: String, password: String, nickname: String, rememberMe: Boolean) {
        EspressoIdlingResource.incrementWithMessage("Add account(login) started")

        disposable.add(
            loginUseCase.execute(
                LoginUseCase.Login.Params(username, password, rememberMe, "ZVRS", BuildConfig.allowed_user_platform_name.toList(), nickname)
            )
                .flatMap {
                    // `onErrorComplete` swallows a selection failure, so login continues with the
                    // logged-in user either way.
                    selectAccountUseCase.execute(it.id, false).onErrorComplete().toSingleDefault(it).toObservable()
                }
                .flatMap { user -> performSIPReg.execute(user).map { user } }
                .doOnNext { user ->
                    analyticsLogger.setUserId(user.username)
                    // `blockingGet` blocks the thread running this `doOnNext` until the feature
                    // state is known. A null result counts as disabled.
                    val isPopLightsEnabled = getPopLightsFeatureStateUseCase.execute().blockingGet() ?: false
                    analyticsLogger.setUserProperty("pop_light_feature_state", if (isPopLightsEnabled) "enabled" else "disabled")
                }
                .doOnNext { user ->
                    // Push registration runs on its own; its result and errors are ignored
                    getPushNotificationTokenUseCase.execute(true)
                        .observeOn(Schedulers.io())
                        .flatMap { regToken ->
                            registerPushNotificationsUseCase
                                .execute(RegisterPushNotificationsUseCase.Params(regToken, "ZvrsTVPlayAndroidFCM", user), true)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({ }, { })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loginState.postValue(State.LoginResult(LoginState.PROGRESS)) }
                .doFinally {
                    // Runs after success, error or disposal, so the idling counter incremented at
                    // the start is balanced.
                    EspressoIdlingResource.decrementWithMessage("Add account(login) finished")
                }
                .subscribe({
                    navigation.postValue(Destination.MainScreen)
                }, {
                    it.printStackTrace()
                    // Every branch sets ERROR. Two of them also post an alert, one sets ERROR
                    // without a message, and the fallback puts the message into `loginState.msg`.
                    // A null exception message becomes the string "null" through `toString()`.
                    when (it) {
                        is LoginUseCase.TenDigitNumberNotFoundException -> {
                            loginState.postValue(State.LoginResult(LoginState.ERROR))
                            alertMsgState.postValue(
                                AlertMsg(
                                    resources.getString(R.string.alert_user_lost_number_title),
                                    it.message.toString()
                                )
                            )
                        }
                        is LoginUseCase.MigrationRequiredException -> {
                            // No alert and no message are posted for this case, so observers see
                            // only the ERROR state.
                            loginState.postValue(State.LoginResult(LoginState.ERROR))
                        }
                        is LoginUseCase.NoNumbersForMigrationException -> {
                            loginState.postValue(State.LoginResult(LoginState.ERROR))
                            alertMsgState.postValue(
                                AlertMsg(
                                    resources.getString(R.string.migration_error_title),
                                    it.message.toString()
                                )
                            )
                        }
                        else -> {
                            loginState.postValue(
                                State.LoginResult(
                                    LoginState.ERROR,
                                    msg = it.message.toString()
                                )
                            )
                        }
                    }
                })
        )
    }

    /**
     * Groups the login result type with the `RemoveAccState` enum.
     */
    sealed class State {
        /**
         * Defaults to IDLE with an empty message, which is the initial value of `loginState`.
         */
        data class LoginResult(val state: LoginState = LoginState.IDLE, val msg: String = "") {
            enum class LoginState {
                IDLE, PROGRESS, ERROR, SUCCESS
            }
        }

        enum class RemoveAccState {
            STAY_LOGGED_IN,
            GO_TO_LOGIN,
            GO_TO_CHOOSE_ACC,
        }
    }
    /**
     * Progress signals sent through `action` while `selectAccount` runs.
     */
    sealed class Action
    object ShowProgress : Action()
    object HideProgress : Action()

}
