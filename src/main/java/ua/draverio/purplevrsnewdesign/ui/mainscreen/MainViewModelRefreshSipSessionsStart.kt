package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.disposables.Disposable

import us.dorvobex.core.util.Logger

private object MainViewModelRefreshSipSessionsStart : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // Runs at subscription time, before any session refresh work starts.
        Logger.i("Main.VM", "refreshSipSessions() start")
    }
}
