/*
 * Drives the main screen of a calling app. It merges user, account, SIP-registration, missed-call,
 * mail and feature-flag streams into one immutable State held in LiveData, emits one-off Actions
 * for the screen and sends Destinations through navigation. init() starts the long-lived
 * subscriptions, most of them kept in the shared disposable collection, and each subscriber
 * updates State by copying the current value, so fields written by different streams keep each
 * other. Dialling runs from checkCall or startVRSCall through validate, initCall (fixed codes,
 * with an empty number meaning the VRS number), performCall (vanity conversion and an ITRS
 * lookup), initVrsCall (VCO checks) and startCallActivity, which builds the CallInfo and navigates
 * to the call screen. A SIP 401 failure becomes an account logout through domain.sipUnauthorized,
 * which observeRegistrationEvents writes and checkSipUnauthorized reads.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.mappers.AccountItemMapper
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.tools.AutoCaller
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetIsCallPresentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetIsOnCallUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetItrsCallGroupNumbersUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserLocationUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetVRSNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.IsInChangingPasswordUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationEventsUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveUserChangesUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveOrDiactivateUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.TrackUser10DNumberChangesUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.ChangePopLightsFeatureStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetPopLightsFeatureStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase
import ua.draverio.purplevrsnewdesign.util.Utils
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersObservable
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.DebouncedAction
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SIPResult
import us.dorvobex.core.models.sip.SIPRegistrationState
import ua.draverio.purplevrsnewdesign.util.LocationUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

/**
 * Constructor-injected collaborators: use cases, the SDK and SIP managers, the auto caller and
 * MainMenuDomain, which carries values such as sipUnauthorized and callHandle between methods.
 * Members marked internal are visible to other code in the same module.
 */
