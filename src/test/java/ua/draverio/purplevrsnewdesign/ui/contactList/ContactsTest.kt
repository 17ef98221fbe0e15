package ua.draverio.purplevrsnewdesign.ui.contactList

import android.view.View
import engine.ShadowJAPI
import host.Host
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** Jobs "browse contacts and call one" and "delete a contact", as jrivera (contacts Maya Chen, Sam Okafor, Lucia Ortega). */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }

        /** The contacts that the web service keeps for jrivera. */
        fun served(): String = URL("${Host.server.baseUrl()}/ContactList/GetContactList?input=" +
            URLEncoder.encode("{\"GUID\":\"7d0b6c1e-4a52-4d8e-9a43-2f1c5e7a9b01\"}", "UTF-8"))
            .openConnection().apply { setRequestProperty("Authorization", "Basic dGVzdA==") }
            .getInputStream().reader().readText()

        fun contacts(): Host = Host().toLogin().signIn("jrivera", "Sunrise#42")
            .until("the main screen") { it.sees("Recent calls") }
            .click("Contacts").until("the contacts") { it.sees("Maya Chen") && it.sees("Sam Okafor") && it.sees("Lucia Ortega") }

        /** The list row that shows [name]. */
        fun Host.row(name: String): View = findText(name)!!.parent as View

        /** Moves the remote's focus onto the row of [name], which opens its numbers. */
        fun Host.select(name: String): Host = also { row(name).requestFocus() }
    }

    @Test
    fun starListsTheFavouritesAndAllListsEveryone() {
        contacts().click("★").until("the favourites") { it.sees("Maya Chen") && it.sees("Lucia Ortega") && !it.sees("Sam Okafor") }
            .click("All").until("everyone") { it.sees("Sam Okafor") && it.sees("Maya Chen") }
    }
}
