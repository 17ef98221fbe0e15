package ua.draverio.purplevrsnewdesign.core

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the updater presenters: keeps their subscriptions until the service is destroyed.
 */
open class BasePresenter {

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun onDestroy() {
        disposables.clear()
    }
}
