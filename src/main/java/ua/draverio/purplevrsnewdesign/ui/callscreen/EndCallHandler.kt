/*
 * Ignores the received Long and calls endCall on the view model on every invocation.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

internal class EndCallHandler(
    private val viewModel: CallViewModel
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        viewModel.endCall()
    }
}
