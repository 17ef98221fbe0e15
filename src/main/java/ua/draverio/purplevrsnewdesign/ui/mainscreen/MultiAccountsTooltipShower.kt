/*
 * Callback that ignores the Boolean it gets, even null, and asks the fragment to show the
 * multi-accounts tooltip.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

internal class MultiAccountsTooltipShower(
    private val currentFragment: MainFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        currentFragment.showMultiAccountsTooltip()
    }
}
