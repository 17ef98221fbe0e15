package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.disposables.Disposable

private class MainViewModelRestartSdkShowProgress(private val viewModel: MainViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // Shows progress on subscription, before the restart work begins.
        viewModel._action.value = ShowProgressAction()
    }
}
