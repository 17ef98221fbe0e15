/*
 * Bridges the exit confirmation dialog to MainFragment: confirming calls exitApp on the fragment's
 * view model, while dismissing does nothing.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import ua.draverio.purplevrsnewdesign.ui.dialogs.ExitAppAlertDialog

class ExitAppDialogListener internal constructor(
    private val mainFragment: MainFragment
) : ExitAppAlertDialog.OnDialogResultListener {
    override fun onOk(dialog: ExitAppAlertDialog) {
        mainFragment.viewModel.exitApp()
    }

    override fun onDismiss() {
        // no-op
    }
}
