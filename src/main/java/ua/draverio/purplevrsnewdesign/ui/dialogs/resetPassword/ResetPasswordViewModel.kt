/*
 * Drives the reset-password dialog: the typed username is length-checked, then either a reset web
 * link is emitted or a forgot-password request runs on the io scheduler with its result handled on
 * the main thread. Every outcome reaches the view only as an Action posted to the action LiveData,
 * and the request subscription goes into the inherited disposable container.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.BaseNetModel
import us.dorvobex.core.network.model.request.GetUserRequest

class ResetPasswordViewModel @Inject constructor(
    val environmentRepository: IEnvironmentRepository,
    val networkManager: INetworkManager,
    val generalConfig: GeneralConfig
) : BaseViewModel() {

    val action = MutableLiveData<Action>()

    fun submitNewPassword(trim: String) {
        if (validateUsername(trim)) {
            action.value = HideError()
            // Platform name "Z5" skips the network call and only emits the reset web link; every
            // other platform sends the request.
            if (generalConfig.platformName == "Z5") {
                action.value = RedirectToForgotURL(getForgotPassURL())
            } else {
                action.value = ShowProgressDialog()
                sendForgotPasswordRequest(trim)
            }
        } else {
            action.value = ShowError(R.string.enter_valid_username)
        }
    }

    fun onKey(v: View, keyCode: Int, event: KeyEvent, text: String): Boolean {
        // Only key-down is handled, so the matching key-up returns false and falls through to
        // default handling.
        if (event.action == KeyEvent.ACTION_DOWN)
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (v.id == R.id.resetpassworddialog_back_tv) {
                        action.value = Dismiss()
                        return true
                    }
                    // Trims every character at or below space, including control characters; for
                    // example "  user01 \n" becomes "user01".
                    submitNewPassword(text.trim { it <= ' ' })
                    return true
                }
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                    action.value = Dismiss()
                    return true
                }
                else -> return false
            }
        else
            return false
    }

    private fun sendForgotPasswordRequest(newPassword: String) {
        val disposable = forgetPassword(newPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the dialog closes two seconds after the message; if resultMessage is
                // null, the template yields the text "null".
                action.value = ShowResultMessage("${it.resultMessage}")
                delayDismiss()
            }, {
                // Any failure, whatever its cause, hides the progress dialog and shows the
                // invalid-name error.
                action.value = HideProgressDialog()
                action.value = ShowError(R.string.invalid_name)
            })
        this.disposable.add(disposable)
    }

    private fun delayDismiss() {
        Single.timer(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action.value = Dismiss()
            }, {})
    }

    /**
     * Chooses the production page when the current server name contains the case-sensitive
     * substring "prod", otherwise the staging page.
     */
    fun getForgotPassURL() = if (environmentRepository.getCurrentEnvironment().pwsServer.contains("prod"))
        "https://my.vrs-service.example/my/password_resets/new" else "https://web.staging.vrs-service.example/my/password_resets/new"

    fun forgetPassword(username: String): Single<BaseNetModel> {
        // Returns the Single without subscribing; the caller picks the threads.
        return networkManager.userApi.forgotPassword(
            GetUserRequest().apply {
                this.username = username
                companyName = "ZVRS"
            })
    }

    fun validateUsername(trim: String): Boolean {
        val length = trim.length
        // Accepts 5 to 15 characters inclusive: "abcd" (4) fails, 15 characters pass, 16 fail.
        return length in 5..15
    }
}
