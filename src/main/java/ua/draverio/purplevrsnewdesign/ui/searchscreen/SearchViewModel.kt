/*
 * Turns typed text into one combined result over contacts, call history and nearby places.
 * search(String) pushes trimmed queries into a BehaviorSubject, and init builds the pipeline once:
 * 300 ms debounce, repeats dropped, then switchMap, so a newer query replaces the lookup of an
 * older one. A blank query maps straight to a SearchResult built from the query alone. Any other
 * query fetches the current user once, and search(user, query) zips the three sources into a
 * SearchResult that is posted to searchResultState on the main thread. The click and focus
 * handlers only emit one-shot Action events.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.GooglePlace
import ua.draverio.purplevrsnewdesign.model.SearchResult
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNameUseCase
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase
import ua.draverio.purplevrsnewdesign.util.LocationUtil
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.network.api.GooglePlacesApi
import us.dorvobex.core.util.Logger

/**
 * Smart search over contacts, call history and nearby places. The main screen feeds the typed text
 * through [search] and handles [action]; SmartSearchFragment shows [searchResultState].
 */
class SearchViewModel @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val searchContactByNumberUseCase: SearchContactByNumberUseCase,
    private val searchContactUseCase: SearchContactUseCase,
    private val searchCallHistoryByNumberUseCase: SearchCallHistoryByNumberUseCase,
    private val searchCallHistoryByNameUseCase: SearchCallHistoryByNameUseCase,
    internal val networkManager: INetworkManager
) : BaseViewModel() {

    open class Action
    class CallNumber(val number: String) : Action()
    class RequestSearchFocus : Action()
    class OutFromResults : Action()

    private val _searchResultState = MutableLiveData<SearchResult>()
    val searchResultState: LiveData<SearchResult> = _searchResultState

    private val _action = SingleLiveEvent<Action>()
    val action: LiveData<Action> = _action

    /**
     * Seeded with "", so the pipeline's first result, after one debounce window, is the
     * blank-query result.
     */
    private val querySubject = BehaviorSubject.createDefault("")
    private var searchDisposable: Disposable? = null

    fun init() {
        // A second call is a no-op, so the pipeline is subscribed at most once per view model.
        if (searchDisposable != null) return
        // Typing "ab" then "abc" within 300 ms runs only "abc". A failing non-blank lookup is
        // logged and replaced by an empty stream, so the outer subscription survives and later
        // queries still run.
        searchDisposable = querySubject
            .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { query ->
                if (query.isBlank()) Observable.just(SearchResult(query))
                else getCurrentUserUseCase.execute(true).take(1).flatMap { user -> search(user, query) }
                    .doOnError { Logger.e(TAG, "search: failed", it) }
                    .onErrorResumeNext(Observable.empty<SearchResult>())
            }
            .doOnNext(LogSearchResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _searchResultState.value = it }, { Logger.e(TAG, "search: failed", it) })
        // Tracked in BaseViewModel's disposable alongside the view model's other subscriptions.
        disposable.add(searchDisposable!!)
    }

    /**
     * Trimming before the subject lets distinctUntilChanged treat "ann " and "ann" as the same
     * query.
     */
    fun search(query: String) = querySubject.onNext(query.trim())

    fun onNumberClicked(number: String) {
        _action.value = CallNumber(number)
    }

    fun onSearchRequestFocusAction() {
        _action.value = RequestSearchFocus()
    }

    fun onOutFromResults() {
        _action.value = OutFromResults()
    }

    /**
     * A contact found more than once is shown once; contacts are ordered by name.
     */
    fun processContacts(contacts: List<ContactItem>): List<ContactItem> =
        contacts.distinctBy { it.id }
            .sortedBy { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim().lowercase() }

    /**
     * A digits-only query is matched against numbers, any other against names; places are looked
     * up by name.
     */
    private fun search(user: UserEntity, query: String): Observable<SearchResult> {
        // Only queries made entirely of digits search by number: "5551234" does, while "555-1234"
        // goes by name because '-' is not a digit. Blank queries never reach this point.
        val byNumber = query.all { it.isDigit() }
        val contacts: Observable<List<ContactItem>> =
            (if (byNumber) searchContactByNumberUseCase.execute(SearchContactByNumberUseCase.Params(query, user), true)
            else searchContactUseCase.execute(SearchContactUseCase.Params(query, user), true))
                .map(ProcessContactsFunction(this))
        val calls: Observable<List<CallHistoryItem>> =
            if (byNumber) searchCallHistoryByNumberUseCase.execute(SearchCallHistoryByNumberUseCase.Params(user, query), true)
            else searchCallHistoryByNameUseCase.execute(SearchCallHistoryByNameUseCase.Params(user, query), true)
        val places: Observable<List<GooglePlace>> =
            if (byNumber) Observable.just(emptyList()) else searchPlaces(query)
        // Each source contributes its first list only, and a result is emitted once all three have
        // emitted. If contacts or calls complete without an item, no SearchResult is produced for
        // this query.
        return Observable.zip(
            Observable.zip(contacts.take(1), calls.take(1)) { c, h -> Pair(c, h) },
            places
        ) { first, second -> Pair(first, second) }
            .map(BuildSearchResult(query))
    }

    /**
     * With no known location, "0,0" is sent as the coordinates. A null body yields an empty list,
     * and any error becomes an empty list, so a places failure cannot hold back the zip in search.
     * concatMap keeps the places in response order.
     */
    private fun searchPlaces(query: String): Observable<List<GooglePlace>> =
        Observable.fromCallable {
            val location = LocationUtil.getInstance().location
            networkManager.googlePlacesApi.getPlaces(
                "${location?.latitude ?: 0},${location?.longitude ?: 0}",
                GooglePlacesApi.RADIUS, query, GooglePlacesApi.API_KEY
            ).execute().body()?.result ?: emptyList()
        }
            .flatMapIterable { it }
            .concatMap(SearchLocationFunction(this))
            .toList()
            .toObservable()
            .onErrorReturnItem(emptyList())

    companion object {
        private const val TAG = "SmartSearch.VM"
        // Debounce window for typed queries, in milliseconds.
        private const val SEARCH_DEBOUNCE_MS = 300L
    }
}