class MainViewModel @Inject constructor(
    internal val analyticsLogger: IAnalyticsLogger,
    private val mAutoCaller: AutoCaller,
    private val sdkManager: ISDKManager,
    internal val sipRegistrationManager: ISIPRegistrationManager,
    internal val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getVRSNumberUseCase: GetVRSNumberUseCase,
    private val getUserListUseCase: GetUserListUseCase,
    private val observeUserChangesUseCase: ObserveUserChangesUseCase,
    private val observeSIPRegistrationStateUseCase: ObserveSIPRegistrationStateUseCase,
    private val trackUser10DNumberChangesUseCase: TrackUser10DNumberChangesUseCase,
    private val getDefaultCallOptionsUseCase: GetDefaultCallOptionsUseCase,
    private val checkDndTimerUseCase: CheckDndTimerUseCase,
    private val changeCurrentUserSettingsUseCase: ChangeCurrentUserSettingsUseCase,
    private val isOnCallUseCase: GetIsOnCallUseCase,
    private val isCallPresentUseCase: GetIsCallPresentUseCase,
    internal val featureConfigUseCase: FeatureConfigUseCase,
    internal val performSIPRegistrationUseCase: PerformSIPRegistrationUseCase,
    internal val changePopLightsFeatureStateUseCase: ChangePopLightsFeatureStateUseCase,
    internal val getPopLightsFeatureStateUseCase: GetPopLightsFeatureStateUseCase,
    internal val getBulbsUseCase: GetBulbsUseCase,
    private val observeSIPRegistrationEventsUseCase: ObserveSIPRegistrationEventsUseCase,
    private val refreshSipRegistrationsUseCase: RefreshSipRegistrationsUseCase,
    private val isInChangingPasswordUseCase: IsInChangingPasswordUseCase,
    private val removeOrDiactivateUserUseCase: RemoveOrDiactivateUserUseCase,
    internal val domain: MainMenuDomain,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val getItrsCallGroup: GetItrsCallGroupNumbersUseCase,
) :
    BaseViewModel() {

    companion object {
        private const val TAG = "Main.VM"
    }

    // Carries one-off commands for the screen, such as tooltips, errors, focus moves and drawer or
    // dialog requests, and is exposed read-only as action. Writers that set value must run on the
    // main thread, as LiveData requires; postValue may be called from any thread and is delivered
    // later on the main thread.
    internal val _action: MutableLiveData<Action> = SingleLiveEvent()
    val action: LiveData<Action> = _action

    // Holds the whole screen state as one immutable State. Stream writers replace it with a copy
    // of the current value that changes only their own fields, so updates from independent streams
    // do not erase each other.
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    // Wraps initCall with an empty number, which makes initCall fetch the number from
    // getVRSNumberUseCase and call it; startVRSCall goes through this DebouncedAction instead of
    // calling initCall itself.
    val debouncedStartVRSCallAction = DebouncedAction({ initCall("") })

    // Handle of the current registration-event chain. observeRegistrationEvents disposes the
    // previous chain before it starts a new one, and unsubscribeRegistrationEvents disposes it.
    private var registrationEventsDisposable: Disposable? = null
    // Subscription that logs everyone out when the current user loses all 10-digit numbers. It is
    // not added to the shared disposable collection, so in this class it is released only by the
    // next trackNumberToRestartSDK call or by unsubscribeTrack10DNumbers.
    private var trackUser10DNumberDisposable: Disposable? = null
    // Subscription that publishes the active user's number and registration status.
    // trackCurrentUserNumber restarts it and unsubscribeTrack10DNumbers releases it.
    private var trackUser10DNumberChangesDisposable: Disposable? = null
    // Count of users with rememberMe set. The user-list mapping in init writes it on an io thread,
    // and the hasMultipleAccounts update and the tooltip check read it.
    private var usersAmount = 0

    init {
        // Seeds the state so the copy-based writers have a base. With a null value every
        // _state.value?.copy(...) would give null and drop the update, and the writers that use !!
        // would throw.
        _state.value = State()
    }

    // Calling this again adds a second set of these subscriptions. Of the helpers it calls, only
    // trackNumberToRestartSDK disposes its earlier subscription first.
    fun init() {
        Logger.i(TAG, "init()")
        loadCurrentUser()
        loadMissedCallsAndMails()

        // Waits for the first list of SIP registration states that holds an entry for the current
        // user's first 10-digit number, and then only logs. Example: states for 5550001111 and
        // 5552223333 pass when the user's first number is 5552223333. An error in the state stream
        // becomes one empty list; the filter drops it, so the chain ends without logging.
        disposable.add(
            observeSIPRegistrationStateUseCase.execute()
                .onErrorReturnItem(emptyArray<SIPRegistrationState>())
                .map { arrayStates -> arrayStates.asSequence().toList() }
                .filter { sipRegStates -> sipRegStates.isNotEmpty() }
                .flatMap { sipRegStates ->
                    getCurrentUserUseCase.execute().map { user -> user to sipRegStates }
                }
                .filter { (user, sipRegStates) ->
                    sipRegStates.any { sipState -> sipState.username == user.tenDigitNumbers.getOrNull(0)?.number }
                }
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Logger.i(TAG, "Waiting for SIP registration state") }
                .subscribe({ _ ->
                    Logger.i(TAG, "SIP registration state received")
                }, { it.printStackTrace() })
        )

        // Keeps isDoNotDisturbOn in step with the stored user. For each current-user emission it
        // subscribes to that user's changes by id, and a user with no settings reads as off.
        disposable.add(
            getCurrentUserUseCase.execute()
                .flatMap { loggedInUser ->
                    observeUserChangesUseCase.execute(
                        loggedInUser.id,
                        skipSchedulers = false
                    )
                }
                .compose(applySchedulersObservable())
                .subscribe({ user ->
                    _state.value = _state.value?.copy(
                        isDoNotDisturbOn = user.userSettings?.isDoNotDisturbOn ?: false
                    )
                }, { error -> error.printStackTrace() })
        )

        // Derives the drawer header: the account name of the first active user in list order, and
        // whether more than one account is remembered. Example: user A (rememberMe, active) and
        // user B (rememberMe, inactive) give the name from A and usersAmount 2, so
        // hasMultipleAccounts is true.
        disposable.add(getUserListUseCase.execute(false)
            .map { userList ->
                /**
                 * Extract account Label and phone number information.
                 */
                var accountName = ""
                var accountPhone = ""
                // Reset on each emission of the list, so the count reflects only the latest list
                // and does not pile up across emissions.
                usersAmount = 0

                for (user in userList) {
                    if (user.rememberMe) {
                        usersAmount++
                    }
                }

                var user: UserEntity
                val iterator = userList.listIterator()
                while (iterator.hasNext()) {
                    user = iterator.next()
                    // The break stops the scan at the first active user. With no active user the
                    // name stays empty.
                    if (user.isActive) {
                        // The label comes from AccountItemMapper(true) and falls back to an empty
                        // string when the mapper gives a null name.
                        accountName = AccountItemMapper(true).map(user).name ?: ""
                        accountPhone = if (user.tenDigitNumbers.isNotEmpty())
                            NumberUtil.getFormattedPhoneNumber(user.tenDigitNumbers[0].number)
                        else ""
                        break
                    }
                }
                Pair(accountName, accountPhone)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                val hasMultipleAccounts = usersAmount > 1
                _state.value = _state.value?.copy(
                    accountName = pair.first,
                    hasMultipleAccounts = hasMultipleAccounts
                )
            }, { error -> error.printStackTrace() })
        )

        // Transfer availability is read once, from the first current-user emission, so later
        // settings changes do not update it. Missing settings read as disabled.
        disposable.add(getCurrentUserUseCase.execute()
            .firstOrError()
            .map { loggedInUser -> loggedInUser.userSettings?.isTransferEnabled ?: false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isTransferEnabled ->
                _state.value = _state.value?.copy(isTransferEnabled = isTransferEnabled ?: false)
            }, { error -> error.printStackTrace() })
        )

        // Runs the do-not-disturb timer check and ignores its result. Subscription and delivery
        // both stay on io because nothing here touches the UI.
        disposable.add(checkDndTimerUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ }, { t -> t.printStackTrace() })
        )

        // These helpers start more subscriptions. showTooltipIfRequired reads usersAmount when the
        // tooltip flag arrives, so the count it sees depends on whether the user-list mapping
        // above has run by then.
        showTooltipIfRequired()
        showPopLightFeatureState()
        trackNumberToRestartSDK()
        setupSipLines()

        // Stores the ITRS call group numbers in state. validate reads this list on every check, so
        // a check made before this emission sees no list. The !! relies on the state seeded in the
        // init block.
        disposable.add(getItrsCallGroup.execute(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itrsCallGroup ->
                _state.value = _state.value!!.copy(itrsCallGroupNumbers = itrsCallGroup)
            }, { error -> error.printStackTrace() }))
    }

    private fun setupSipLines() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .map { user -> user.username.orEmpty() }
                .onErrorReturnItem("")
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { username ->
                    featureConfigUseCase
                        .execute(
                            FeatureConfigUseCase.Params(
                                "callTransfer",
                                if(username.isNotEmpty()) username else null
                            )
                        ).firstOrError()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ isFeatureAvailable ->
                    sdkManager.setLineEnabled(2, isFeatureAvailable)
                }, { error -> error.printStackTrace() })
        )
    }

    // Arms a one-shot watch for a SIP 401 failure. Each registration event is paired with the
    // password-change flag, and only RegistrationFailed with SIP_401_Unauthorized outside a
    // password change passes. The number is the username of the registration state whose index
    // matches the event, or empty if none does. domain.sipUnauthorized is then set to true with
    // that number, and checkSipUnauthorized runs at once when no call is present. firstOrError
    // ends the chain after the first match, so this must be called again to keep watching.
    fun observeRegistrationEvents() {
        Logger.i(TAG, "observeSIPRegistrationEventsUseCase()")
        // Disposes the earlier chain so repeated calls do not leave two watchers that could both
        // act on the same failure.
        registrationEventsDisposable?.let {
            if (!registrationEventsDisposable!!.isDisposed) {
                registrationEventsDisposable!!.dispose()
            }
        }

        registrationEventsDisposable = observeSIPRegistrationEventsUseCase.execute()
            .flatMapSingle { event ->
                isInChangingPasswordUseCase.execute()
                    .firstOrError()
                    .map { isInChangingPassword -> event to isInChangingPassword }
            }
            .filter { (event, isInChangingPassword) ->
                event.event == RegistrationEvent.RegistrationFailed
                        && event.result.sipResult == SIPResult.SIP_401_Unauthorized
                        && !isInChangingPassword
            }
            .map { (event, _) -> event }
            .flatMapSingle { event ->
                observeSIPRegistrationStateUseCase
                    .execute()
                    .map { arrayStates ->
                        arrayStates.asSequence().toList().find {
                            it.index == event.index
                        }?.username.orEmpty()
                    }
                    .firstOrError()
            }
            .map { number ->
                val isCallPresent = isCallPresentUseCase.execute()
                // Set even when a call is present, so that a later checkSipUnauthorized call can
                // still act on it after the call.
                domain.sipUnauthorized = true to number
                isCallPresent
            }
            .doOnEach { notification ->
                Logger.i(TAG, "Registration event, call present: ${notification.value}")
            }
            .firstOrError()
            .subscribe({ isCallPresent ->
                if (!isCallPresent) {
                    checkSipUnauthorized()
                }
            }, { error ->
                error.printStackTrace()
            })
        // Also kept in the shared collection, so disposing that collection stops it too;
        // unsubscribeRegistrationEvents can still stop it earlier.
        disposable.add(registrationEventsDisposable!!)
    }

    fun unsubscribeRegistrationEvents() {
        Logger.i(TAG, "unsubscribeRegistrationEvents()")
        // Disposing does not clear domain.sipUnauthorized, so a failure already recorded can still
        // be handled by checkSipUnauthorized.
        registrationEventsDisposable?.dispose()
    }

    // Acts on a recorded 401 failure. When domain.sipUnauthorized is (true, number), it loads the
    // current user, hands the user and number to LogoutByNumber, and navigates from the pair that
    // comes back. A recorded false flag is filtered out before any user is loaded, so nothing
    // navigates.
    fun checkSipUnauthorized() {
        if(domain.sipUnauthorized == null) {
            Logger.i(TAG, "checkSipUnauthorized is null")
            return
        }

        disposable.add(
            Single.just(domain.sipUnauthorized!!)
                .doOnSuccess { pairStates ->
                    Logger.i(
                        TAG,
                        "checkSipUnauthorized unauthorized: ${pairStates.first} number: ${pairStates.second}"
                    )
                }
                .filter { pair -> pair.first }
                .doOnSuccess { Logger.i(TAG, "checkSipUnauthorized, passed filter") }
                .map { pair -> pair.second }
                .doOnSuccess { number ->
                    Logger.i(TAG, "SIP unauthorized number: $number")
                }
                .flatMapSingle { number ->
                    getCurrentUserUseCase.execute().firstOrError()
                        .flatMap(LogoutByNumber(this, number))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    Logger.i(TAG, "nextUserSelected: ${pair.first}")
                    // True when the refused account was the current one and another account
                    // was made active in its place: the main screen reloads with it.
                    if (pair.first) {
                        // Only one destination is sent on this branch, so postValue cannot lose an
                        // earlier one.
                        navigation.postValue(Destination.MainScreen)
                    } else {
                        // setValue delivers each destination at once, so AccountListScreen and
                        // then CredentialsChangedExternally for the account in pair.second both
                        // reach an active observer in that order. Two postValue calls made
                        // together could deliver only the second.
                        navigation.value = Destination.AccountListScreen
                        navigation.value =
                            Destination.CredentialsChangedExternally(
                                pair.second.username.orEmpty(),
                                pair.second.serverId
                            )
                    }
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    // Finds the first user whose first 10-digit number equals number, logs that user out through
    // domain, clears the typed password, then removes or deactivates the user and emits it.
    // Example: 5551234567 matches a user whose tenDigitNumbers[0].number is 5551234567; a match
    // only in a later entry of tenDigitNumbers is ignored. With no match the Single fails with
    // IllegalArgumentException.
    internal fun logoutUserByNumber(number: String): Single<UserEntity> {
        return getUserListUseCase.execute(false)
            .observeOn(Schedulers.io())
            .firstOrError()
            .map { itr -> itr.filter { user -> user.tenDigitNumbers.isNotEmpty() && user.tenDigitNumbers[0].number == number} }
            .filter { filteredUsers -> filteredUsers.isNotEmpty() }
            .switchIfEmpty(Single.error(IllegalArgumentException("There is no user with number: $number")))
            .map { filteredUsers -> filteredUsers[0] }
            .flatMap { filteredUser ->
                domain.logoutUser(filteredUser)
                    .toSingleDefault(filteredUser)
            }
            .observeOn(Schedulers.io())
            .flatMap { filteredUser ->
                filteredUser.userTypedPassword = null
                // The password is cleared before the user is passed to
                // removeOrDiactivateUserUseCase, so the object that use case receives no longer
                // holds it.
                removeOrDiactivateUserUseCase.execute(filteredUser).toSingleDefault(filteredUser)
            }
    }

    // Asks the SIP layer to refresh its registrations; the outcome is only logged.
    fun refreshSipSessions() {
        disposable.add(
            refreshSipRegistrationsUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe { Logger.i(TAG, "refreshSipSessions()") }
                .subscribe({ Logger.i(TAG, "refreshSipSessions() success") }, { error ->
                    error.printStackTrace()
                })
        )
    }

    // Watches for changes to the user's 10-digit numbers. Each change re-reads the current user.
    // If that user has no numbers left, domain.logoutAllUsers runs, SIP is unregistered and the
    // app goes to login followed by the UserLostNumber screen. A user who still has a number only
    // produces a log line.
    private fun trackNumberToRestartSDK() {
        trackUser10DNumberDisposable?.let {
            if (!trackUser10DNumberDisposable!!.isDisposed) {
                trackUser10DNumberDisposable!!.dispose()
            }
        }

        trackUser10DNumberDisposable = trackUser10DNumberChangesUseCase.execute()
            .doOnNext { changed ->
                Logger.i(
                    TAG,
                    "TrackUser10DNumberChangesUseCase: $changed"
                )
            }
            .flatMap { getCurrentUserUseCase.execute() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loggedInUser ->
                Logger.i(TAG, "TrackUser10DNumberChangesUseCase: CHANGE")
                if (loggedInUser.tenDigitNumbers.isEmpty()) {
                    disposable.add(
                        domain.logoutAllUsers()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { _ ->
                                Logger.i(
                                    TAG,
                                    "TrackUser10DNumberChangesUseCase: doOnSubscribe"
                                )
                            }
                            .doOnEvent { _ ->
                                Logger.i(
                                    TAG,
                                    "TrackUser10DNumberChangesUseCase: doOnEvent sipRegistrationManager.disconnect"
                                )
                                // doOnEvent runs on both completion and error, so SIP is
                                // unregistered even when logging out fails; the navigation below
                                // runs only on success.
                                sipRegistrationManager.performUnregistering()
                            }
                            .subscribe({
                                Logger.i(
                                    TAG,
                                    "TrackUser10DNumberChangesUseCase: newRootScreen LaunchScreen"
                                )
                                // Two setValue calls in a row, not postValue, so neither
                                // destination is dropped.
                                navigation.value = Destination.LoginScreen()
                                navigation.value = Destination.UserLostNumber
                            }, { throwable -> throwable.printStackTrace() })
                    )
                }
            }, { error -> error.printStackTrace() })
    }

    // Writes the active user's first 10-digit number and its SIP registration event into state.
    // combineLatest emits only after an active user and a state list have both arrived, and again
    // on every change of either. Example: number 5551234567 with a matching RegistrationOk state
    // gives (5551234567, RegistrationOk); with no matching state the event is
    // RegistrationEvent.NONE, and a user without numbers gives an empty number. A user-list error
    // becomes an empty list, which the filter drops, so no user reaches combineLatest.
    fun trackCurrentUserNumber() {
        trackUser10DNumberChangesDisposable?.let {
            if (!trackUser10DNumberChangesDisposable!!.isDisposed) {
                trackUser10DNumberChangesDisposable!!.dispose()
            }
        }

        trackUser10DNumberChangesDisposable = getUserListUseCase.execute()
            .onErrorReturnItem(emptyList())
            .map { userList ->
                userList.asSequence()
                    .filter { user -> user.isActive }
                    .toList()
            }
            .filter { activeUserList -> activeUserList.isNotEmpty() }
            .map { activeUser -> activeUser[0] }
            .let { user ->
                Observable.combineLatest(
                    user,
                    observeSIPRegistrationStateUseCase.execute().onErrorReturnItem(
                        emptyArray<SIPRegistrationState>()
                    )
                ) { activeUser, sipStateArray -> activeUser to sipStateArray }
            }
            .map { (user, sipStates) ->
                Pair(
                    user.tenDigitNumbers.getOrNull(0)?.number ?: "",
                    sipStates.asSequence()
                        .find { event -> event.username == user.tenDigitNumbers.getOrNull(0)?.number }
                        ?.event ?: RegistrationEvent.NONE
                )
            }
            .distinctUntilChanged { pair1, pair2 -> pair1.first == pair2.first && pair1.second == pair2.second }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Logger.i(TAG, "trackCurrentUserNumber number: ${result.first} status: ${result.second}")
                // distinctUntilChanged above drops repeats of the same number and status, so state
                // is written only when one of them changes.
                _state.value = _state.value?.copy(number = result.first, registrationEvent = result.second)
            }, { error -> error.printStackTrace() })
    }

    // Sets isPopLightEnabled. It is true when bulbs exist and the popLights feature flag is on for
    // the user, or when the stored pop-lights state is true. A failed bulbs fetch counts as no
    // bulbs. Example: no bulbs and the flag on give false from the zip, but a stored true still
    // gives true.
    fun showPopLightFeatureState() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .flatMap { user ->
                    getBulbsUseCase.execute()
                        .map { bulbsList -> bulbsList.isNotEmpty() }
                        .onErrorReturn { false }
                        .zipWith(
                            featureConfigUseCase
                                .execute(
                                    FeatureConfigUseCase.Params("popLights", user.username)
                                ).firstOrError()
                        ) { hasBulbs, isPopLightsFeatureAvailable ->
                            Logger.i(TAG,
                                "showPopLightFeatureState hasBulbs $hasBulbs " +
                                "isFeatureAvailable $isPopLightsFeatureAvailable "
                            )
                            hasBulbs && isPopLightsFeatureAvailable
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The secret code's flag is read on the main thread as the state is set: read when
                // the bulbs fetch started, it put back the flag of a code dialled meanwhile.
                .flatMap { popLightsEnabled ->
                    getPopLightsFeatureStateUseCase.execute().map { popLightsSecured -> popLightsSecured || popLightsEnabled }
                }
                .subscribe({ isPopLightEnabled ->
                    _state.value = _state.value?.copy(isPopLightEnabled = isPopLightEnabled)
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    // Navigates to the call screen if a call is in progress, checked synchronously at the time of
    // the call.
    fun checkCallRunning() {
        if (isOnCallUseCase.execute()) {
            navigation.postValue(
                Destination.CallScreen()
            )
        }
    }

    // Shows the multi-account tooltip only while the stored flag says it was never opened and more
    // than one account is remembered. This method does not record the opening; the flag changes
    // only through setTooltipOpened.
    private fun showTooltipIfRequired() {
        disposable.add(
            wasTooltipOpenedOnce()
                .compose(applySchedulersSingle())
                .filter { wasOpened -> !wasOpened }
                .subscribe { _ ->
                    if (usersAmount > 1) {
                        _action.value = ShowMultiAccountsTooltipAction()
                    }
                })
    }

    // Routes typed text: a valid number starts the call, an all-digit invalid number shows the
    // incorrect-number error, and anything else only closes the keyboard. isNumeric is tested on
    // the raw trimmed text, so input with spaces or dashes that fails validate closes the keyboard
    // and shows no error.
    fun checkCall(text: String) {
        var formattedNumber = text.trim()
        val isNumeric = text.trim().matches(Regex("\\d+"))

        if (validate(formattedNumber)) {
            startCall(formattedNumber)
        } else if (isNumeric) {
            // The idling resource is decremented on this branch, where no call is started.
            EspressoIdlingResource.decrementWithMessage("invalid number")
            _action.value = SearchError(R.string.incorrect_number)
        } else {
            _action.value = CloseKeyboardAction()
        }
    }

    // Decides on the unformatted form of the number whether it may be dialled. An unformatted form
    // that is empty is accepted, and so is a number the ITRS rule lets through. After that,
    // digit-only numbers pass by length, and otherwise only the pop-lights code or a vanity number
    // passes. Example: 411 passes as three digits ending in 11; 5551234567 passes with 10 digits;
    // 12345 passes only through the ITRS, pop-lights or vanity rules.
    private fun validate(number: String): Boolean {
        var number = number
        number = number.trim()
        val isVanityNumber = NumberUtil.vanityNumber(number)
        val unFormatNumber = NumberUtil.unformatNumber(number)

        if (TextUtils.isEmpty(unFormatNumber)) {
          return true
        } else if(_state.value?.itrsCallGroupNumbers?.none { unFormatNumber == it.dialString } != true) {
          // Accepted when no ITRS call group is known or the number belongs to it
          return true
        } else if (TextUtils.isDigitsOnly(unFormatNumber)) {
          if(unFormatNumber.length == 3 && unFormatNumber.endsWith("11") && unFormatNumber != "011" && unFormatNumber != "111") {
              // 411, 511 etc and not "011" or "111"
              return true
          }
          // Lengths 10 to 16 inclusive count as full numbers. Example: 15551234567 has 11 digits
          // and passes.
          if (unFormatNumber.length in 10..16)
              return true
        }
        // 7675448 is the pop lights code handled in initCall
        return (unFormatNumber.contains("7675448")
                || (isVanityNumber))
    }



    fun startVRSCall() = debouncedStartVRSCallAction.invoke()

    // Dispatches a dial string. Fixed codes are handled first, an empty number means calling the
    // number from getVRSNumberUseCase, and anything else goes to performCall. startCall, the
    // debounced VRS action and the auto caller all call this, so a code from any of them takes the
    // same path.
    fun initCall(number: String) {
        when (number) {
            "52862473884647" -> {
                // Open app system settings
                navigation.postValue(Destination.AppSystemSettings)
                return
            }
            "34775295325226279" -> {
                return
            }
            "7675448" -> {
                turnPopLightFeatureIfNeeded()
                return
            }
            else ->
                if (TextUtils.isEmpty(number)) {
                    disposable.add(getVRSNumberUseCase.execute()
                        .compose(applySchedulersSingle())
                        .subscribe({ contactNumber ->
                            performCall(contactNumber)
                        }, { error -> error.printStackTrace() })
                    )
                } else {
                    performCall(number)
                }
        }
    }

    // Converts a vanity number to digits and strips formatting, then asks domain.requestItrs
    // whether the number is VRS. A VRS number goes through initVrsCall and its VCO checks, and any
    // other number starts a point-to-point call. If the lookup fails, a VRS call starts directly
    // through startCallActivity, without the VCO checks.
    private fun performCall(number: String) {
        val finalNumber = if (NumberUtil.vanityNumber(number))
            NumberUtil.convertVanityNumber(NumberUtil.removeFormatting(number))
        else
            number

        val unFormatNumber = NumberUtil.unformatNumber(finalNumber)
        Logger.i(TAG, "Trying to make call to a number: $unFormatNumber")

        disposable.add(getCurrentUserUseCase.execute(false)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .map { userEntity -> userEntity.id }
            .flatMap { userId -> domain.requestItrs(unFormatNumber) }
            .map { lookupResponse -> lookupResponse.isVrs }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFound ->
                if (isFound) {
                    initVrsCall(unFormatNumber)
                } else {
                    startCallActivity(unFormatNumber, false)
                }
            }, { error ->
                startCallActivity(unFormatNumber, true)
                error.printStackTrace()
            })
        )
    }

    // Flips the stored pop-lights state: it reads the state, writes the opposite, reads it back,
    // and reports enabled when the stored state is now true or any bulbs exist. A null stored
    // state counts as false through == true. Example: stored false and no bulbs writes true and
    // reports true; stored true and no bulbs writes false and reports false.
    private fun turnPopLightFeatureIfNeeded() {
        disposable.add(
            getBulbsUseCase.execute().map { bulbs ->
                bulbs.isNotEmpty()
            }.flatMap { hasPopLights ->
                getPopLightsFeatureStateUseCase.execute().map { popLightsState ->
                    popLightsState == true
                }.flatMap { isPopLightEnabled ->
                    changePopLightsFeatureStateUseCase.execute(
                        !isPopLightEnabled
                    ).toSingleDefault(!isPopLightEnabled)
                }.flatMap { _ ->
                    getPopLightsFeatureStateUseCase.execute()
                }.flatMap { popLightsState ->
                    Single.just(popLightsState == true || hasPopLights)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ popLightStateEnabled ->
                    _action.value = ShowPopLightsIfNeededAction(popLightStateEnabled)
                    // State gets the same value as the action, so the menu shows the flipped flag
                    // without waiting for showPopLightFeatureState.
                    _state.value = _state.value?.copy(isPopLightEnabled = popLightStateEnabled)
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    // Checks VCO settings before a VRS call. For vcoType 2 with a vcoNumber that fails
    // is10DNumberValidForRetail, the call goes ahead only when the first contact found for the
    // number has vcoPreference Off; otherwise the two-line VCO toast is shown. Any other vcoType,
    // or a valid vcoNumber, starts the VRS call directly.
    private fun initVrsCall(finalNumber: String) {
        disposable.add(
            getCurrentUserUseCase.execute()
                .compose(applySchedulersObservable())
                .firstOrError()
                .flatMap { userEntity ->
                    domain.findContact(userEntity, finalNumber)
                        .map { Pair(userEntity, it) }
                }
                .compose(applySchedulersSingle())
                .subscribe({ pair ->
                    val user = pair.first
                    val contacts = pair.second
                    if (user.userSettings!!.vcoType == 2 && !is10DNumberValidForRetail(user.userSettings?.vcoNumber ?: "")) {
                        // Only the first contact is checked. An empty list or a blank preference
                        // falls through to the toast.
                        if (contacts.isNotEmpty() && !TextUtils.isEmpty(contacts[0].vcoPreference)) {
                            if (contacts[0].vcoPreference == "Off") {
                                startCallActivity(finalNumber, true)
                                return@subscribe
                            }
                        }
                        _action.value = ShowToastAction(R.string.invalid_two_line_vco)
                    } else {
                        startCallActivity(finalNumber, true)
                    }
                },
                    { error ->
                        error.printStackTrace()
                    })
        )
    }

    // Builds the outgoing CallInfo from domain.callHandle and the unformatted number, copies the
    // user's VCO, announceVRS and interpreter-language settings into CallOptions, sets VRS or P2P
    // and navigates to the call screen. A user without settings gets no navigation, because
    // everything from the options on runs inside userSettings?.run.
    private fun startCallActivity(number: String, isVrs: Boolean) {
        disposable.add(getCurrentUserUseCase.execute(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                val callInfo = CallInfo(
                    domain.callHandle,
                    CallDirection.Outgoing,
                    NumberUtil.unformatNumber(number)
                )

                callInfo.destinationUserId = user.id
                val options = CallOptions()
                user.userSettings?.run {
                    options.vcoType = vcoType
                    options.vcoExt = vcoExt
                    options.vcoNumber = vcoNumber
                    options.isAnnounceRelay = announceVRS
                    // A blank viLanguage falls back to English.
                    options.setVILanguage(
                        if (TextUtils.isEmpty(viLanguage)) "English" else viLanguage
                    )
                    callInfo.callOptions = options
                    callInfo.callType = if (isVrs) CallType.VRS else CallType.P2P
                    val bundle = Bundle()
                    bundle.putParcelable("CallInfoExtras.CALL_INFO", callInfo)
                    navigation.postValue(Destination.CallScreen(callInfo))
                }
            }, { error ->
                error.printStackTrace()
            }))

    }

    // Starts a call from a ready CallInfo with no validation, ITRS lookup or VCO check.
    fun startCall(callInfo: CallInfo) {
        navigation.postValue(Destination.CallScreen(callInfo))
    }

    // Takes Utils.getDigitCountFromString as the digit count. It accepts 11 to 17 digits when the
    // text starts with 1-, and otherwise 10 to 16 digits. Example: 1-800-555-0100 has 11 digits
    // and the prefix, so it passes; 8005550100 has 10 and passes; 555-0100 has 7 and fails. An
    // empty string fails before any character is read.
    private fun is10DNumberValidForRetail(number: String): Boolean {
        val length = number.length
        if (length == 0)
            return false

        val count = Utils.getDigitCountFromString(number)
        return if (number[0] == '1' && number[1] == '-')
            count in 11..17
        else
            10 <= count && count < 17
    }

    // For each current-user emission, requests that user's location so that LocationUtil holds it.
    fun loadCurrentUser() {
        disposable.add(getCurrentUserUseCase.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mUserEntity ->
                requestLocation(mUserEntity)
            }, { error ->
                error.printStackTrace()
            }))
    }

    // Applies MainViewModelResetUnreadCounterUpdate to the current user's settings, then marks all
    // calls read for the user that the update returns.
    fun resetUnreadCounter() {
        disposable.add(changeCurrentUserSettingsUseCase.execute(MainViewModelResetUnreadCounterUpdate)
            .flatMapCompletable { domain.markAllCallsAsRead(it.id) }
            .observeOn(Schedulers.io())
            .subscribe({ }, { error ->
                error.printStackTrace()
            })
        )
    }

    // Keeps missedCallsCount and unreadMailCount in state from two domain streams keyed by the
    // current user's id. LATEST backpressure keeps only the newest user when user emissions come
    // faster than they are consumed.
    fun loadMissedCallsAndMails() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { user -> domain.getMissedCalls(user.id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ number ->
                    _state.value = _state.value?.copy(missedCallsCount = number)
                }, { error ->
                    error.printStackTrace()
                })
        )

        disposable.add(
            getCurrentUserUseCase.execute()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { user -> domain.getUnreadMail(user.id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ number ->
                    _state.value = _state.value?.copy(unreadMailCount = number)
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    // Fetches the user's location on io and stores it in LocationUtil.getInstance(). The result
    // never reaches state, so no switch to the main thread is needed.
    private fun requestLocation(userEntity: UserEntity) {
        disposable.add(
            getUserLocationUseCase.execute(userEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ userWithLocation ->
                    // onSuccess: smart search looks for places around it
                    LocationUtil.getInstance().setLocation(userWithLocation)
                    Logger.i(TAG, "Location request Success!!")
                }, { t ->
                    // onError
                    t.printStackTrace()
                })
        )
    }

    // Stops the auto caller directly; initAutoCaller is the path that starts it.
    fun stopAutoCaller() {
        mAutoCaller.stop()
    }

    // When the network connects, pulls the current user's call history; when it disconnects,
    // completes without doing anything.
    fun networkChanged(isConnected: Boolean) {
        disposable.add(getCurrentUserUseCase.execute(true)
            .firstOrError()
            .flatMapCompletable { userEntity ->
                if (isConnected) {
                    domain.pullCallHistory(userEntity)
                } else Completable.complete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { error ->
                error.printStackTrace()
            })
        )
    }

    // Initialises the auto caller only if its current state is Uninitialized; in any other state
    // the chain ends in the error callback. It then waits for the first list of registration
    // states whose entry for the user's first 10-digit number is RegistrationOk. If no entry has
    // that username, first throws and the chain errors. Numbers from the auto caller are dialled
    // through initCall.
    fun initAutoCaller() {
        disposable.add(mAutoCaller.state.firstOrError()
            .filter { it == AutoCaller.State.AutoCallerState.Uninitialized }
            .flatMapObservable { getCurrentUserUseCase.execute(true) }
            .firstOrError()
            .flatMap { user ->
                sipRegistrationManager.getSIPRegistrationStates()
                    .map { sipRegStates ->
                        sipRegStates.first { sipRegState -> sipRegState.username == user.tenDigitNumbers[0].number }
                    }.filter { sipRegState -> sipRegState.event == RegistrationEvent.RegistrationOk }
                    .firstOrError()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mAutoCaller.init { number ->
                    initCall(number)
                }
            }, { error ->
                error.printStackTrace()
            }))
    }

    // Builds a VRS call to 911 with the default options for the current user, passing true to
    // getDefaultCallOptionsUseCase. It navigates straight to the call screen and skips validate,
    // the ITRS lookup and the VCO checks.
    fun call911() {
        disposable.add(getCurrentUserUseCase.execute(true)
            .flatMap { user ->
                getDefaultCallOptionsUseCase.execute(user, true)
                    .map { options -> user to options }
            }
            .map { (user, options) ->
                CallInfo(0, CallDirection.Outgoing, "911").apply {
                    destinationUserId = user.id
                    callOptions = options
                    callType = CallType.VRS
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callInfo ->
                navigation.postValue(Destination.CallScreen(callInfo))
            }, { error -> error.printStackTrace() }))
    }

    // Delegates to domain; showTooltipIfRequired reads this flag.
    fun wasTooltipOpenedOnce(): Single<Boolean> {
        return domain.wasTooltipOpenedOnce()
    }

    // Returns the Completable from domain; this is the only method here that changes the tooltip
    // flag.
    fun setTooltipOpened(value: Boolean): Completable {
        return domain.setTooltipOpened(value)
    }

    fun exitApp() {
        navigation.postValue(Destination.ExitApp)
    }

    // Stops both number-tracking subscriptions; trackCurrentUserNumber and init, through
    // trackNumberToRestartSDK, start them again.
    fun unsubscribeTrack10DNumbers() {
        trackUser10DNumberChangesDisposable?.dispose()
        trackUser10DNumberDisposable?.dispose()
    }

    // Uses setValue, so this method and setCallNextFocusId must be called on the main thread.
    fun setSearchNextFocusId(downID: Int, leftID: Int, rightID: Int) {
        _action.value = SearchFocusNext(downID, leftID, rightID)
    }

    fun setCallNextFocusId(downID: Int, leftID: Int, rightID: Int) {
        _action.value = CallFocusNext(downID, leftID, rightID)
    }

    // Posts a SearchError built with default arguments before dialling, then passes the number
    // through initCall.
    fun startCall(number: String) {
        _action.postValue(SearchError())
        initCall(number)
    }

    // This method and the ones below only forward UI requests as actions through postValue, so
    // they may be called from any thread; the observer of action carries them out.
    fun checkContacts() {
        _action.postValue(CheckContacts)
    }

    fun attachAccountList() {
        _action.postValue(AttachAccountList)
    }

    fun closeDrawer() {
        _action.postValue(CloseDrawer)
    }

    fun openAccountsListDrawer() {
        _action.postValue(OpenAccountsListDrawer)
    }

    fun hidePopDropdown() {
        _action.postValue(HidePopDropdown)
    }

    fun openPopSettings() {
        _action.postValue(OpenPopSettings)
    }

    fun requestFocusOnPopBtn() {
        _action.postValue(RequestFocusOnPopBtn)
    }

    fun focusToMail() {
        _action.postValue(FocusToMail)
    }

    fun openPurpleMailGreetingSettings() {
        _action.postValue(OpenPurpleMailGreetingSettings)
    }

    fun selectedAddNewContact() {
        _action.postValue(SelectedAddNewContact)
    }

    fun addNewSuppressContactSelected(contact: ContactItem) {
        _action.postValue(AddNewSuppressContactSelected(contact))
    }

    fun showPurpleMail() {
        _action.postValue(ShowPurpleMail)
    }

    fun showCallHistory() {
        _action.postValue(ShowCallHistory)
    }

    fun showVideoMail(message: PurpleMailItem) {
        _action.postValue(ShowVideoMail(message))
    }

    fun editContact(contactLocalId: Long) {
        _action.postValue(EditContact(contactLocalId))
    }

    fun addToExistingContact(id: Long, contact: ContactItem) {
        _action.postValue(AddToExistingContact(id, contact))
    }

    // These navigation shortcuts use setValue, so they need the main thread.
    fun goToAccountList() = navigation.setValue(Destination.AccountListScreen)
    fun goToLogin(accountName: String?) =
        navigation.setValue(Destination.LoginScreen(accountName = accountName))

    // Resets state to a fresh State before the main screen reloads. Subscriptions that are already
    // running fill their fields again only when they next emit.
    fun reloadMain() {
        _state.value = State()
        navigation.setValue(Destination.MainScreen)
    }

    // Sends the same destination that checkSipUnauthorized sends, but without the account list
    // first.
    fun showCredentialsChangedExternally(
        accountName: String,
        userServerID: Long
    ) {
        navigation.setValue(
            Destination.CredentialsChangedExternally(
                accountName = accountName,
                userServerID = userServerID
            )
        )
    }

    // Posts a copy of the current value with the new selection; the !! relies on the seeded state.
    fun mainMenuItemSelected(selectedItemId: Int) {
        _state.postValue(
            _state.value!!.copy(
                selectedItemId = selectedItemId
            )
        )
    }
}
