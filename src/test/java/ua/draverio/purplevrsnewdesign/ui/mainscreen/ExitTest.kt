/*
 * Presses Back on the main screen through the activity's OnBackPressedDispatcher and checks the
 * exit prompt: Cancel removes it and leaves the activity running, OK finishes the activity. The
 * prompt is recognised by the exit_app_message string resource, so the test follows that text.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.activity.ComponentActivity
import host.Host
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** Job "exit the app" from the main screen: Back asks first; Cancel stays, OK closes. */
@RunWith(RobolectricTestRunner::class)
class ExitTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun backAsksAndOkClosesTheApp() {
        val host = Host().main()
        val question = host.app.getString(R.string.exit_app_message)
        host.back().until("the question") { it.sees(question) }.click(R.id.promptdialog_cancel_tv)
            .until("the question gone") { !it.sees(question) }
        // Cancel must not finish the activity; the second Back below needs it still running.
        assertFalse(host.activity.isFinishing)
        host.back().click(R.id.promptdialog_ok_tv).until("the app closed") { it.activity.isFinishing }
    }

    /**
     * Returns the same Host, so the Back press chains like the other actions.
     */
    private fun Host.back(): Host = also { (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
}
