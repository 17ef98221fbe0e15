/*
 * Backs a screen where the user types a contact query and then sends a second number for the call
 * or transfers the call. setInput feeds every keystroke into a subject and toggles the send button
 * state through action. init stores userId and callHandle and starts one debounced search
 * pipeline, which publishes flattened contact results through searchResult. sendSecondNumber and
 * transferCall use the callHandle set by init, so init has to run before them or they send -1.
 */
package ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase
import ua.draverio.purplevrsnewdesign.usecase.SendSecondNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.TransferCallUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NumberUtil
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PickContactNumberViewModel @Inject constructor(
    //useCases
    private val getUserListUseCase: GetUserListUseCase,
    private val sendSecondNumberUseCase: SendSecondNumberUseCase,
    private val transferCallUseCase: TransferCallUseCase,
    private val searchContactByNumberUseCase: SearchContactByNumberUseCase,
    private val searchContactUseCase: SearchContactUseCase
) : BaseViewModel() {

    companion object {
        const val TAG = "PickContactNumber.VM"
        /**
         * Minimum query length that triggers a search; shorter queries clear the result list.
         */
        const val THRESHOLD = 3
    }

    /**
     * Holds the search subscription so that repeated init calls reuse the first pipeline instead
     * of stacking another.
     */
    private var searchDisposable : Disposable? = null
    /**
     * Starts with "" so the pipeline gets a value on subscribe; after the debounce that empty
     * query clears the results.
     */
    private val inputSubject : BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val _searchResult = MutableLiveData<List<ContactItem>>()
    val searchResult: LiveData<List<ContactItem>> = _searchResult
    private val _action = MutableLiveData<Action>()
    val action = _action
    /**
     * The search reads this through this.userId on each query, so a later init call with another
     * user takes effect without resubscribing.
     */
    internal var userId = -1L
    private var callHandle = -1

    init {
        // Send starts disabled until setInput sees a valid phone number.
        action.value = DisableSendStateAction()
    }

    fun init(userId : Long, callHandle : Int) {
        this.userId = userId
        this.callHandle = callHandle

        // Because of the elvis, only the first call builds the pipeline; later calls just update
        // userId and callHandle above.
        searchDisposable = searchDisposable ?: inputSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { query ->
                    if (query.length < THRESHOLD) {
                        // This runs on the main thread because setting LiveData.value needs it;
                        // for example "ab" clears the list here and is then dropped by the filter
                        // below.
                        _searchResult.value = emptyList()
                    }
                }
                .observeOn(Schedulers.io())
                .filter { query -> query.length >= THRESHOLD }
                .flatMapSingle { query ->
                    getUserListUseCase.execute(true).firstOrError()
                            .map { usersList -> usersList.firstOrNull { it.id == this.userId } to query }
                            .onErrorReturn { null to query }
                }
                .switchMap { pair ->
                    val userEntity = pair.first
                    // A null user, from a missing id or a failed user list, falls through to the
                    // empty list below.
                    if (userEntity != null) {
                        // switchMap drops the previous query's search when a new one arrives, so
                        // slower stale results can't overwrite newer ones; an all-digit query such
                        // as "050" becomes the pattern "%050%".
                        return@switchMap if (pair.second.trim().matches("\\d+".toRegex())) {
                            // numeric query is matched as a LIKE pattern
                            searchContactByNumberUseCase.execute(SearchContactByNumberUseCase.Params("%${pair.second}%", userEntity), true).map {
                                processContactsFoundByNumber(it, pair.second)
                            }.onErrorReturn { mutableListOf() }
                        } else {
                            searchContactUseCase.execute(SearchContactUseCase.Params((pair.second), userEntity), true).map {
                                processContacts(it)
                            }.onErrorReturn { mutableListOf() }
                        }
                    }
                    Observable.just(emptyList<ContactItem>())
                }
                .onErrorReturn { emptyList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { searchResult ->
                            _searchResult.value = searchResult
                        }, { error ->
                    error.printStackTrace()
                }).also { disposable.add(it) }
    }

    /**
     * Turns each contact into one item per number whose unformatted form contains the query,
     * skipping null numbers; a contact with two matching numbers yields two items.
     */
    internal fun processContactsFoundByNumber(rawList: List<ContactItem>, query: String): MutableList<ContactItem> {
        val resultList = mutableListOf<ContactItem>()
        rawList.forEach { contact ->
            contact.numbers.forEach { number ->
                val value = number.number
                if (value != null && NumberUtil.unformatNumber(value).contains(query)) {
                    // Each item is a copy holding a single-number list, so the contact in rawList
                    // keeps its own numbers reference.
                    resultList.add(contact.copy().apply {
                        numbers = mutableListOf(number)
                    })
                }
            }
        }
        return resultList
    }

    /**
     * Flattens without matching: a contact with three numbers, one of them null, yields two
     * single-number items.
     */
    internal fun processContacts(rawList: List<ContactItem>): MutableList<ContactItem> {
        val resultList = mutableListOf<ContactItem>()
        rawList.forEach { contact ->
            contact.numbers.filter { it.number != null }.forEach { number ->
                resultList.add(contact.copy().apply {
                    numbers = mutableListOf(number)
                })
            }
        }
        return resultList
    }

    fun setInput(input: String) {
        inputSubject.onNext(input)
        val value = NumberUtil.unformatNumber(input)
        // This runs synchronously on each keystroke, unlike the debounced search.
        if (NumberUtil.isPhoneNumber(value) && NumberUtil.isValidNumberLength(value)) {
            action.value = EnableSendStateAction()
        } else {
            action.value = DisableSendStateAction()
        }
    }

    fun sendSecondNumber(number: String) {
        Logger.i(TAG, "sendSecondNumber() number: $number")
        // filter turns the Single into a Maybe; a number with an invalid length completes empty,
        // skips the use case and still reaches CloseAction.
        disposable.add(
            Single.just(number)
                .map { NumberUtil.unformatNumber(it) }
                .subscribeOn(Schedulers.io())
                .doOnSuccess { Logger.i(TAG, "unformattedNumber: $it") }
                .filter { NumberUtil.isValidNumberLength(it) }
                .doOnSuccess { Logger.i(TAG, "number valid") }
                .flatMapCompletable { sendSecondNumberUseCase.execute(SendSecondNumberUseCase.Params(callHandle, it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    _action.value = CloseAction()
                }, {
                    Logger.e(TAG, "sendSecondNumber() error", it)
                })
        )
    }

    fun transferCall(number: String) {
        Logger.i(TAG, "transferCall() number: $number")
        // Same flow as sendSecondNumber: an invalid length closes the screen without calling the
        // transfer use case.
        disposable.add(
            Single.just(number)
                .map { NumberUtil.unformatNumber(it) }
                .subscribeOn(Schedulers.io())
                .doOnSuccess { Logger.i(TAG, "unformattedNumber: $it") }
                .filter { NumberUtil.isValidNumberLength(it) }
                .doOnSuccess { Logger.i(TAG, "number valid") }
                .flatMapCompletable { transferCallUseCase.execute(TransferCallUseCase.Params(callHandle, it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    _action.value = CloseAction()
                }, {
                    // An error with a message shows the transfer-not-supported toast; an error
                    // without one sets action to null.
                    _action.value = if (it.message != null) {
                        ToastAction(R.string.transfer_not_supported)
                    } else {
                        null
                    }
                    Logger.e(TAG, "transferCall() error", it)
                })
        )
    }

    /**
     * Base for one-shot UI commands that the screen reads from action.
     */
    open class Action

    class CloseAction : Action()

    class ToastAction(val message: Int) : Action()

    class EnableSendStateAction : Action()

    class DisableSendStateAction : Action()
}
