/*
 * Exercises the video-mail greeting screen, which the greeting helper reaches from the mail tab,
 * against the mailbox stored on the web service. Tests that need a custom greeting edit Jordan's
 * record directly with jordan after the main screen is up, and only then open the screen so it
 * reads the changed mailbox. Results are checked on the service, through a toast, or on the
 * navigation back stack via calling.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.model.CallInfo
import us.dorvobex.core.models.CallType
import ua.draverio.purplevrsnewdesign.ui.mail.menu
import ua.draverio.purplevrsnewdesign.ui.mail.jordan
import ua.draverio.purplevrsnewdesign.ui.mail.pws

/** Job "video-mail greeting": reset to the default one, or record a new one by calling the mailbox. */
@RunWith(RobolectricTestRunner::class)
class GreetingTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /**
     * A Host extension so it chains after main(). It waits for the default-greeting entry, which
     * marks the screen as loaded.
     */
    private fun Host.greeting() = menu(R.id.main_purplemail_rb).click(R.id.mail_gotogreeting_btn)
        .until("the greeting screen") { it.find(R.id.greeting_default_tv) != null }

    @Test
    fun resetBringsBackTheDefaultGreeting() {
        val host = Host().main()
        // The record is changed under the server's lock after main() and before the greeting
        // screen opens, so the screen finds a custom greeting.
        jordan { it.getAsJsonObject("Mailbox").apply { addProperty("IsCustomWelcomeMessage", true); addProperty("CustomWelcomeMessagePath", "media/mail.mp4") } }
        // Clicking the default entry asks for confirmation, and OK on that prompt resets the
        // greeting. The service's IsCustomWelcomeMessage turning false shows the reset.
        host.greeting().click(R.id.greeting_default_tv).click(R.id.promptdialog_ok_tv)
            .until("the default greeting on the web service") { !pws("PurpleMail/GetMailboxProperties")["IsCustomWelcomeMessage"].asBoolean }
    }

    @Test
    fun noGreetingIsSaid() {
        val host = Host().main()
        // A custom flag with an empty path is the case in which the screen has no greeting to
        // play.
        jordan { it.getAsJsonObject("Mailbox").apply { addProperty("IsCustomWelcomeMessage", true); addProperty("CustomWelcomeMessagePath", "") } }
        // The latest toast is compared with the no_greeting string resource instead of literal
        // text.
        host.greeting().until("the message") { ShadowToast.getTextOfLatestToast() == it.app.getString(R.string.no_greeting) }
    }

    @Test
    fun recordingCallsTheMailbox() {
        Host().main().greeting().click(R.id.greeting_change_tv).until("the call screen, calling the mailbox") {
            // A null from calling, meaning no call screen yet, makes ?.run give null, and == true
            // turns that into false, so until keeps waiting.
            it.calling()?.run { number == "108" && callType == CallType.SERVICE_CALL } == true
        }
    }

    /** The call that the call screen shown was opened for. */
    private fun Host.calling(): CallInfo? = ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.globalNavContainer) as NavHostFragment)
        .navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.call }?.arguments?.let { BundleCompat.getParcelable(it, "callInfo", CallInfo::class.java) }
}
