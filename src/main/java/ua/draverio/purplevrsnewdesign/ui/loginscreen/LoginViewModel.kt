/*
 * Backs the login screen with LiveData for login progress, one-shot alerts, migration prompts and
 * environment-switch results, plus a live list of saved accounts. `init` must be called first: it
 * starts a subscription that joins stored users with SIP registration states and keeps `users` and
 * `addAccountEnabled` current. `login` reads `addAccountEnabled` to refuse new accounts at the
 * limit. It runs the environment switch, then a chain of step objects when the environment
 * changed, then the login step and a background push-token registration, and maps each failure
 * type to a state or alert. `removeAllAccounts` unregisters push and removes every stored user
 * before sending navigation back to the login screen.
 */
package ua.draverio.purplevrsnewdesign.ui.loginscreen

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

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
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetAccountsSIPRegistrationStatesUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentDayUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetItrsCallGroupNumbersUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetNoPasswordUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPUnRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase
import ua.draverio.purplevrsnewdesign.usecase.SwitchEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.utils.accept
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.core.util.NumberUtil

/**
 * Several dependencies are internal rather than private, which lets other code in the module reach
 * them, including the step objects that `login` constructs with this instance.
 */
class LoginViewModel @Inject constructor(
    internal val analyticsLogger: IAnalyticsLogger,
    internal val getPopLightsFeatureStateUseCase: GetPopLightsFeatureStateUseCase,
    private val getUserListUseCase: GetUserListUseCase,
    internal val performSIPReg: PerformSIPRegistrationUseCase,
    private val sipRegistrationStateUseCase: GetAccountsSIPRegistrationStatesUseCase,
    internal val sipRegistrationManager: ISIPRegistrationManager,
    internal var removeUserUseCase: RemoveUserUseCase,
    private var unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val switchEnvironmentUseCase: SwitchEnvironmentUseCase,
    internal val getDeviceIdUseCase: GetDeviceIdUseCase,
    internal val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    internal val performSecretSIPUnRegistrationUseCase: PerformSecretSIPUnRegistrationUseCase,
    internal var performSecretSIPRegistrationUseCase: PerformSecretSIPRegistrationUseCase,
    internal val selectAccountUseCase: SelectAccountUseCase,
    internal val loginUseCase: LoginUseCase,
    internal val reloginUserUseCase: ReloginUserUseCase,
    internal val noPasswordUserUseCase: GetNoPasswordUserUseCase,
    private val getCurrentDayUseCase: GetCurrentDayUseCase,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    internal val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase,
    private val resources: Resources,
    internal val addDeviceInventoryUseCase: AddDeviceInventoryUseCase,
    internal val getItrsCallGroup: GetItrsCallGroupNumbersUseCase
) : BaseViewModel() {

    // The nested data classes do not extend `State`, so it only groups the result types; `when`
    // over `State` cannot match them.
    sealed class State {
        data class LoginResult(
            val state: LoginStatus = LoginStatus.IDLE,
            val msg: String = ""
        ) {
            /**
             * With `PRE_FILLED_USERNAME`, `msg` holds the username. With `ERROR`, `msg` holds the
             * failure text or stays empty when a separate alert carries the details.
             */
            enum class LoginStatus { IDLE, PRE_FILLED_USERNAME, PROGRESS, ERROR, SUCCESS }
        }

        data class Migration(
            val numbers: List<String> = listOf()
        )

        data class SwitchEnvironmentResult(
            val isSwitched: Boolean,
            val environmentName: String = ""
        )
    }

    companion object {
        const val TAG = "Login.VM"
        /**
         * Compared against the account list size: 4 saved accounts still allow adding, and 5
         * disable it.
         */
        const val MAX_ACCOUNTS = 5
    }

    // Only the login state is a plain `MutableLiveData`, so a new observer replays the last
    // status. The other three are `SingleLiveEvent`s meant to fire once per post.
    private val switchEnvironmentState = SingleLiveEvent<State.SwitchEnvironmentResult>()
    private val _loginState = MutableLiveData<State.LoginResult>()
    private val _alertMsgState = SingleLiveEvent<AlertMsg>()
    private val _migrationState = SingleLiveEvent<State.Migration>()

    val environmentSwitchState: LiveData<State.SwitchEnvironmentResult> get() = switchEnvironmentState
    val loginState: LiveData<State.LoginResult> get() = _loginState
    val alertMsgState: LiveData<AlertMsg> get() = _alertMsgState
    val migrationState: LiveData<State.Migration> get() = _migrationState

    // Sets `IDLE` synchronously, so observers have a value before `init` or `login` run. This
    // block must stay below the `_loginState` declaration, because property initializers and init
    // blocks run in source order.
    init {
        _loginState.value = State.LoginResult(State.LoginResult.LoginStatus.IDLE)
    }

    val maxAccountsReachedAlert = SingleLiveEvent<AlertMsg>()

    // `addAccountEnabled` stays null until the first list emission, and `login` treats null as
    // permission to add an account.
    var users: MutableLiveData<List<AccountItem>> = MutableLiveData()
    var addAccountEnabled: MutableLiveData<Boolean> = MutableLiveData()

    // Uses `value` rather than `postValue` for the pre-filled name, so it must be called on the
    // main thread. Each call adds another list subscription.
    fun init(preFilledUsername: String?) {
        if (!preFilledUsername.isNullOrEmpty()) {
            _loginState.value = State.LoginResult(
                State.LoginResult.LoginStatus.PRE_FILLED_USERNAME,
                preFilledUsername
            )
        }
        initUsersList()
    }

    // `combineLatest` emits only after every source has emitted once. `startWith` an empty list
    // lets the accounts show before any registration state arrives, and the list is rebuilt
    // whenever either source emits again.
    private fun initUsersList() {
        disposable.add(
            Observable.combineLatest(
                getUserListUseCase.execute()
                    .map(initUsersListMapper),
                sipRegistrationStateUseCase.execute()
                    .startWith(emptyList<SIPRegistrationState>()),
                { users: List<UserEntity>, regStats: List<SIPRegistrationState> ->
                    mapAccountItemsAndStates(users, regStats)
                }
            ).compose(applySchedulersObservable())
                .subscribe(
                    {
                        // Set before `users`, so an observer reacting to the new list already sees
                        // the matching flag.
                        addAccountEnabled.accept(it.size < MAX_ACCOUNTS)
                        users.accept(it)
                    },
                    initUsersListErrorHandler
                )
        )
    }

    // Identity mapping; the user list passes through unchanged.
    private val initUsersListMapper: (List<UserEntity>) -> List<UserEntity> = { it }

    // Only prints the error. Under Rx rules the subscription ends there, and `users` stops
    // updating until `init` is called again.
    private val initUsersListErrorHandler: (Throwable) -> Unit = { it.printStackTrace() }

    // Builds one `AccountItem` per user, in user order, with a formatted phone number and a
    // registration status taken from the SIP states.
    private fun mapAccountItemsAndStates(
        users: List<UserEntity>,
        states: List<SIPRegistrationState>
    ): List<AccountItem> {
        val accounts = mutableListOf<AccountItem>()

        // A new `AccountItemMapper(true)` is created for every user.
        users.forEach { user ->
            val accountItem = AccountItemMapper(true).map(user)
            accountItem.apply {
                // Replaces the mapper's raw number with its formatted form before matching.
                // Matching uses the user's ten-digit numbers, not this field.
                phoneNumber = NumberUtil.getFormattedPhoneNumber(phoneNumber)
                // A state applies when its username equals any of the user's ten-digit numbers.
                // `break` only exits the inner loop, so if two states match the same user, the
                // later one in the list sets `status`.
                states.forEach { state ->
                    for (tenDigit in user.tenDigitNumbers!!) {
                        if (tenDigit.number == state.username) {
                            status = state.event
                            break
                        }
                    }
                }
            }
            accounts.add(accountItem)
        }
        return accounts
    }

    // Takes one snapshot of the user list. For each user it unregisters push and then removes the
    // user. `onNext` fires once per removed user, so two users post navigation twice, and an empty
    // list posts none.
    fun removeAllAccounts() {
        disposable.add(
            getUserListUseCase.execute()
                .firstOrError()
                .flattenAsObservable(removeAllAccountsMapper)
                .flatMap { user ->
                    unregisterPushNotificationsUseCase.execute(
                        UnregisterPushNotificationsUseCase.Params(
                            "YOUR_PUSH_PRODUCT_ID",
                            user
                        )
                    )
                        .flatMapSingle(removeAllAccountsUnregisterStep(user))
                        .map(removeAllAccountsMap(user))
                }.compose(applySchedulersObservable())
                .subscribe(
                    { navigation.postValue(Destination.LoginScreen()) },
                    removeAllAccountsErrorHandler
                )
        )
    }

    // Identity mapping; the snapshot list is flattened into one emission per user.
    private val removeAllAccountsMapper: (List<UserEntity>) -> List<UserEntity> = { it }

    // Curried so each user gets its own function. The remove call completes without a value, and
    // `toSingleDefault` turns that completion into an emission of the user.
    private val removeAllAccountsUnregisterStep: (UserEntity) -> (Any) -> SingleSource<out Any> = { owner ->
        {
            removeUserUseCase.execute(owner)
                .toSingleDefault(owner)
        }
    }

    // Discards the upstream value and emits the captured user again.
    private val removeAllAccountsMap: (UserEntity) -> (Any) -> UserEntity = { owner ->
        { owner }
    }

    // Only prints the error; the remaining removals and the navigation are abandoned.
    private val removeAllAccountsErrorHandler: (Throwable) -> Unit = { it.printStackTrace() }

    // Increments the Espresso idling counter before subscribing. The `doFinally` below decrements
    // it, so tests wait until the chain ends, errors or is disposed.
    fun login(username: String, password: String, rememberMe: Boolean, isReLogin: Boolean = false) {
        EspressoIdlingResource.increment()
        // One subscription covers the environment switch, the optional re-setup chain, the
        // account-limit gate, the login step and the result handling. The push-token registration
        // inside `doOnNext` is subscribed separately and is not held in `disposable`. Login
        // success does not wait for it, and its errors are only printed.
        disposable.add(
            switchEnvironmentUseCase.execute(username)
                .doOnNext { switchEnvResult ->
                    switchEnvironmentState.postValue(
                        State.SwitchEnvironmentResult(
                            switchEnvResult.isSwitched,
                            switchEnvResult.environmentName
                        )
                    )
                }
                .flatMap { switchEnvResult ->
                    if (switchEnvResult.isSwitched) {
                        // Runs only when the environment changed. `IsAddDeviceInventorySuccess`
                        // filters this chain, so an item it rejects ends this branch with no
                        // emission and the login step never runs for it. Each later step receives
                        // this view model, and the result is mapped back to the original switch
                        // result.
                        getDeviceIdUseCase.execute(false)
                            .flatMap(AddDeviceInventoryStep(this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .filter(IsAddDeviceInventorySuccess)
                            .flatMap(SecretSipUnregistrationStep(this))
                            .flatMap(DeviceIdLoadStep(this))
                            .flatMap(CurrentEnvironmentAddressStep(this))
                            .flatMap(SecretSipRegistrationStep(this))
                            .flatMap(CallGroupLoadStep(this))
                            .map(SwitchEnvironmentResultProvider(switchEnvResult))
                    } else {
                        // No switch: the result passes straight to the next filter.
                        Observable.just(switchEnvResult)
                    }
                }
                .filter(SwitchNotSwitchedCheck)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    // The account-limit gate. With 5 saved accounts the flag is false and a
                    // `MaxAccountsReachedException` goes to the error handler. If the list has not
                    // loaded yet, the flag is null and login proceeds.
                    if (addAccountEnabled.value != null) {
                        if (!addAccountEnabled.value!!) {
                            Observable.error<SwitchEnvironmentUseCase.Companion.Result>(LoginUseCase.MaxAccountsReachedException(""))
                        } else {
                            Observable.just(it)
                        }
                    } else {
                        Observable.just(it)
                    }
                }
                .flatMap(loginUserStep(isReLogin, username, password, rememberMe))
                .doOnNext { entity ->
                    getPushNotificationTokenUseCase.execute(true)
                        .observeOn(Schedulers.io())
                        .flatMap(loginTokenStep(entity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(loginTokenSuccess, loginTokenError)
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // `PROGRESS` is posted when the chain is subscribed, before any network step.
                    _loginState.postValue(State.LoginResult(State.LoginResult.LoginStatus.PROGRESS))
                }
                .doOnComplete {
                    // Also runs after a successful emission, so `SUCCESS` is followed by `IDLE`.
                    // `postValue` delivers only the latest value posted before the main thread
                    // runs, so observers may see only `IDLE`. If a filter drops the item, the
                    // chain completes without success or error and lands here.
                    _loginState.postValue(State.LoginResult(State.LoginResult.LoginStatus.IDLE))
                }.doFinally {
                    // Runs on completion, error or disposal, keeping the idling counter balanced.
                    EspressoIdlingResource.decrement()
                }
                .subscribe(
                    {
                        // Posted for each user the login step emits.
                        _loginState.postValue(
                            State.LoginResult(
                                State.LoginResult.LoginStatus.SUCCESS,
                                "Success Login: ${it.username}"
                            )
                        )
                        // Navigation follows every successful login, posted after the success
                        // state.
                        navigation.postValue(Destination.MainScreen)
                    },
                    {
                        it.printStackTrace()
                        // Every branch below either posts `ERROR` or starts a new login. Some
                        // branches also post an alert or migration event for the screen to show.
                        when (it) {
                            is LoginUseCase.TenDigitNumberNotFoundException -> {
                                _loginState.postValue(State.LoginResult(State.LoginResult.LoginStatus.ERROR))
                                _alertMsgState.postValue(
                                    AlertMsg(
                                        resources.getString(R.string.alert_user_lost_number_title),
                                        it.message.toString()
                                    )
                                )
                            }
                            is LoginUseCase.MaxAccountsReachedException -> {
                                // Uses the dedicated max-accounts event. The two `AlertMsg` fields
                                // carry a question and the remove-accounts button label, not a
                                // title and body.
                                _loginState.postValue(State.LoginResult(State.LoginResult.LoginStatus.ERROR))
                                val title = resources.getString(R.string.max_accounts_would_you_like_to_signout)
                                val buttonText = resources.getString(R.string.remove_accounts)
                                maxAccountsReachedAlert.postValue(AlertMsg(title, buttonText))
                            }
                            is LoginUseCase.MigrationRequiredException -> {
                                _loginState.postValue(State.LoginResult(State.LoginResult.LoginStatus.ERROR))
                                // Passes the exception's numbers so the screen can offer
                                // migration.
                                _migrationState.postValue(State.Migration(it.numbers))
                            }
                            is LoginUseCase.NoNumbersForMigrationException -> {
                                _loginState.postValue(State.LoginResult(State.LoginResult.LoginStatus.ERROR))
                                _alertMsgState.postValue(
                                    AlertMsg(
                                        resources.getString(R.string.migration_error_title),
                                        it.message.toString()
                                    )
                                )
                            }
                            // The saved user has no typed password: retry as a re-login with the given credentials.
                            is LoginUseCase.UserExistsException -> {
                                // The retry is a fresh call with `isReLogin` true. It takes its
                                // own idling increment, while this chain's `doFinally` releases
                                // the original one.
                                if (it.user.userTypedPassword.isNullOrEmpty()) {
                                    login(username, password, rememberMe, true)
                                } else {
                                    _loginState.postValue(
                                        State.LoginResult(
                                            State.LoginResult.LoginStatus.ERROR,
                                            it.message.toString()
                                        )
                                    )
                                }
                            }
                            else -> {
                                _loginState.postValue(
                                    State.LoginResult(
                                        State.LoginResult.LoginStatus.ERROR,
                                        it.message.toString()
                                    )
                                )
                            }
                        }
                    }
                )
        )
    }

    // Wraps `LoginUserStep` as a function so `flatMap` can apply it to the switch result. The
    // captured credentials and `isReLogin` flag are reused for every emission.
    private fun loginUserStep(
        isReLogin: Boolean,
        username: String,
        password: String,
        rememberMe: Boolean
    ): (SwitchEnvironmentUseCase.Companion.Result) -> ObservableSource<out UserEntity> =
        LoginUserStep(isReLogin, this, username, password, rememberMe)

    // Registers the fetched token for the logged-in entity, using a fixed application identifier
    // string.
    private fun loginTokenStep(entity: UserEntity): (String) -> Observable<*> = { token ->
        registerPushNotificationsUseCase.execute(
            RegisterPushNotificationsUseCase.Params(token, "ZvrsTVPlayAndroidFCM", entity)
        )
    }

    // The registration result is ignored.
    private val loginTokenSuccess: (Any?) -> Unit = { }

    // Push registration failures never reach the login state.
    private val loginTokenError: (Throwable) -> Unit = { it.printStackTrace() }

    // `blockingGet` blocks the calling thread until the use case emits. If the use case errors,
    // `blockingGet` throws that error to the caller.
    fun getCurrentDay(): String {
        return getCurrentDayUseCase.execute()
            .blockingGet()
    }

    // Builds an outgoing customer-care call to "911", with the id and destination user id set to
    // -1 and the VI language "English", then navigates straight to the call screen.
    fun call911() {
        val callInfo = CallInfo(-1, CallDirection.Outgoing, "911")
        callInfo.destinationUserId = -1
        callInfo.callType = CallType.CUSTOMER_CARE_CALL
        callInfo.callOptions = CallOptions().apply {
            viLanguage = "English"
        }

        navigation.postValue(
            Destination.CallScreen(callInfo)
        )
    }

    // Sends an alert built elsewhere through the same one-shot channel that login errors use.
    fun showAlert(msg: AlertMsg) {
        _alertMsgState.postValue(msg)
    }

}
