/*
 * Drives the accounts drawer for one account. After init(userID), it loads that user into
 * currentUser and tracks the SIP registration event of the user's first ten-digit number into
 * numberStatus. Toggling the signed-in state does one of two things. Sign-out unregisters push and
 * SIP, removes or deactivates the user, then picks a next account. Selection relogs the account,
 * marks it selected and registers SIP, then registers push in the background. Removal unregisters
 * SIP, deletes the user locally and also ends in selectNextActiveUser, whose RemoveAccState picks
 * the screen to navigate to. Every flow reads the shared userID, so init must run first, and most
 * subscriptions are kept in the base class's disposable.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer

import android.util.Pair

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.mappers.AccountItemMapper
import ua.draverio.purplevrsnewdesign.model.AccountItem
import ua.draverio.purplevrsnewdesign.model.AlertMsg
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetPushNotificationTokenUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.LoginUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RegisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ReloginUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SelectAccountUseCase
import ua.draverio.purplevrsnewdesign.usecase.StopSIPServiceUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserLocallyUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import ua.draverio.purplevrsnewdesign.utils.accept

import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class AccountsDetailsDrawerViewModel @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val getUserListUseCase: GetUserListUseCase,
    private val removeOrDiactivateUserUseCase: RemoveOrDiactivateUserUseCase,
    private val performSIPReg: PerformSIPRegistrationUseCase,
    private val selectAccountUseCase: SelectAccountUseCase,
    private val getUserByIDUseCase: GetUserByIDUseCase,
    internal val sipRegistrationManager: ISIPRegistrationManager,
    internal val updateUserLocallyUseCase: UpdateUserLocallyUseCase,
    internal var removeUserUseCase: RemoveUserUseCase,
    internal val registerPushNotificationsUseCase: RegisterPushNotificationsUseCase,
    private var unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    private val reloginUserUseCase: ReloginUserUseCase,
    private val stopSIPServiceUseCase: StopSIPServiceUseCase,
    private var observeSIPRegistrationStateUseCase: ObserveSIPRegistrationStateUseCase,
) : BaseViewModel() {

    /**
     * Held apart from the composite disposable so unsubscribeTrack10DNumbers can stop only the
     * number-status stream; initNumberStatus also adds it to disposable, so clearing the composite
     * stops it too.
     */
    var tenDigitNumbersStateDisposable: Disposable? = null

    var currentUser = MutableLiveData<AccountItem>()

    /**
     * Receives the event matched to the user's first ten-digit number, or RegistrationRemoved when
     * the user has no such number or no event username equals it.
     */
    var numberStatus = MutableLiveData<RegistrationEvent?>()

    val alertMsgState =
        SingleLiveEvent<AlertMsg>()

    val loginState: MutableLiveData<State.LoginResult> =
        MutableLiveData<State.LoginResult>()

    /**
     * Base type for one-shot commands to the view, delivered through action.
     */
    open class Action

    /**
     * Posted by removeAccount on the main thread before any removal work starts.
     */
    class UnsubscribeTrack10DNumbersAction : Action()


    /**
     * A SingleLiveEvent exposed as MutableLiveData, so each action is handed out once rather than
     * replayed.
     */
    val action: MutableLiveData<Action> = SingleLiveEvent()

    /**
     * Stays -1 until init runs; flows started earlier would look up the user with ID -1.
     */
    var userID = -1L

    sealed class State {
        data class LoginResult(
            val state: LoginState = LoginState.IDLE,
            val msg: String = ""
        ) {
            enum class LoginState {
                IDLE, PROGRESS, ERROR, SUCCESS
            }
        }

        /**
         * Result of selectNextActiveUser. removeAccount maps each value to its own screen. signOut
         * only tells STAY_LOGGED_IN (main screen) apart from the other two (account list).
         */
        enum class RemoveAccState {
            STAY_LOGGED_IN,
            GO_TO_LOGIN,
            GO_TO_CHOOSE_ACC
        }
    }

    /**
     * Gives login observers an IDLE value before any login work happens.
     */
    init {
        loginState.value = State.LoginResult(State.LoginResult.LoginState.IDLE)
    }

    /**
     * userID must be stored before both initializers, because initNumberStatus reads the field
     * inside its stream on every emission.
     */
    fun init(userID: Long) {
        Logger.i(TAG, "init userID: $userID")
        this.userID = userID
        initUserByID(userID)
        initNumberStatus()
    }

    private fun initNumberStatus() {
        // Each batch of registration events triggers a fresh one-shot lookup of the user. A change
        // to the user's numbers is therefore seen at the next event, and the batch and user travel
        // together as a Pair.
        val observable = observeSIPRegistrationStateUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapSingle { items -> getUserByIDUseCase.execute(userID).firstOrError().map { Pair(it, items) } }
            .subscribeOn(Schedulers.io())
            .map { accountItemRegistrationEventPair ->
                var state: RegistrationEvent? = RegistrationEvent.RegistrationRemoved
                // Stays empty when the user has no ten-digit numbers; state is then left as
                // RegistrationRemoved.
                var number = ""
                if (accountItemRegistrationEventPair.first.tenDigitNumbers.isNotEmpty()) {
                    number = accountItemRegistrationEventPair.first.tenDigitNumbers[0].number!!
                    // The loop does not stop at the first match. If two events carry the same
                    // username, the later one's event is kept.
                    accountItemRegistrationEventPair.second.forEach { item ->
                        if (number == item.username
                        ) {
                            state = item.event
                        }
                    }
                }
                // The formatted number is only logged by the subscriber; numberStatus receives
                // just the event.
                return@map Pair(NumberUtil.getFormattedPhoneNumber(number), state)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        tenDigitNumbersStateDisposable = observable.subscribe({ pair ->
            Logger.i(TAG, "trackUser10DNumberChanges number: " + pair.first + " status: " + pair.second)
            numberStatus.accept(pair.second)
        }) { err: Throwable? ->
            Logger.e(TAG, "initNumberStatus: ", err)
        }
        // Added to the composite as well, so the stream ends with the view model even if
        // unsubscribeTrack10DNumbers is never called.
        tenDigitNumbersStateDisposable?.let { disposable.add(it) }
    }

    private fun initUserByID(userID: Long) {
        // Every user entity the use case emits is mapped and pushed, so currentUser follows each
        // emission rather than just the first.
        disposable.add(getUserByIDUseCase.execute(userID).map {
            val item = AccountItemMapper().map(it)
            item.phoneNumber = NumberUtil.getFormattedPhoneNumber(item.phoneNumber)
            // The nickname replaces whatever name the mapper produced.
            item.name = it.nickname
            item
        }.compose(applySchedulersObservable())
            .subscribe({
                Logger.i(TAG, "initUserByID: ${it.name}")
                currentUser.accept(it)
            }) { err -> Logger.e(TAG, "getCurrentUserUseCase: ", err) })
    }

    fun selectAccount(guuid: String?) {
        Logger.i(TAG, "selectAccount: $guuid")
        // The idling counter is decremented in doFinally, so it is balanced on success, error and
        // disposal.
        EspressoIdlingResource.incrementWithMessage("selectAccount started")
        disposable.add(selectAccountObservable(guuid)
            .doFinally {
                EspressoIdlingResource.decrementWithMessage("selectAccount finished")
            }
            .subscribe({
                    user ->
                Logger.i(TAG, "user: ${user.username} SUCCESS")
                navigation.postValue(Destination.MainScreen)

            }) { err ->
                Logger.e(TAG, "select acc err: ", err)
                // A credentials error from relogin or later steps carries the affected user, which
                // is then removed from the device.
                if (err is LoginUseCase.WrongCredentialsException) {
                    removeAccount(err.user)
                }
            }
        )
    }


    /**
     * Selection runs in a fixed order: find the user by case-sensitive guid, relogin, mark
     * selected, register SIP, then start push registration. Each step needs the user produced by
     * the one before it.
     */
    private fun selectAccountObservable(guuid: String?): Single<UserEntity> {
        return getUserListUseCase.execute().firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { items ->
                var user: UserEntity? = null
                for (item in items) {
                    // Kotlin's nullable equals treats two nulls as equal, so a null guuid matches
                    // an item whose guid is null.
                    if (guuid.equals(
                            item.guid,
                            ignoreCase = false
                        )
                    ) {
                        user = item
                        break
                    }
                }
                if (user == null) {
                    // Becomes the Single's error, reaching the caller's error handler instead of
                    // crashing the stream.
                    throw IllegalStateException("User not found")
                } else {
                    Single.just(user)
                }
            }
            .subscribeOn(Schedulers.io())
            .flatMap { user ->
                Logger.i(TAG, "selectAccountObservable reloginUserUseCase user: " + user.username)
                reloginUserUseCase.execute(
                    ReloginUserUseCase.State.Params(
                        user,
                        "ZVRS",
                        BuildConfig.allowed_user_platform_name.toList()

                    )
                ).firstOrError()
            }
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                Logger.i(TAG, "selectAccountObservable selectAccountUseCase user: " + result.newUser?.username)
                // Errors from selecting are swallowed by onErrorComplete. The chain still
                // continues with the relogged user.
                selectAccountUseCase
                    .execute(result.newUser!!.id, false)
                    .onErrorComplete()
                    .toSingleDefault(result.newUser!!)
            }
            .subscribeOn(Schedulers.io())
            .flatMap { user ->
                Logger.i(TAG, "selectAccountObservable performSIPReg user: " + user.username)
                // Only the first registration result is awaited, and it is replaced by the user so
                // later steps keep the entity.
                performSIPReg.execute(user)
                    .firstOrError()
                    .map { user }
            }
            .doOnSuccess { user ->
                Logger.i(TAG, "selectAccountObservable getPushNotificationTokenUseCase user: " + user.username)
                // Push registration is a separate, fire-and-forget subscription with an empty
                // error handler. Selection reports success without waiting for it, and its
                // failures are never surfaced.
                getPushNotificationTokenUseCase.execute(true)
                    .observeOn(Schedulers.io())
                    .flatMap { tkn ->
                        registerPushNotificationsUseCase.execute(
                            RegisterPushNotificationsUseCase.Params(
                                tkn,
                                "ZvrsTVPlayAndroidFCM",
                                user
                            ), true
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({}) { }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun signOut() {
        EspressoIdlingResource.incrementWithMessage("start signOut")
        // Push unregistration comes first, then SIP unregistration of the first ten-digit number,
        // then removal or deactivation. Any error up to that point turns into false, so
        // selectNextActiveUser still runs.
        disposable.add(
            getUserByIDUseCase.execute(userID)
                .subscribeOn(Schedulers.io())
                .flatMap { user ->
                    unregisterPushNotificationsUseCase.execute(
                        UnregisterPushNotificationsUseCase.Params(
                            "ZvrsTVPlayAndroidFCM",
                            user
                        ), true
                    )
                        .subscribeOn(Schedulers.io())
                        .flatMap {
                            // Runs once for each emission of the push-unregistration stream, on
                            // the io scheduler.
                            Observable.fromCallable {
                                sipRegistrationManager.performUnregistering(
                                    user.tenDigitNumbers[0].number!!
                                )
                            }
                        }
                        .map { user }
                }
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { removeOrDiactivateUserUseCase.execute(it) }
                .subscribeOn(Schedulers.io())
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                .flatMap { it ->
                    selectNextActiveUser()
                }
                .compose(applySchedulersSingle())
                .doFinally {
                    EspressoIdlingResource.decrementWithMessage("finished signOut")
                }
                .subscribe({
                    // GO_TO_LOGIN and GO_TO_CHOOSE_ACC both lead to the account list here.
                    if (it == State.RemoveAccState.STAY_LOGGED_IN) {
                        navigation.postValue(Destination.MainScreen)
                    } else {
                        navigation.postValue(Destination.AccountListScreen)
                    }
                }) { error: Throwable ->
                    Logger.e(TAG, "sign out error: ", error)
                    // selectNextActiveUser can fail this way while relogging the next account;
                    // that account is then removed.
                    if(error is LoginUseCase.WrongCredentialsException){
                        removeAccount(error.user)
                    }
                }
        )
    }


    /**
     * With no argument, the user loaded by userID is removed. The "start removeAccount" counter is
     * decremented in removeUser's doFinally.
     */
    fun removeAccount(user: UserEntity? = null) {
        EspressoIdlingResource.incrementWithMessage("start removeAccount")
        // Setting value directly needs the main thread, so the view is told before the background
        // removal begins.
        action.value = UnsubscribeTrack10DNumbersAction()
        disposable.add(
            removeUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.i(TAG, "removeUserFromDeviceList success!!! $it")
                    // Each RemoveAccState maps to its own screen here, unlike signOut.
                    when (it) {
                        State.RemoveAccState.STAY_LOGGED_IN -> navigation.postValue(Destination.MainScreen)
                        State.RemoveAccState.GO_TO_LOGIN -> navigation.value =
                            Destination.LoginScreen()
                        State.RemoveAccState.GO_TO_CHOOSE_ACC -> navigation.value =
                            Destination.AccountListScreen
                    }
                }, {
                    Logger.e(TAG, "removeUserFromDeviceList error: ", it)
                    if(it is LoginUseCase.WrongCredentialsException){
                        // Removes the user carried by the credentials error, then sends the view
                        // to login.
                        removeUser(it.user).subscribe(
                            {
                                Logger.i(TAG, "removeUserFromDeviceList success!!!")
                                navigation.value = Destination.LoginScreen()
                                // Posted right after LoginScreen. It uses the user originally
                                // passed in, or an empty username and -1 when removeAccount was
                                // called without one.
                                navigation.value = Destination.CredentialsChangedExternally(
                                    user?.username ?: "",
                                    user?.serverId ?: -1L
                                )
                            }) { inner_e: Throwable ->
                            Logger.e(TAG, "removeUserFromDeviceList error: ", inner_e)
                            if (inner_e is LoginUseCase.WrongCredentialsException) {
                                removeUser(inner_e.user)
                            }
                        }
                    }
                })
        )
    }

    private fun removeUser(user: UserEntity?): Observable<State.RemoveAccState> {
        // A null argument means the drawer's own user, looked up by userID; otherwise the given
        // entity is used as is.
        return (if (user == null) getUserByIDUseCase.execute(userID) else Observable.just(user))
            .observeOn(Schedulers.io())
            .flatMapSingle { user: UserEntity ->
                Single.fromCallable {
                    // SIP unregistration errors are logged and swallowed by onErrorReturn, so local
                    // removal still runs; a local removal error ends this stream.
                    sipRegistrationManager.performUnregistering(user.tenDigitNumbers[0].number!!)
                    // The entity is returned so the chain keeps working with it after
                    // unregistering.
                    user
                }
                    .onErrorReturn {
                        Logger.e(TAG, "removeUser performUnregistering error: ", it)
                        // Returning the user here is what lets local removal go ahead after a SIP
                        // failure.
                        user
                    }
                    .flatMapCompletable { removeUserUseCase.execute(user) }
                    .toSingle { user }
            }
            .observeOn(Schedulers.io())
            .flatMapSingle {
                // For each removed user, the next account is chosen and its RemoveAccState is
                // emitted.
                selectNextActiveUser()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on completion, error or disposal of this stream, matching the increment
                // made by removeAccount.
                EspressoIdlingResource.decrementWithMessage("finished removeAccount")
            }
    }

    fun updateUserName(name: String) {
        disposable.add(
            getUserByIDUseCase.execute(userID).subscribeOn(Schedulers.io())
                .firstOrError().flatMapCompletable {
                    it.nickname = name
                    updateUserLocallyUseCase.execute(it)
                }.compose(applySchedulersCompletable())
                .subscribe({
                    Logger.i(TAG, "updateUserName sucess: $name")
                }) { e: Throwable -> Logger.e(TAG, "updateUserName error: ", e) }
        )
    }

    /**
     * Chooses the next account from the user list. Take A (deleted, rememberMe, inactive) and B
     * (deleted, no rememberMe): there is no selectable item, A qualifies, so the result is
     * GO_TO_CHOOSE_ACC. An empty list stops the SIP service and returns GO_TO_LOGIN.
     */
    private fun selectNextActiveUser(): Single<State.RemoveAccState> {
        return getUserListUseCase.execute()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { items ->
                val item = items
                    .firstOrNull { item -> !item.isDeleted && item.guid != null }

                // The SIP service is stopped only when no users are left at all.
                val stopService = if (items.isEmpty()) {
                    // The SIP service is stopped before the state below is produced; a stop
                    // failure does not change the returned state.
                    stopSIPServiceUseCase.execute()
                        .toSingleDefault(true)
                        .onErrorReturnItem(false)
                } else {
                    Single.just(true)
                }

                val state = if (item == null) {
                    val nextActiveUser = items
                        .firstOrNull { item -> item.rememberMe && !item.isActive }
                    if (nextActiveUser != null) {
                        Single.just(State.RemoveAccState.GO_TO_CHOOSE_ACC)
                    } else {
                        Single.just(State.RemoveAccState.GO_TO_LOGIN)
                    }
                } else {
                    // Runs the full selection chain for the found user, including relogin and SIP
                    // registration.
                    selectAccountObservable(item.guid).map {
                        State.RemoveAccState.STAY_LOGGED_IN
                    }
                }

                // The state Single is built already but only subscribed after stopService
                // succeeds. stopService maps its errors to false, so the state is always reached.
                return@flatMap stopService.flatMap { state }
            }
    }

    fun toggleSignedInState() {
        // Does nothing until initUserByID has delivered a user.
        currentUser.value?.let { user ->
            if (user.isLoggedIn) {
                signOut()
            } else {
                selectAccount(user.guid)
            }
        }
    }

    fun unsubscribeTrack10DNumbers(){
        // Stops only the number-status stream; the disposed handle stays in the composite, where
        // disposing it again has no effect.
        tenDigitNumbersStateDisposable?.dispose()
    }

    companion object {
        const val TAG = "AccountsDetailsDrawer.VM"
    }
}
