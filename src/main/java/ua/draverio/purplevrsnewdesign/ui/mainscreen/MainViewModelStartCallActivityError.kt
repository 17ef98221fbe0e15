package ua.draverio.purplevrsnewdesign.ui.mainscreen

private object MainViewModelStartCallActivityError : (Throwable) -> Unit {
    override fun invoke(obj: Throwable) {
        // Only prints the trace; the failure is otherwise ignored.
        obj.printStackTrace()
    }
}
