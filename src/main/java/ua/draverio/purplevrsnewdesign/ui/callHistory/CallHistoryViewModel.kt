/*
 * Drives the call history screen by keeping stored history in sync with the server, publishing a
 * filtered list and running one-shot actions on single calls. init() chains the current user into
 * the history stream, marks unread history as read, then combines each list with the latest filter
 * from filterSubject before posting it to calls on the main thread. observeCallHistory() runs a
 * separate 15-second sync loop. Clear, remove, block, unblock and edit report progress through
 * actionState. All subscriptions go into the base class's disposable container, and the
 * incremented flag pairs with the Espresso idling counter so each init() is released once.
 */
package ua.draverio.purplevrsnewdesign.ui.callHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.test.EspressoIdlingResource
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.ClearCallHistoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCallHistoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.MarkCallHistoryAsReadUseCase
import ua.draverio.purplevrsnewdesign.usecase.RemoveCallHistoryRecordUseCase
import ua.draverio.purplevrsnewdesign.usecase.SyncBlockedNumbersUseCase
import ua.draverio.purplevrsnewdesign.usecase.SyncCallHistoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.BlockNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

class CallHistoryViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncCallHistoryUseCase: SyncCallHistoryUseCase,
    private val getCallHistoryUseCase: GetCallHistoryUseCase,
    private val clearCallHistoryUseCase: ClearCallHistoryUseCase,
    private val removeCallHistoryRecordUseCase: RemoveCallHistoryRecordUseCase,
    private val blockNumberUseCase: BlockNumberUseCase,
    private val unblockNumberUseCase: UnblockNumberUseCase,
    private val syncBlockedNumbersUseCase: SyncBlockedNumbersUseCase,
    private val searchContactByNumberUseCase: SearchContactByNumberUseCase,
    private val markCallHistoryAsReadUseCase: MarkCallHistoryAsReadUseCase
) : BaseViewModel() {

    /**
     * Null until init() subscribes and reset to null on error, so init() reuses a live stream and
     * rebuilds only a dead one.
     */
    private var callHistoryDisposable: Disposable? = null
    private var syncCallHistoryDisposable: Disposable? = null
    private val mutableCalls = MutableLiveData<List<CallHistoryItem>>()
    private val mutableActionState = SingleLiveEvent<ActionState>()
    private val mutableAddEditContactState = SingleLiveEvent<State.AddEditContact>()
    private val mutableFilterState = SingleLiveEvent<State.Filter>()
    /**
     * Seeded with All so combineLatest can emit as soon as the first history list arrives, and a
     * filter set before init() is replayed when it subscribes.
     */
    private val filterSubject = BehaviorSubject.createDefault<State.Filter>(State.Filter.All)
    private var filterDisposable: Disposable? = null
    /**
     * True while the idling count raised by init() still awaits its matching decrement, so the
     * decrement happens only once even though the stream emits many times.
     */
    var incremented = false


    /**
     * Seeds IDLE and an empty list so observers get a value before any stream emits.
     */
    init {
        mutableActionState.value = ActionState.IDLE
        mutableCalls.value = listOf()
    }


    val calls: LiveData<List<CallHistoryItem>>
        get() = mutableCalls

    val actionState: LiveData<ActionState>
        get() = mutableActionState

    val addEditContactState: LiveData<State.AddEditContact>
        get() = mutableAddEditContactState

    val filterState: LiveData<State.Filter>
        get() = mutableFilterState


    // Syncs the current user's call history every 15 seconds
    fun observeCallHistory() {
        // Disposing and nulling first makes the elvis below always build a new loop, so a repeat
        // call restarts the timer with an immediate tick.
        stopObserveCallHistory()

        // interval(0, 15) ticks at once, then every 15 seconds, and each tick fetches the user and
        // syncs history. On an error, retryWhen delays it 15 seconds and then resubscribes to the
        // whole chain, which restarts the interval.
        syncCallHistoryDisposable = syncCallHistoryDisposable
                ?: Flowable.interval(0, 15, TimeUnit.SECONDS)
                    .flatMapSingle {
                        getCurrentUserUseCase.execute(true)
                            .firstOrError()
                    }
                    .flatMapSingle { user ->
                        syncCallHistoryUseCase
                            .execute(user, true)
                            .firstOrError()
                    }
                    .doOnError { error -> error.printStackTrace() }
                    .retryWhen { errors -> errors.delay(15, TimeUnit.SECONDS) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                    }, { error ->
                        error.printStackTrace()
                    })

        // Added to the shared container so the loop ends with the ViewModel, while the field lets
        // stopObserveCallHistory cancel just this loop.
        syncCallHistoryDisposable?.let {
            disposable.add(it)
        }
    }

    fun stopObserveCallHistory() {
        syncCallHistoryDisposable?.dispose()
        syncCallHistoryDisposable = null
    }


    fun init() {
        // Keeps Espresso waiting until the first filtered list has been produced or the stream
        // fails.
        EspressoIdlingResource.incrementWithMessage("init call history")
        incremented = true

        // combineLatest emits once both sources have a value, and then again on every history or
        // filter change. A filter change therefore re-filters the last history list without
        // fetching it again.
        callHistoryDisposable = callHistoryDisposable ?: Observable.combineLatest(
            getCurrentUserUseCase.execute(true)
                .flatMap { user ->
                    getCallHistoryUseCase.execute(user, true)
                        .flatMap {
                            // Any unread call marks the whole history as read before emitting
                            for (i in it) {
                                // At the first unread item the loop stops and returns the
                                // mark-as-read call, mapped back to the same list. The emitted
                                // list may still contain items with isRead false.
                                if (!i.isRead) {
                                    return@flatMap markCallHistoryAsReadUseCase.execute(
                                        user,
                                        true
                                    )
                                        .map { _ ->
                                            it
                                        }
                                }
                            }

                            // Reached when the list is empty or every item is already read.
                            return@flatMap Observable.just(it)
                        }
                },
            filterSubject,
            BiFunction<List<CallHistoryItem>, State.Filter, List<CallHistoryItem>> { calls, filter ->
                mergeCallHistoryList(calls, filter)
            })
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Runs on the io thread before the hop to the main thread, so the idling count
                // drops once the first list has been computed.
                if (incremented) {
                    incremented = false
                    EspressoIdlingResource.decrementWithMessage("init call history finished")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableCalls.value = it
            }, {
                it.printStackTrace()
                // Clearing the field lets the next init() create a fresh stream. The idling count
                // is released here too, in case no list ever arrived.
                callHistoryDisposable = null
                if (incremented) {
                    incremented = false
                    EspressoIdlingResource.decrementWithMessage("init call history finished")
                }
            })

        callHistoryDisposable?.let {
            disposable.add(it)
        }

        // Mirrors filterSubject into filterState. Because the subject replays its latest value,
        // the first value posted is the current filter.
        filterDisposable = filterDisposable ?: filterSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableFilterState.value = it
            }, {
                it.printStackTrace()
            })

        filterDisposable?.let {
            disposable.add(it)
        }

    }

    /**
     * Keeps the original order. With Missed, a list holding an IncomingMissed item, an item of
     * another call type and an OutgoingMissed item becomes just the two missed items. With All,
     * every item is kept, and an empty input gives an empty list.
     */
    private fun mergeCallHistoryList(
        calls: List<CallHistoryItem>,
        filter: State.Filter
    ): List<CallHistoryItem> {
        val filteredItems = mutableListOf<CallHistoryItem>()

        calls.forEach { callHistoryItem ->
            if (matchFilter(filter, callHistoryItem.callType)) {
                filteredItems.add(callHistoryItem)
            }
        }

        return filteredItems
    }

    /**
     * The when has no else, so adding a Filter value won't compile until a branch is added here.
     */
    private fun matchFilter(filter: State.Filter, callType: CallHistoryItem.CallType) =
        when (filter) {
            State.Filter.All -> true
            State.Filter.Missed ->
                callType == CallHistoryItem.CallType.OutgoingMissed ||
                        callType == CallHistoryItem.CallType.IncomingMissed
        }


    /**
     * Sets PROGRESS when subscribed and SUCCESS or ERROR on the main thread. No history sync
     * follows here.
     */
    fun clearCallHistory() {
        disposable.add(
            getCurrentUserUseCase.execute()
                .flatMap {
                    clearCallHistoryUseCase.execute(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mutableActionState.value = ActionState.PROGRESS }
                .subscribe({
                    mutableActionState.value = ActionState.SUCCESS
                }, {
                    mutableActionState.value = ActionState.ERROR
                })
        )
    }

    /**
     * Deletes the record by its serverId, then syncs history for the same user. The idling
     * decrement in doAfterTerminate runs after either success or error.
     */
    fun removeCallHistoryRecord(call: CallHistoryItem) {
        EspressoIdlingResource.incrementWithMessage("Remove call history item")
        disposable.add(
            getCurrentUserUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {user ->
                    removeCallHistoryRecordUseCase.execute(
                        RemoveCallHistoryRecordUseCase.Params(
                            call.serverId,
                            user
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap {
                            syncCallHistoryUseCase.execute(user)
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mutableActionState.value = ActionState.PROGRESS }
                .doAfterTerminate {
                    EspressoIdlingResource.decrementWithMessage("After remove call history item")
                }
                .subscribe({
                    mutableActionState.value = ActionState.SUCCESS
                }, {
                    mutableActionState.value = ActionState.ERROR
                })
        )
    }

    /**
     * The block result is mapped back to the user so the next step can sync the blocked-number
     * list for that user.
     */
    fun blockNumber(call: CallHistoryItem) {
        EspressoIdlingResource.incrementWithMessage("blockNumber")
        disposable.add(
            getCurrentUserUseCase.execute()
                .flatMap { user ->
                    blockNumberUseCase.execute(BlockNumberUseCase.Params(call.phoneNumber, user)).map {
                        user
                    }
                }
                .flatMap {
                    syncBlockedNumbersUseCase.execute(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { EspressoIdlingResource.decrementWithMessage("After blockNumber") }
                .doOnSubscribe { mutableActionState.value = ActionState.PROGRESS }
                .subscribe({
                    mutableActionState.value = ActionState.SUCCESS
                }, {
                    mutableActionState.value = ActionState.ERROR
                })
        )
    }

    /**
     * Mirrors blockNumber, with an unblock before the blocked-number sync.
     */
    fun unblockNumber(call: CallHistoryItem) {
        EspressoIdlingResource.incrementWithMessage("unblockNumber")
        disposable.add(
            getCurrentUserUseCase.execute()
                .flatMap {user ->
                    unblockNumberUseCase.execute(UnblockNumberUseCase.Params(call.phoneNumber, user)).map {
                        user
                    }
                }
                .flatMap {
                    syncBlockedNumbersUseCase.execute(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { EspressoIdlingResource.decrementWithMessage("After unblockNumber") }
                .doOnSubscribe { mutableActionState.value = ActionState.PROGRESS }
                .subscribe({
                    mutableActionState.value = ActionState.SUCCESS
                }, {
                    mutableActionState.value = ActionState.ERROR
                })
        )
    }

    /**
     * Needs no I/O: it emits Add mode with a new contact whose only number is the call's phone
     * number, typed as Main.
     */
    fun addContact(call: CallHistoryItem) {
        mutableAddEditContactState.value = State.AddEditContact(
            State.AddEditContact.Mode.Add, ContactItem().apply {
                numbers = ArrayList<Number>().apply {
                    add(Number().apply {
                        number = call.phoneNumber
                        this.typeID = Number.Type.Main.typeId
                    })
                }
            })
    }

    /**
     * firstOrError takes only the first search result, and filter turns it into a Maybe. An empty
     * match list completes without a value, which the third callback reports as ERROR. Otherwise
     * the first match opens in Edit mode.
     */
    fun editContact(call: CallHistoryItem) {
        disposable.add(
            getCurrentUserUseCase.execute()
                .flatMap {user ->
                    searchContactByNumberUseCase
                        .execute(SearchContactByNumberUseCase.Params(call.phoneNumber, user))
                }
                .firstOrError()
                .filter {
                    it.isEmpty().not()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mutableActionState.value = ActionState.PROGRESS }
                .subscribe({
                    mutableActionState.value = ActionState.SUCCESS
                    mutableAddEditContactState.value = State.AddEditContact(
                        State.AddEditContact.Mode.Edit, it[0])
                },{
                    mutableActionState.value = ActionState.ERROR
                },{
                    mutableActionState.value = ActionState.ERROR
                })
        )
    }

    /**
     * Both the combined history stream and the filterState mirror react to this value.
     */
    fun changeFilter(filter: State.Filter) {
        filterSubject.onNext(filter)
    }

    /**
     * Used only as a namespace: Filter and AddEditContact are nested inside it but do not extend
     * it.
     */
    sealed class State {
        enum class Filter {
            All,
            Missed
        }

        data class AddEditContact(val state: Mode, val contact: ContactItem) {
            enum class Mode {
                Add,
                Edit
            }
        }
    }

    /**
     * One value is shared by every one-shot action, so a later action overwrites an earlier
     * result.
     */
    enum class ActionState {
        IDLE,
        PROGRESS,
        ERROR,
        SUCCESS
    }
}
