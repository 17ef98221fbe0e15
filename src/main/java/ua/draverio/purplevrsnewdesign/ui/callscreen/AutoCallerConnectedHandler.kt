/*
 * Each time it is invoked, it ignores the Long it receives and moves the view model's autoCaller
 * to the CallConnected call state.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import ua.draverio.purplevrsnewdesign.tools.AutoCaller

internal class AutoCallerConnectedHandler(
    private val viewModel: CallViewModel
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        viewModel.autoCaller.changeCallState(AutoCaller.State.CallState.CallConnected)
    }
}
