package ua.draverio.purplevrsnewdesign.services

import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.ui.mail.newMail

/** Job "background sync": a mail left on the web service appears on its own, the app doing nothing. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun aNewMailOnTheWebServiceAppearsByItself() {
        val host = Host().main().until("the mails") { it.sees("Maya Chen") }
        newMail("Ana Ruiz", 699)
        // The mail updater, which the app starts as it comes to the front, syncs every 30 s.
        host.until("the new mail on the home screen", 70) { it.sees("Ana Ruiz") }
    }
}
