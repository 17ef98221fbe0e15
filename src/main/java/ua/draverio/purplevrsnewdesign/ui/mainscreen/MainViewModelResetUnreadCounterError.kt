package ua.draverio.purplevrsnewdesign.ui.mainscreen

private object MainViewModelResetUnreadCounterError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only prints the trace; counters in storage stay as they were.
        e.printStackTrace()
    }
}
