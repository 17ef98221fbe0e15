/*
 * Validates a new password, then changes it on the server and waits for SIP registration to
 * recover, reporting each stage through the `action` LiveData. `savePassword` runs one Rx chain in
 * a fixed order. It sets the changing-password flag, updates the user, sends the password-changed
 * email request and refreshes the SIP password. It then waits for registration to fail and
 * afterwards to come back OK, and clears the flag. `waitSipConnectionState`, `refreshSipPassword`
 * and `getSipState` are the helper stages of that chain. The flag is cleared on both the success
 * and error paths, and the subscription is held in the inherited `disposable`.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import org.joda.time.IllegalInstantException
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipPasswordUseCase
import ua.draverio.purplevrsnewdesign.usecase.RefreshSipRegistrationsUseCase
import ua.draverio.purplevrsnewdesign.usecase.SetInChangingPasswordUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.UpdarePasswordRequest
import us.dorvobex.core.util.Logger

class ChangePasswordSettingsViewModel @Inject constructor(
        val gson: Gson,
        val networkManager: INetworkManager,
        val updateUserUseCase: UpdateUserUseCase,
        val getCurrentUserUseCase: GetCurrentUserUseCase,
        val performSIPRegistrationUseCase: PerformSIPRegistrationUseCase,
        val refreshSipPasswordUseCase: RefreshSipPasswordUseCase,
        val setInChangingPasswordUseCase: SetInChangingPasswordUseCase,
        val observeSIPRegistrationStateUseCase: ObserveSIPRegistrationStateUseCase,
        val refreshSipRegistrationsUseCase: RefreshSipRegistrationsUseCase
) : BaseViewModel() {
    companion object {
        /**
         * Timeouts in seconds for `waitSipConnectionState`: up to 10 s for the old registration to
         * fail, then up to 30 s for the new one to succeed.
         */
        const val WAIT_FOR_FAIL_TIMEOUT = 10L
        const val WAIT_FOR_OK_TIMEOUT = 30L
        const val TAG = "ChangePasswordSettingsViewModel"
    }

    /**
     * Written from the validation branches and the subscribe callbacks, which run on the main
     * thread because the chain observes on `AndroidSchedulers.mainThread()`; `savePassword` must
     * therefore be called on the main thread too.
     */
    val action = MutableLiveData<Action>()

    /**
     * Checks run in order (empty, mismatch, rules), and the first failure posts its `Error` and
     * returns before any flag, idling resource or network call is touched.
     */
    fun savePassword(password: String, confirmation: String) {
        if (TextUtils.isEmpty(password)) {
            action.value = Error(R.string.passwords_shouldnt_be_blank)
            return
        }
        if (password != confirmation) {
            action.value = Error(R.string.passwords_dont_match)
            return
        }
        // For example, "abc12" passes (5 chars, a letter, a digit), while "abcdef" fails because
        // it has no digit.
        if (!validatePassword(password)) {
            action.value = Error(R.string.password_should_follow_specific_rules)
            return
        }
        // The idling-resource counter incremented here is decremented once in the
        // `doAfterTerminate` below, when the SIP wait stage ends.
        action.value = Progress()
        EspressoIdlingResource.incrementWithMessage("Change Password")
        // The user is fetched twice: first for the guid to update, then again after the update so
        // the email request uses the current user. A null guid throws at `!!` and ends in the
        // error callback.
        disposable.add(setInChangingPasswordUseCase.execute(true)
                .doOnComplete { Logger.i(TAG, "${Thread.currentThread().name} setInChangingPasswordUseCase TRUE") }
                .andThen(getCurrentUserUseCase.execute(false).firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()))
                .doOnSuccess { Logger.i(TAG, "${Thread.currentThread().name} getCurrentUserUseCase") }
                .flatMap { user ->
                    updateUserUseCase.execute(UpdateUserUseCase.Request.Builder(user.guid!!)
                            .password(password)
                            .build(), false).firstOrError()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                }
                .doOnSuccess { Logger.i(TAG, "${Thread.currentThread().name} updateUserUseCase") }
                .flatMap { getCurrentUserUseCase.execute(false).firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()) }
                .flatMap { user ->
                    networkManager.userApi
                            .emailPasswordChanged(gson.toJson(UpdarePasswordRequest(user.guid, password)))
                            .firstOrError()
                            .map { user }
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                }
                .doOnSuccess { Logger.i(TAG, "${Thread.currentThread().name} emailPasswordChanged") }
                .ignoreElement()
                .andThen(refreshSipPassword())
                .doOnComplete { Logger.i(TAG, "${Thread.currentThread().name} refreshSipPassword") }
                .andThen(waitSipConnectionState(WAIT_FOR_FAIL_TIMEOUT, RegistrationEvent.RegistrationFailed))
                .doOnComplete { Logger.i(TAG, "${Thread.currentThread().name} now we need refresh and wait until SIP will be restored") }
                .andThen(waitSipConnectionState(WAIT_FOR_OK_TIMEOUT, RegistrationEvent.RegistrationOk))
                .doAfterTerminate {
                    // Runs when the two wait stages complete or error. Because timeouts inside
                    // them become completion, it is reached even if SIP never reaches the expected
                    // state.
                    EspressoIdlingResource.decrementWithMessage("After Change Password")
                }
                .andThen(setInChangingPasswordUseCase.execute(false))
                .doOnComplete { Logger.i(TAG, "${Thread.currentThread().name} setInChangingPasswordUseCase FALSE") }
                .onErrorResumeNext { setInChangingPasswordUseCase.execute(false)
                        .doOnComplete { Logger.i(TAG, "${Thread.currentThread().name} onErrorResumeNext but we setInChangingPasswordUseCase FALSE") }
                        .andThen(Completable.error(it)) }
                // send real sip state
                .andThen(getSipState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { Logger.i(TAG, "${Thread.currentThread().name} Finish reset password sip state: $it")
                            // The final state is read fresh, not taken from the wait stages. Only
                            // `RegistrationOk` counts as success; any other state, including
                            // `RegistrationRemoved` when no matching registration exists, is
                            // reported as inconsistent.
                            if (it == RegistrationEvent.RegistrationOk) {
                                action.value = Success()
                            } else {
                                action.value = InconsistentSIPError()
                            } },
                        {
                            // Every error that reaches here is shown with the same email_not_sent
                            // message, including failures of the user update or the SIP refresh.
                            Logger.e(TAG, "${Thread.currentThread().name} Error!!!", it)
                            action.value = Error(R.string.email_not_sent)
                        }
                )
        )
    }

    /**
     * Each attempt refreshes registrations, waits 1 s and reads the state. A non-matching state
     * becomes an `IllegalInstantException`, and `retry` resubscribes the whole attempt, refresh
     * included. The timeout bounds all attempts together, so a 10 s limit allows at most about ten
     * 1-second-delayed tries.
     */
    private fun waitSipConnectionState(timeoutSeconds: Long, requiredSipState: RegistrationEvent): Completable {
        return refreshSipRegistrationsUseCase.execute()
                .doOnComplete { Logger.i(TAG, "${Thread.currentThread().name} refreshSipRegistrationsUseCase") }
                // give it a time to establish registration
                .delay(1, TimeUnit.SECONDS)
                .andThen(getSipState())
                .doOnSuccess { Logger.i(TAG, "${Thread.currentThread().name} getSipState: $it") }
                .filter { it == requiredSipState }
                // retry if we get wrong event
                .switchIfEmpty(Single.error<RegistrationEvent>(IllegalInstantException("")))
                .retry { it is IllegalInstantException}
                .timeout(timeoutSeconds, TimeUnit.SECONDS)
                .ignoreElement()
                .onErrorComplete {
                    // The predicate turns only a `TimeoutException` into completion, so the
                    // password flow continues. Any other error, such as a failed refresh, still
                    // propagates.
                    Logger.i(TAG, "${Thread.currentThread().name} waitSipConnectionState onErrorComplete: $it")
                    it is TimeoutException
                }
    }

    /**
     * `defer` postpones the user lookup until subscription, so it runs after the password update
     * rather than when `savePassword` assembles the chain.
     */
    private fun refreshSipPassword(): Completable {
        return Completable.defer {
            getCurrentUserUseCase.execute().firstOrError()
                    .observeOn(Schedulers.io())
                    .flatMapCompletable { refreshSipPasswordUseCase.execute(it) }
                    .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Takes the first emission of both the user and the registration list and matches
     * registrations by the user's first ten-digit number. Entries with an empty username are
     * dropped first, so a user with no numbers never matches and gets `RegistrationRemoved`.
     */
    private fun getSipState(): Single<RegistrationEvent> {
        return getCurrentUserUseCase.execute().firstOrError()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap { user -> observeSIPRegistrationStateUseCase.execute()
                        .firstOrError()
                        // keep only states that have a username
                        .map { it.filter { !it.username.isEmpty() } }
                        .map {
                            val number = if (user.tenDigitNumbers.isNotEmpty()) user.tenDigitNumbers[0].number!! else ""
                            val state = it.find { it.username == number }
                            return@map state?.event ?: RegistrationEvent.RegistrationRemoved
                        }}
    }

    private fun validatePassword(password: String) : Boolean {
        // Both bounds are inclusive: lengths 5 and 15 pass, lengths 4 and 16 fail.
        return password.length in 5..15 && hasLetter(password) && hasDigit(password)
    }

    /**
     * Returns on the first letter found. `Character.isLetter` accepts letters from any script, not
     * only A–Z.
     */
    private fun hasLetter(s: String): Boolean {
        s.toCharArray().forEach {
            if (Character.isLetter(it)) return true
        }
        return false
    }

    /**
     * Returns on the first digit found. `Character.isDigit` accepts Unicode decimal digits, not
     * only 0–9.
     */
    private fun hasDigit(s: String): Boolean {
        s.toCharArray().forEach {
            if (Character.isDigit(it)) return true
        }
        return false
    }
}
