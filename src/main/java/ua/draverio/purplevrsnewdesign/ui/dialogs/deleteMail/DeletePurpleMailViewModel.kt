/*
 * Deletes the mail item held in a dialog's argument bundle for the current user and reports the
 * outcome through action. deleteMessage looks up the current user and passes its login and the
 * item to RemoveMailUseCase on the io scheduler. Results are posted on the main thread. onKey
 * turns key-down presses on the dialog's views into a delete or a Dismiss. Each subscription is
 * added to the disposable inherited from BaseViewModel.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.mail.RemoveMailUseCase

class DeletePurpleMailViewModel @Inject constructor(
    val removeMailUseCase: RemoveMailUseCase,
    val getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel() {

    val action = MutableLiveData<Action>()

    fun deleteMessage(bundle: Bundle) {
        disposable.add(
            getCurrentUserUseCase.execute(true)
                .flatMapSingle { (_, _, login) ->
                    removeMailUseCase.execute(
                        login!!,
                        (bundle.getParcelable<PurpleMailItem>(
                            DeletePurpleMailDialog.EXTRAS_DELETE_MAIL_ITEM
                        ) as PurpleMailItem)
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success is set before Dismiss so the observing dialog calls its listener
                        // first, then closes.
                        action.value = Success()
                        action.value = Dismiss()
                    }, {
                        // A failure in either the user lookup or the removal posts Error and
                        // leaves the dialog open.
                        it.printStackTrace()
                        action.value = Error()
                    }
                )
        )
    }

    fun onKey(v: View, keyCode: Int, event: KeyEvent, bundle: Bundle): Boolean {
        // Ignoring the up event keeps one press from acting twice.
        if (event.action != KeyEvent.ACTION_DOWN)
            return false

        when (keyCode) {

            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> {

                when (v.id) {
                    R.id.deletemaildialog_back_tv -> {
                        action.value = Dismiss()
                    }
                    else -> {
                        deleteMessage(bundle)
                    }
                }
                return true
            }
            KeyEvent.KEYCODE_ESCAPE,
            KeyEvent.KEYCODE_BACK -> {
                action.value = Dismiss()
                return true
            }
            else -> {
                //do nothing
            }
        }
        // Unhandled keys return false so default key handling still applies.
        return false
    }
}
