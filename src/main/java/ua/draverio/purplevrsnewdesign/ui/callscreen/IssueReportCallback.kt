/*
 * Passes a report comment and checked flag to the fragment's viewModel.startIssueReport.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

private class IssueReportCallback constructor(
    private val fragment: CallFragment,
) : Function2<String, Boolean, Unit> {
    override fun invoke(comment: String, checked: Boolean) {
        fragment.viewModel.startIssueReport(comment, checked)
    }
}
