/*
 * Drives the greeting dialog. It loads the current user's greeting settings, builds the default
 * greeting text from the user's name, saves edits and refreshes the user record. Each result
 * reaches the dialog as an Action object set on the shared action LiveData on the main thread,
 * while the work runs on the io scheduler. Each subscribed chain goes into the inherited
 * disposable container. The Espresso idling counter is lowered when each of those chains
 * terminates, and raised at the start of updateGreeting and retrieveGreeting(isChecked).
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.greeting.ChangeGreetingUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.ChangeCurrentUserSettingsUseCase
import us.dorvobex.core.util.Logger

class GreetingDialogViewModel @Inject constructor(private val resources: Resources,
                                                  private val getCurrentUserUseCase: GetCurrentUserUseCase,
                                                  private val updateUserUseCase: UpdateUserUseCase,
                                                  private val changeCurrentUserSettingsUseCase: ChangeCurrentUserSettingsUseCase,
                                                  private val changeGreetingUseCase: ChangeGreetingUseCase) : BaseViewModel() {

    companion object {
        val TAG = "GreetingDialogViewModel"
    }

    /**
     * This is the dialog's single output channel, and every result is posted here as an Action
     * subclass. When one callback sets several values in a row, an observer that is not active at
     * that moment only receives the last one.
     */
    val action = MutableLiveData<Action>()

    fun retrieveGreeting() {
        disposable.add(
                getCurrentUserUseCase.execute(false)
                        .firstOrError()
                        .map{ it.userSettings!! }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate{ EspressoIdlingResource.decrementWithMessage("After open dialog and retrieve Greeting") }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if(!it.useDefaultGreeting){
                                // If the stored greeting is null, the let yields null and null
                                // itself is posted as the action.
                                action.value = it.answeringMachineGreeting?.let { SetAnsweringGreetingAction(it) }
                            }
                            else{
                                // For the default greeting, the text is built from the user's name
                                // by a second, asynchronous load. Its ShowTextAction therefore
                                // arrives after the SetDefaultCheckedAction posted below.
                                retrieveGreeting(true)
                            }
                            // Runs after either branch, so the checkbox state follows the greeting
                            // action on every successful load.
                            action.value = SetDefaultCheckedAction(it.useDefaultGreeting)
                        }, {
                            it.printStackTrace()
                        })
        )
    }

    fun updateGreeting(checked: Boolean, greeting: String)
    {
        EspressoIdlingResource.incrementWithMessage("update Greeting")
        disposable.add(
                changeCurrentUserSettingsUseCase.execute {
                    it.useDefaultGreeting = checked
                    it.answeringMachineGreeting = greeting
                    it
                }
                        .flatMap { changeGreetingUseCase.execute(checked, greeting, it.guid!!) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate { EspressoIdlingResource.decrementWithMessage("After update Greeting") }
                        .subscribe({
                            action.value = Dismiss()
                        }, {
                            Logger.w(TAG, "updateGreeting error", it)

                            // The error text is set before Dismiss, so an active observer receives
                            // both actions in this order.
                            action.value = ShowErrorAction(resources.getString(R.string.save_greetings_error_message))
                            action.value = Dismiss()
                        })
        )
    }

    fun updateUser() : Completable
    {
        // Only builds a deferred chain: nothing runs until the caller subscribes, and it is not
        // added to the disposable container. The user's third component is taken as the guid, and
        // the update's result is discarded.
        return getCurrentUserUseCase.execute(false)
                .firstOrError()
                .flatMap { (_, _, guid) -> updateUserUseCase.execute(UpdateUserUseCase.Request.Builder(guid!!).build(), false).firstOrError() }
                .ignoreElement()
    }

    fun retrieveGreeting(isChecked: Boolean)
    {
        EspressoIdlingResource.incrementWithMessage("retrieveGreeting isChecked: " + isChecked)
        disposable.add(
                getCurrentUserUseCase.execute(false)
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate { EspressoIdlingResource.decrementWithMessage("After retrieveGreeting isChecked: " + isChecked) }
                        .subscribe({
                            // Takes the user's fifth and sixth components as the first and last
                            // name.
                            val (_, _, _, _, first, last) = it
                            if (isChecked) {
                                // For example, first Ann and last Lee give "Ann Lee", which is
                                // inserted into the default greeting resource string.
                                val name = "$first $last"
                                action.value = ShowTextAction(resources.getString(R.string.default_greetings_message_one_string, name))
                            }
                            else
                            {
                                // When unchecked, the shown text is cleared by posting an empty
                                // string.
                                action.value = ShowTextAction("")
                            }
                        }, {
                            // Errors are only logged and no action is posted, though
                            // doAfterTerminate still lowers the idling counter.
                            Logger.w(TAG, "retrieveGreeting error", it)

                        }))
    }
}
