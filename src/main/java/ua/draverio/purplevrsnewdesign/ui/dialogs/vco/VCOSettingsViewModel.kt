/*
 * Loads the current user's VCO settings into an editable form state, keeps the number and
 * extension up to date as the user types, and saves the chosen type through the update use case.
 * The form lives in `state`, and one-shot UI commands such as progress, errors, hiding the
 * keyboard and closing go out through `actions`. `init()` must be called to replace the defaults
 * with the user's stored values. `save()` takes a snapshot of the state, validates it, builds an
 * update request and turns the outcome into actions. Every subscription is added to the inherited
 * `disposable`.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.vco

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase.State.Result.Status.ERROR
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase.State.Result.Status.SUCCESS
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.util.NumberUtil

class VCOSettingsViewModel @Inject constructor(
    private val updateUserUseCase: UpdateUserUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel() {

    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action> = _actions
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * Immutable updates go through `copy`. The default type is 2, the same as
     * `VCO_TYPE_VCO_NUMBER`.
     */
    data class State(
        var vcoType: Int = 2,
        val vcoNumber: String = "",
        val vcoExt: String = ""
    )

    init {
        /**
         * Seeds a default state so the `!!` reads in the input handlers and in `save()` succeed
         * before `init()` has delivered data.
         */
        _state.value = State()
    }

    fun init() {
        // Uses only the first user emission. A null `userSettings` raises an NPE inside `map`,
        // which Rx routes to the error handler, so the defaults stay in place.
        disposable.add(
            getCurrentUserUseCase
                    .execute()
                    .firstOrError()
                    .map { it.userSettings!! }
                    .map { State(vcoType = 2, vcoNumber = it.vcoNumber ?: "", vcoExt = it.vcoExt ?: "") }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            when (it.vcoType) {
                                VCO_TYPE_NONE, VCO_TYPE_ONE_LINE_VCO -> {
                                    _actions.value = HideKeyboard()
                                }
                            }
                            _state.value = it
                        },
                        {
                            it.printStackTrace()
                        })
        )
    }

    /**
     * `Single.just` runs `unformatNumber` on the caller's thread right away. Only the state update
     * is scheduled, and it lands on the main thread.
     */
    fun inputVCONumberChanged(vcoNumber: String) {
        disposable.add(
            Single.just(NumberUtil.unformatNumber(vcoNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { _state.value = _state.value!!.copy(vcoNumber = it) },
                        { it.printStackTrace() }
                    )
        )
    }

    /**
     * Stores the unformatted extension in the same way as the number.
     */
    fun inputVCONumberExtChanged(vcoNumberExt: String) {
        disposable.add(
            Single.just(NumberUtil.unformatNumber(vcoNumberExt))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { _state.value = _state.value!!.copy(vcoExt = it) },
                        { it.printStackTrace() }
                    )
        )
    }

    fun save() {

        // Paired with the decrement in `doAfterTerminate`, which runs on both success and error.
        EspressoIdlingResource.incrementWithMessage("Save VCO type")

        // The state is copied first so that edits made while a save is in flight do not change the
        // values being sent. `filter` never yields false here: validation either passes or throws,
        // and the throw becomes the stream's error.
        disposable.add(
            Single.just(_state.value!!.copy())
                    .filter { validateVCOSettings(it.vcoType, it.vcoNumber, it.vcoExt) }
                    .flatMapCompletable { setVCO(it.vcoType, it.vcoNumber, it.vcoExt) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Any earlier inline error is cleared before progress is shown for the new
                        // attempt.
                        _actions.value = ClearVcoNumberError()
                        _actions.value = ShowProgress()
                    }
                    .doOnEvent {
                        // `doOnEvent` fires on both completion and error, so progress is always
                        // hidden.
                        _actions.value = HideProgress()
                    }
                    .doAfterTerminate {
                        EspressoIdlingResource.decrementWithMessage("After save VCO type")
                    }
                    .subscribe(
                        {
                            _actions.value = CloseAction()
                        },
                        {
                            // Validation failures appear as an inline number error. Update
                            // failures are wrapped as a plain `Exception` in `setVCO`, so they
                            // fall through to the general error action.
                            if (it is IllegalArgumentException) {
                                _actions.value = ShowVCONumberValidationError(message = it.message ?: "")
                            } else {
                                _actions.value = ShowErrorAction(message = it.message ?: "")
                            }
                        }
                    )
        )
    }

    /**
     * Only type 2 is checked, and the number is unformatted again before its length is tested. The
     * extension is never validated.
     */
    private fun validateVCOSettings(vcoType: Int, vcoNumber: String, vcoExt: String): Boolean {

        if (vcoType == VCO_TYPE_VCO_NUMBER) {

            if (!NumberUtil.isValidNumberLength(NumberUtil.unformatNumber(vcoNumber))) {
                throw IllegalArgumentException("You did not enter a valid VCO number.")
            }
        }
        return true
    }

    private fun setVCO(vcoType: Int, vcoNumber: String, vcoExt: String): Completable {
        return getCurrentUserUseCase
                .execute()
                .map {
                    // A missing guid is sent as an empty string.
                    val guid = it.guid ?: ""
                    val request = UpdateUserUseCase.Request.Builder(guid)
                    // Each known type sets both flags explicitly, so switching types clears the
                    // other mode. The number and extension are sent only for type 2. Any other
                    // type value leaves the request with only the guid.
                    when (vcoType) {
                        VCO_TYPE_NONE -> {
                            request.vcoUser(false)
                            request.oneLineVCO(false)
                        }
                        VCO_TYPE_ONE_LINE_VCO -> {
                            request.oneLineVCO(true)
                            request.vcoUser(false)
                        }
                        VCO_TYPE_VCO_NUMBER -> {
                            request.vcoUser(true)
                            request.vcoNumber(vcoNumber)
                            request.vcoExt(vcoExt)
                            request.oneLineVCO(false)
                        }
                    }
                    request
                }
                .flatMap { updateUserUseCase.execute(it.build()) }
                .flatMapCompletable {
                    // Maps the use case result status to completion, or to an error that carries
                    // the result's message (empty if none).
                    when (it.status) {
                        SUCCESS -> Completable.complete()
                        ERROR -> Completable.error(Exception(it.error?.message ?: ""))
                    }
                }
    }

    /**
     * Base type for the events sent through `actions`. The message-bearing subclasses default to
     * an empty message.
     */
    open class Action
    class CloseAction : Action()
    class HideProgress : Action()
    class ClearVcoNumberError : Action()
    class ShowProgress : Action()
    class HideKeyboard : Action()
    class ShowVCONumberValidationError(val message: String = "") : Action()
    class ShowErrorAction(val message: String = "") : Action()

    companion object {
        const val TAG = "VCOSettingsViewModel"
        // The order of the call settings VCO list.
        const val VCO_TYPE_NONE = 0
        const val VCO_TYPE_ONE_LINE_VCO = 1
        /**
         * Type 2 is the state default and the only type that is validated and sends a number and
         * extension.
         */
        const val VCO_TYPE_VCO_NUMBER = 2
    }
}
