/*
 * Base view model that exposes navigation as one-shot events and collects Rx subscriptions in one
 * container, which is cleared when the view model is cleared.
 */
package ua.draverio.purplevrsnewdesign.ui.common

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ua.draverio.purplevrsnewdesign.navigation.Destination
import ua.draverio.purplevrsnewdesign.utils.SingleLiveEvent

open class BaseViewModel : ViewModel() {
    val navigation = SingleLiveEvent<Destination>()
    protected val disposable = CompositeDisposable()

    fun removeDisposable(disposable: Disposable){
        // In RxJava 2, remove also disposes the subscription it takes out.
        this.disposable.remove(disposable)
    }

    override fun onCleared() {
        // clear disposes every held subscription but leaves the container usable.
        disposable.clear()
        super.onCleared()
    }

}
