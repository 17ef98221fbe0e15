/*
 * Validates an e-mail address, sends it to the server as an update of the current user, saves the
 * changed user through the repository once the server accepts it, and reports the outcome on
 * action. Everything runs as one RxJava chain on the io scheduler, with results delivered on the
 * main thread.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.exceptions.ValidationException
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase

import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.util.Utils

class ChangeEmailViewModel @Inject constructor(
    var updateUserUseCase: UpdateUserUseCase,
    var getCurrentUserUseCase: GetCurrentUserUseCase,
    var userRepository: IUserRepository
) : BaseViewModel() {

    /**
     * Receives a Success or an ErrorAction, or null when a failure carries no message.
     */
    val action = MutableLiveData<Action>()

    fun checkEmail(email: String) {
        // Invalid input never reaches the network: filter yields an empty Maybe, which
        // switchIfEmpty replaces with a ValidationException.
        disposable.add(
            Single.just(email)
                .filter { validate(it) }
                .switchIfEmpty(Single.error(ValidationException(R.string.invalid_email)))
                .flatMap {
                    // Only the first user emitted is used; if none arrives, firstOrError fails the
                    // chain.
                    getCurrentUserUseCase.execute(false).firstOrError()
                }
                .flatMap { user ->
                    user.emailAddress = email
                    updateUserUseCase
                        .execute(
                            UpdateUserUseCase.Request.Builder(user.guid!!)
                                .emailAddress(email)
                                .build(),
                            false
                        )
                        .flatMap { response ->
                            if (response.status == UpdateUserUseCase.State.Result.Status.ERROR) {
                                // An ERROR reply becomes a stream error, so it reaches the error
                                // callback instead.
                                Observable.error(Exception(response.error?.message))
                            } else {
                                Observable.just(response)
                            }
                        }
                        .firstOrError()
                        .flatMap { result ->
                            // persist the changed e-mail locally once the server accepted it
                            userRepository.updateUser(user)
                                .subscribeOn(Schedulers.io())
                                .toSingleDefault(result)
                        }
                        .subscribeOn(Schedulers.io())

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.status == UpdateUserUseCase.State.Result.Status.SUCCESS) {
                        // Statuses other than SUCCESS and ERROR leave action unchanged.
                        action.value = Success()
                    } else if (result.status == UpdateUserUseCase.State.Result.Status.ERROR) {
                        action.value = result.error?.message?.let { ErrorAction(message = it) }
                    }
                }, {
                    if (it is ValidationException) {
                        // Validation failures carry a string resource, so message stays empty.
                        action.value = ErrorAction("", it.resourceMessage)
                    } else {
                        action.value = it.message?.let { message -> ErrorAction(message = message) }
                    }
                })
        )
    }

    /**
     * Both checks must hold, so an empty string is rejected.
     */
    private fun validate(email: String) =
        Utils.isValidEmail(email) && !TextUtils.isEmpty(email)
}
