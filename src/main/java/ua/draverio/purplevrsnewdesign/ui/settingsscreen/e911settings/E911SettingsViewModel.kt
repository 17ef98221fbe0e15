/*
 * View model for an E911 address settings form. It loads the current user's stored E911 address
 * into observable state, validates and saves edits, and sends one-shot UI actions for progress,
 * messages and address suggestions. init() must run before save(): its notice query is the only
 * place forceUpdate becomes true, so until then save demands the agreement checkbox. checkUser()
 * and callCustomerCare() cover users whose settings need both DOB and SSN, disabling the form and
 * starting a VRS call to customer care. Every subscription is added to the base class's
 * disposable.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetVrsCmsNoticesUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserE911AddressUseCase
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase
import ua.draverio.purplevrsnewdesign.util.rx.applySchedulersSingle
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.network.model.AddressSuggestion
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil

class E911SettingsViewModel @Inject constructor(
    private val appContext: Context,
    val updateUserUseCase: UpdateUserUseCase,
    private val updateUserE911AddressUseCase: UpdateUserE911AddressUseCase,
    private val getVrsCmsNoticesUseCase: GetVrsCmsNoticesUseCase,
    private val getDefaultCallOptionsUseCase: GetDefaultCallOptionsUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : BaseViewModel() {

    companion object {
        const val TAG = "E911Settings.VM"
    }

    /**
     * Immutable snapshot of the form. Each change replaces it through copy, so observers get a new
     * object and fields not named in the copy keep their values.
     */
    data class E911SettingsState(
        val address1: String = "",
        val address2: String = "",
        val state: String = "",
        val zip: String = "",
        val city: String = "",
        val disableControls: Boolean = false,
        val checkText: String = "",
        val forceUpdate: Boolean = false,
    )

    /**
     * Starts false and is set to true only by init() when the notice list comes back empty. When
     * true, save() skips the agreement check.
     */
    private var forceUpdate: Boolean = false

    private val _state = MutableLiveData<E911SettingsState>()
    val state: LiveData<E911SettingsState> = _state

    /**
     * UI commands that happen once, such as dialogs and toasts, are kept here, apart from the
     * lasting form state.
     */
    private val _actions = SingleLiveEvent<Action>()
    val actions: LiveData<Action> = _actions

    init {
        // A default state is set here so that the later _state.value!! reads in init() and
        // checkUser() find a non-null value.
        _state.value = E911SettingsState()
    }

    /**
     * Base type for the action stream. The view observes actions and reacts according to the
     * subclass.
     */
    open class Action
    class ShowProgress : Action()
    class HideProgress : Action()
    class ShowMessage(val message: String) : Action()
    class ShowErrorMessage(val message: String) : Action()
    class ShowCheckMessage(val message: String) : Action()
    class ShowSuggestionAddresses(val suggestions: List<AddressSuggestion>) : Action()
    class ShowCallCustomerCareDialog : Action()

    /**
     * Starts two independent queries whose results may arrive in either order. One fills the form
     * from the user's E911 address, with null parts shown as empty strings. The other reads CMS
     * notices to decide whether agreement is required.
     */
    fun init() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user ->
                        Logger.i(TAG, "init getCurrentUserUseCase")

                        // Copying from the current state keeps checkText and forceUpdate as they
                        // were. disableControls is true only when dobNeeded and ssnNeeded are both
                        // set.
                        with(_state.value!!) {
                            _state.value = copy(
                                address1 = user.e911Address!!.street1 ?: "",
                                address2 = user.e911Address!!.street2 ?: "",
                                state = user.e911Address!!.state ?: "",
                                zip = user.e911Address!!.zip ?: "",
                                city = user.e911Address!!.city ?: "",
                                disableControls = user.userSettings!!.dobNeeded && user.userSettings!!.ssnNeeded
                            )
                        }
                    },
                    { e ->
                        Logger.e(TAG, "init getCurrentUserUseCase: error", e)
                    }
                )
        )

        /**
         * onErrorReturnItem turns a failed notice query into an empty list. A failure therefore
         * also sets forceUpdate to true, and the error callback below never sees upstream errors.
         */
        disposable.add(
            getVrsCmsNoticesUseCase.execute()
                .firstOrError()
                .onErrorReturnItem(listOf())
                .compose(applySchedulersSingle())
                .subscribe(
                    { list ->
                        Logger.i(TAG, "init getVrsCmsNoticesUseCase")

                        if (list.isNotEmpty()) {
                            // Only the first notice's content is shown, even when several are
                            // returned.
                            _actions.value = ShowCheckMessage(list[0].content)
                        } else {
                            // Nothing to confirm, so saving does not require the agreement checkbox
                            forceUpdate = true
                        }
                    },
                    { e ->
                        Logger.e(TAG, "init getVrsCmsNoticesUseCase: error", e)
                    }
                )
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown. For
     * example, with the box unchecked, forceUpdate false and address1 empty, the user sees only
     * the confirm_911 message. address2 is never checked, so it may be empty.
     */
    fun save(
        checkE911Agree: Boolean,
        address1: String,
        address2: String,
        city: String,
        state: String,
        zip: String,
    ) {
        if (!checkE911Agree && !forceUpdate) {
            _actions.value = ShowErrorMessage(appContext.getString(R.string.confirm_911))
            return
        }
        if (address1.isEmpty()) {
            _actions.value = ShowErrorMessage(appContext.getString(R.string.please_enter_address))
            return
        }
        if (city.isEmpty()) {
            _actions.value =
                ShowErrorMessage(appContext.getString(R.string.please_enter_city))
            return
        }
        if (state.isEmpty()) {
            _actions.value = ShowErrorMessage(appContext.getString(R.string.please_enter_state))
            return
        }
        if (zip.isEmpty()) {
            _actions.value = ShowErrorMessage(appContext.getString(R.string.please_enter_zip_code))
            return
        }

        val tag = "save E911"
        // Marks the app busy for Espresso. The matching decrement is in doOnTerminate, which runs
        // on both success and error.
        EspressoIdlingResource.incrementWithMessage(tag)
        // Runs three steps in sequence: read the user, send the new address for that guid, then
        // call updateUser with a request built from the guid alone. The map after that call throws
        // away its result, so the subscriber gets the address-update response.
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { user ->
                    updateUserE911AddressUseCase.execute(
                        UpdateUserE911AddressUseCase.Request(
                            user.guid!!,
                            address1,
                            address2,
                            city,
                            state,
                            zip
                        )
                    )
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap { response ->
                            updateUserUseCase.execute(
                                UpdateUserUseCase.Request.Builder(user.guid!!).build()
                            ).firstOrError()
                                .map { response }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                }
                .compose(applySchedulersSingle())
                .doOnSubscribe { _actions.value = ShowProgress() }
                .doFinally { _actions.value = HideProgress() }
                .doOnTerminate { EspressoIdlingResource.decrementWithMessage(tag) }
                .subscribe(
                    { response ->
                        if (response.addressSuggestions.isNotEmpty()) {
                            // When suggestions come back, the form is not reloaded. The user has
                            // to pick an address, which presumably leads to another save.
                            _actions.value =
                                ShowSuggestionAddresses(response.addressSuggestions.toList())
                        } else {
                            // A null result message is shown as an empty string.
                            _actions.value =
                                ShowMessage(response.resultMessage ?: "")

                            // On success the form is reloaded from the user and the notices are
                            // fetched again. A non-empty notice list can show the check message
                            // again, but forceUpdate never goes back to false.
                            init()
                        }
                    },
                    { e ->
                        Logger.e(TAG, "save: error", e)
                        // Falls back to toString() when the exception has no localized message.
                        _actions.value = ShowErrorMessage(e.localizedMessage ?: e.toString())
                    }
                )
        )
    }

    /**
     * Throws away unsaved edits by loading the stored address again.
     */
    fun reset() {
        init()
    }

    /**
     * Only acts when both dobNeeded and ssnNeeded are set. In any other case the current state,
     * including an earlier disableControls = true, stays as it is.
     */
    fun checkUser() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user ->

                        if (user.userSettings!!.dobNeeded && user.userSettings!!.ssnNeeded) {
                            _state.value = _state.value!!.copy(disableControls = true)
                            _actions.value = ShowCallCustomerCareDialog()
                        }
                    },
                    { e ->
                        Logger.e(TAG, "init get env: error", e)
                    }
                )
        )
    }

    /**
     * Builds the call in two steps: the current user plus their default call options, then the
     * environment's customer-care number with formatting removed. On success it navigates to the
     * call screen. Errors are only printed.
     */
    fun callCustomerCare() {
        disposable.add(
            getCurrentUserUseCase.execute(true)
                .flatMap { user ->
                    getDefaultCallOptionsUseCase.execute(user, true)
                        .map {
                            // Pair carries the user and the call options into the next flatMap,
                            // which needs both.
                            android.util.Pair(user, it)
                        }
                }.flatMap { pair ->
                    getCurrentEnvironmentUseCase.execute(true)
                        .map { environment ->
                            val callInfo = CallInfo(
                                -1,
                                CallDirection.Outgoing,
                                NumberUtil.unformatNumber(environment.customerCareNumber)
                            )

                            // Sets the call's destination user id to the current user's own id.
                            // The callee number comes from the environment.
                            callInfo.destinationUserId = pair.first.id
                            callInfo.callOptions = pair.second
                            callInfo.callType = CallType.VRS

                            callInfo
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { callInfo ->
                        navigation.postValue(
                            Destination.CallScreen(
                                callInfo
                            )
                        )
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }
}
