/*
 * Turns typed search queries into a list of matching contacts exposed as LiveData. Callers must
 * call init before search, because the PublishSubject does not replay, so queries sent earlier are
 * lost. For each query the pipeline fetches the current user, searches contacts for that user,
 * drops hardcoded items and posts the result. switchMapSingle cancels the lookup for an older
 * query when a newer one arrives.
 */
package ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.isNotHardcoded
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase

class SearchContactOnCallHistoryViewModel @Inject constructor(
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val searchContactUseCase: SearchContactUseCase
) : BaseViewModel() {

    companion object {
        private const val TAG = "SearchContactOnCallHistory.VM"
    }

    private var searchDisposable: Disposable? = null
    private val searchSubject = PublishSubject.create<String>()
    private val searchResult = MutableLiveData<List<ContactItem>>()

    /**
     * The null check makes repeated calls reuse the one subscription instead of adding a second
     * pipeline.
     */
    fun init() {
        if (searchDisposable == null) {
            // Failures inside one lookup are turned into an empty list, so a failed query does not
            // end the outer stream and later queries still run.
            searchDisposable = searchSubject
                    .filter { it.length > 2 }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .switchMapSingle { query ->
                        getCurrentUserUseCase.execute(true)
                                .firstOrError()
                                .map { user -> Pair(user, query) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .flatMap { pair ->
                                    searchContactUseCase.execute(SearchContactUseCase.Params(pair.second, pair.first))
                                            .firstOrError()
                                }.map { resultList ->
                                    resultList.filter { it.isNotHardcoded() }
                                }
                                .doOnError { it.printStackTrace() }
                                .onErrorReturn { emptyList() }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { result ->
                                searchResult.postValue(result)
                            },
                            { error ->
                            }
                    )
        }
    }

    /**
     * Exposes only the read-only LiveData type, so observers cannot post values themselves.
     */
    fun getSearchResult(): LiveData<List<ContactItem>> = searchResult

    /**
     * Only queries longer than two characters reach the lookup, so "abc" searches and "ab" is
     * ignored.
     */
    fun search(query: String) {
        searchSubject.onNext(query)
    }
}
