package ua.draverio.purplevrsnewdesign.ui.mainscreen

private object MainViewModelShowTooltipNegate : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        // Inverts the incoming flag, so true upstream means the tooltip is hidden.
        return !it
    }
}
