/*
 * Backs the account settings screen. It loads the first active user's notification and CPNI
 * choices, plus the CPNI agreement text, into an immutable state object. It writes each toggle to
 * the local user settings and then to the user update use case, and it removes or logs out the
 * current user. Screen data goes through a LiveData of AccountSettingsState that each update
 * replaces with a copy, and navigation and progress signals go through a separate SingleLiveEvent.
 * The state keeps its defaults until init() is called, and every Rx chain is added to the base
 * class's disposable container.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetAgreementsUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.UnregisterPushNotificationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersCompletable
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.Logger

/**
 * updateUserUseCase and userRepository are internal rather than private, so other code in the same
 * module can reach them.
 */
class AccountSettingsViewModel @Inject constructor(
    private val appContext: Context,
    private val getUserListUseCase: GetUserListUseCase,
    private val getAgreementsUseCase: GetAgreementsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val updateUserUseCase: UpdateUserUseCase,
    private val getLanguageUseCase: GetLanguageUseCase,
    private val unregisterPushNotificationsUseCase: UnregisterPushNotificationsUseCase,
    private val sipRegistrationManager: ISIPRegistrationManager,
    internal val userRepository: IUserRepository
) : BaseViewModel() {
    companion object {
        const val TAG = "AccountSettingsVM"
    }

    /**
     * Only the view model writes the mutable state; the screen reads the read-only view below.
     */
    private val _state = MutableLiveData<AccountSettingsState>()
    val state: LiveData<AccountSettingsState> = _state

    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action> = _actions

    /**
     * Seeding a default state here lets every later update use _state.value!! and copy only the
     * fields it changes.
     */
    init {
        _state.value = AccountSettingsState()
    }

    fun init() {
        // Picks the first active user in list order, so for [A inactive, B active, C active] it
        // shows B. An error becomes an empty list, and an empty or all-inactive list is filtered
        // out, so in those cases the state is not updated and nothing is logged.
        disposable.add(
            getUserListUseCase.execute()
                .onErrorReturnItem(emptyList())
                .map { it.filter { user -> user.isActive } }
                .filter { it.isNotEmpty() }
                .map { it[0] }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    Logger.i(TAG, "init observe user: changed")
                    // The email falls back to an empty string. userSettings must be non-null, or
                    // the !! throws and the error handler runs instead.
                    _state.value = _state.value!!.copy(
                        email = user.emailAddress ?: "",
                        emailNotificationsVideoMails = user.userSettings!!.notifyVideoEmail,
                        notifyIncomingCall = user.userSettings!!.notifyCall,
                        cpni = user.userSettings!!.cpniOptIn
                    )
                }, { ex ->
                    Logger.e(TAG, "init observe user: error", ex)
                })
        )

        // Resolves the current language code first, then takes only the first agreements emission
        // for that code and keeps its cpni text.
        disposable.add(
            getLanguageUseCase.execute()
                .flatMap { code ->
                    getAgreementsUseCase.execute(code).firstOrError()
                }
                .map { it.cpni }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cpni ->
                    Logger.i(TAG, "init get agreements")
                    // Only cpniText is replaced, so the user fields set by the other chain are
                    // kept; the two chains run independently and may finish in either order.
                    _state.value = _state.value!!.copy(
                        cpniText = cpni
                    )
                }, { ex ->
                    Logger.e(TAG, "init observe user: error", ex)
                })
        )
    }


    /**
     * Takes one snapshot of the current user and changes its settings object in place on the io
     * thread. It saves the settings locally and sends the update request only after that save
     * completes. ignoreElements drops the request's result, so the chain ends as plain success or
     * failure, and the state is not updated either way.
     */
    fun saveNotifyIncomingCall(notifyCall: Boolean) {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.notifyCall = notifyCall

                    // The notify address follows the toggle: on copies the user's email (empty if
                    // null), off clears it, and the same value goes to both the local settings and
                    // the request.
                    var email = ""
                    if (notifyCall) {
                        email = user.emailAddress ?: ""
                    }
                    user.userSettings!!.notifyEmailAddress = email

                    userRepository.updateUserSettings(user.userSettings!!).andThen(
                        updateUserUseCase.execute(
                            UpdateUserUseCase.Request.Builder(user.guid!!)
                                .notifyCall(notifyCall)
                                .notifyEmailAddress(email)
                                .build()
                        )
                    ).ignoreElements()
                }
                .compose(applySchedulersCompletable())
                .subscribe({
                    Logger.e(
                        TAG,
                        "saveNotifyIncomingCall notifyCall: $notifyCall success"
                    )
                }, { throwable ->
                    Logger.e(
                        TAG,
                        "saveNotifyIncomingCall notifyCall: $notifyCall error", throwable
                    )
                })
        )
    }

    /**
     * Same save order as saveNotifyIncomingCall, but only the video email flag is set, both
     * locally and in the request.
     */
    fun saveNotifyVideoEmail(notifyVideoEmail: Boolean) {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.notifyVideoEmail = notifyVideoEmail

                    userRepository.updateUserSettings(user.userSettings!!).andThen(
                        updateUserUseCase.execute(
                            UpdateUserUseCase.Request.Builder(user.guid!!)
                                .notifyVideoEmail(notifyVideoEmail)
                                .build()
                        )
                    ).ignoreElements()
                }
                .compose(applySchedulersCompletable())
                .subscribe({
                    Logger.e(
                        TAG,
                        "saveNotifyVideoEmail notifyVideoEmail: $notifyVideoEmail success"
                    )
                }, { throwable ->
                    Logger.e(
                        TAG,
                        "saveNotifyVideoEmail notifyVideoEmail: $notifyVideoEmail error",
                        throwable
                    )
                })
        )
    }

    /**
     * Same save order again, for the CPNI opt-in flag only.
     */
    fun saveCpni(cpniState: Boolean) {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    user.userSettings!!.cpniOptIn = cpniState

                    userRepository.updateUserSettings(user.userSettings!!).andThen(
                        updateUserUseCase.execute(
                            UpdateUserUseCase.Request.Builder(user.guid!!)
                                .cpniOptIn(cpniState)
                                .build()
                        )
                    ).ignoreElements()
                }
                .compose(applySchedulersCompletable())
                .subscribe({
                    Logger.e(TAG, "saveCpni cpniState: $cpniState success")
                }, { throwable ->
                    Logger.e(TAG, "saveCpni cpniState: $cpniState error", throwable)
                })
        )
    }

    /**
     * Steps run in strict order: unregister push, unregister SIP, delete the local row, then
     * activate another user. A push failure is absorbed by passing the user on unchanged, so
     * removal continues. A failure in any later step skips the remaining steps, and both outcomes
     * end by navigating to the account list.
     */
    fun removeUserFromDeviceList() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                // unregister push notifications
                .observeOn(Schedulers.io())
                .flatMap { user ->
                    unregisterPushNotificationsUseCase.execute(
                        UnregisterPushNotificationsUseCase.Params("ZvrsTVPlayAndroidFCM", user)
                    ).firstOrError()
                        .map { user }
                        .onErrorReturnItem(user)
                }
                // unregister sip account
                .observeOn(Schedulers.io())
                .flatMap { user ->
                    Single.defer {
                        // fromCallable inside defer runs the SIP unregister call at subscription
                        // time on the io thread. The user needs a first ten-digit number whose
                        // number is non-null; otherwise the Single fails and the later steps are
                        // skipped.
                        Single.fromCallable {
                            sipRegistrationManager.performUnregistering(
                                user.tenDigitNumbers[0].number!!
                            )
                            user
                        }
                    }
                }
                // delete from users table
                .flatMap { user ->
                    userRepository.removeUser(user).toSingleDefault(user)
                }
                .observeOn(Schedulers.io())
                // activate first not deleted user
                .flatMap { user -> selectNextActiveUser(user) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // postValue queues the value for the main thread, so it works whichever thread
                    // calls this method.
                    _actions.postValue(ShowProgress())
                }
                .doFinally {
                    // doFinally runs after success, error or disposal. Because this value is
                    // posted, it reaches observers after the values set directly in the handlers
                    // below.
                    _actions.postValue(HideProgress())
                }
                .subscribe({
                    // The Boolean from selectNextActiveUser is not used; both handlers navigate to
                    // the account list whether or not another user was activated.
                    Logger.i(TAG, "removeUserFromDeviceList success!!!")
                    _actions.value = HideProgress()
                    _actions.value = GoToAccountList()
                }, { throwable ->
                    Logger.e(TAG, "removeUserFromDeviceList error", throwable)
                    _actions.value = HideProgress()
                    _actions.value = GoToAccountList()
                })

        )
    }

    /**
     * Uses the same unregister steps as removeUserFromDeviceList, but no other user is activated
     * and no progress actions are sent. The idling counter goes up before the chain and down in
     * doFinally, so tests wait for the whole logout, including a failed one.
     */
    fun logout() {
        EspressoIdlingResource.increment()

        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                // unregister push notifications
                .observeOn(Schedulers.io())
                .flatMap { user ->
                    unregisterPushNotificationsUseCase.execute(
                        UnregisterPushNotificationsUseCase.Params("ZvrsTVPlayAndroidFCM", user)
                    ).firstOrError()
                        .map { user }
                        .onErrorReturnItem(user)
                }
                //unregister sip account
                .observeOn(Schedulers.io())
                .flatMap { user ->
                    Single.defer {
                        Single.fromCallable {
                            sipRegistrationManager.performUnregistering(
                                user.tenDigitNumbers[0].number!!
                            )
                            user
                        }
                    }
                }
                // delete from users table or set as inactive
                .observeOn(Schedulers.io())
                .flatMapCompletable { user ->
                    if (user.rememberMe) {
                        // A rememberMe user keeps its row, marked inactive and deleted;
                        // selectNextActiveUser skips such rows. Any other user's row is deleted.
                        user.isActive = false
                        user.isDeleted = true
                        userRepository.updateUser(user)
                    } else {
                        userRepository.removeUser(user)
                    }
                }
                .doFinally {
                    EspressoIdlingResource.decrement()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Navigation happens only on success; an error is just printed and the screen
                    // stays where it is.
                    _actions.postValue(GoToAccountList())
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * Reads the user list once, using an empty list if the source completes without emitting. It
     * activates the first user that is not deleted, has a guid and has a different id from the
     * removed one, and returns true after saving that user or false if none qualifies. Example:
     * with [id 3 removed, id 5 deleted, id 7 with a guid] and id 3 removed, it picks id 7.
     */
    private fun selectNextActiveUser(previousUser: UserEntity): Single<Boolean> {
        return getUserListUseCase
            .execute()
            .first(arrayListOf())
            .flatMap { users ->
                val nextUser = users.firstOrNull { !it.isDeleted && it.guid != null && it.id != previousUser.id }
                if (nextUser != null) {
                    nextUser.isActive = true
                    userRepository.updateUser(nextUser).toSingleDefault(true)
                } else {
                    Single.just(false)
                }
            }
    }

    /**
     * Defaults match the state seeded in the init block; the fields fill in as the two init chains
     * complete.
     */
    data class AccountSettingsState(
        val email: String = "",
        val emailNotificationsVideoMails: Boolean = false,
        val notifyIncomingCall: Boolean = false,
        val cpni: Boolean = false,
        val cpniText: String = ""
    )

    /**
     * Open so the three actions can extend it; observers tell them apart by their type.
     */
    open class Action
    class GoToAccountList : Action()
    class ShowProgress : Action()
    class HideProgress : Action()
}
