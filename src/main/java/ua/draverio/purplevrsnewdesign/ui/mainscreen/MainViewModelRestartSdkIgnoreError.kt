package ua.draverio.purplevrsnewdesign.ui.mainscreen

private object MainViewModelRestartSdkIgnoreError : (Throwable) -> Unit {
    /**
     * Errors here are dropped with no log and no retry.
     */
    override fun invoke(e: Throwable) {
        // ignore error
    }
}
