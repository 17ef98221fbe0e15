package ua.draverio.purplevrsnewdesign.ui.mainscreen

private object MainViewModelRequestLocationError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only prints the trace; location stays unchanged when the request fails.
        e.printStackTrace()
    }
}
