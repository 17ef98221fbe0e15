package ua.draverio.purplevrsnewdesign.ui.searchscreen

import android.view.View
import host.Host
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsTest.Companion.seen

/** Job "smart search in the main search field": contacts, history and nearby businesses, as jrivera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartSearchTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** The row of a list that shows [text]: the view around it that takes clicks. */
    private fun Host.row(text: String): View =
        generateSequence(findText(text)!!.parent as View) { it.parent as? View }.first { it.hasOnClickListeners() }

    @Test
    fun findsAContactAndBusinessesAndShowsABusiness() {
        // "ch": Maya Chen (a contact and a call) and the library on Cesar Chavez Street.
        val host = Host().main().type(R.id.main_search_et, "ch")
            .until("Maya and the library") { it.sees("Maya Chen") && it.sees("Central Library") && !it.sees("Round Rock Public Library") }
        val library = host.row("Central Library")
        assertTrue("the library's row whole on the screen", seen(library))
        library.performClick()
        host.until("the library's card") { it.sees("(512) 555-0107") && it.find(R.id.directory_call_tv) != null }
    }

    @Test
    fun digitsSearchTheNumbersAndAnEmptyFieldGoesBackHome() {
        val host = Host().main().type(R.id.main_search_et, "5550199")
            .until("Lucia by her number, not Maya") { it.sees("Lucia Ortega") && !it.sees("Maya Chen") }
        host.type(R.id.main_search_et, "").until("the home screen again") { it.sees("Recent calls") && it.sees("Maya Chen") }
    }
}
