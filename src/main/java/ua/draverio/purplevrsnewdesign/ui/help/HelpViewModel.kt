/*
 * Loads help notes for the current user and starts outgoing VRS calls to customer care or 911. The
 * constructor seeds the notes with an empty list, init() fetches the real ones, and select()
 * records a chosen note. Both call methods chain the current user into default call options, build
 * a CallInfo off the main thread, and post a CallScreen destination to navigation on the main
 * thread. Every subscription is added to disposable from BaseViewModel.
 */
package ua.draverio.purplevrsnewdesign.ui.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.model.CallInfo
import ua.draverio.purplevrsnewdesign.model.HelpNotesItem
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDefaultCallOptionsUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetNotesUseCase
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.util.NumberUtil

class HelpViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getNotesUseCase: GetNotesUseCase,
    private val getDefaultCallOptionsUseCase: GetDefaultCallOptionsUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase
) : BaseViewModel() {
    /**
     * Exposed read-only through getHelpNotes(); it holds a list from construction onward, never
     * null.
     */
    private val helpNotes = MutableLiveData<List<HelpNotesItem>>()
    /**
     * Holds the last item passed to select(), exposed through getSelectedItemState().
     */
    private val selectedItemState = SingleLiveEvent<HelpNotesItem>()

    init {
        // Seeded empty so observers get a list before init() finishes loading.
        helpNotes.value = emptyList()
    }

    /**
     * Each call adds a new subscription; the fetched user is passed straight into the notes
     * lookup.
     */
    fun init() {
        disposable.add(
            getCurrentUserUseCase.execute(true)
                .flatMap {
                    getNotesUseCase.execute(it, true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    helpNotes.value = it
                }, {
                    // A failure in either the user or the notes lookup shows an empty list rather
                    // than an error.
                    helpNotes.value = emptyList()
                })
        )
    }

    fun select(item: HelpNotesItem) {
        selectedItemState.value = item
    }

    /**
     * The upcast keeps callers from setting values; only this class writes them.
     */
    fun getHelpNotes() = helpNotes as LiveData<List<HelpNotesItem>>
    fun getSelectedItemState() = selectedItemState as LiveData<HelpNotesItem>

    fun customerCareCall() {
        // debounce holds each built CallInfo for one second and drops it if a newer one arrives
        // first, so only the latest reaches navigation.
        disposable.add(
            getCurrentUserUseCase.execute(true)
                .flatMap { user ->
                    getDefaultCallOptionsUseCase.execute(user, true).map { user to it }
                }
                .flatMap { (user, callOptions) ->
                    getCurrentEnvironmentUseCase.execute(true).map {
                        // The customer care number comes from the current environment and is
                        // unformatted before it goes into CallInfo.
                        val callInfo =
                            CallInfo(-1, CallDirection.Outgoing, NumberUtil.unformatNumber(it.customerCareNumber))
                        callInfo.apply {
                            destinationUserId = user.id
                            this.callOptions = callOptions
                            callType = CallType.VRS
                        }
                    }
                }
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { EspressoIdlingResource.incrementWithMessage("Call to customer care") }
                .subscribe({ callInfo ->
                    navigation.postValue(Destination.CallScreen(callInfo))
                }, {
                    // Errors are only printed, so a failed lookup leaves the screen where it is.
                    it.printStackTrace()
                })
        )
    }

    /**
     * Same chain as customerCareCall, but with the fixed number "911", no environment lookup and
     * no idling-resource call on completion.
     */
    fun call911() {
        disposable.add(
            getCurrentUserUseCase.execute(true)
                .flatMap { user ->
                    getDefaultCallOptionsUseCase.execute(user, true).map { user to it }
                }.map { (user, callOption) ->
                    val callInfo =
                        CallInfo(-1, CallDirection.Outgoing, "911")
                    callInfo.apply {
                        destinationUserId = user.id
                        this.callOptions = callOption
                        callType = CallType.VRS
                    }
                }
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callInfo ->
                    navigation.postValue(Destination.CallScreen(callInfo))
                }, {
                    it.printStackTrace()
                })
        )
    }
}
