package ua.draverio.purplevrsnewdesign.ui.mainscreen

private class MainViewModelRestartSdkHideProgress(private val viewModel: MainViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Hides progress on error, so the spinner does not stay visible.
        viewModel._action.value = HideProgressAction()
    }
}
