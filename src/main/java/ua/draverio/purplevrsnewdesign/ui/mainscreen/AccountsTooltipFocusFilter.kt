/*
 * Filter that passes only while accountsView is focused and the incoming flag is false; a null
 * flag throws, but only when the view is focused, since && skips the right side otherwise.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.view.View

internal class AccountsTooltipFocusFilter(
    private val accountsView: View
) : Function1<Boolean?, Boolean> {
    override fun invoke(value: Boolean?): Boolean = accountsView.isFocused && !value!!
}
