package ua.draverio.purplevrsnewdesign.ui.call911screen

import engine.ShadowJAPI
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** Job "call 911" from the main menu of a signed-in account. */
@RunWith(RobolectricTestRunner::class)
class Call911Test {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }


    @Test
    fun mainMenu911CallsEmergency() {
        Host().toLogin().signIn("jrivera", "Sunrise#42").until("the main screen") { it.sees("Recent calls") }
            .click(R.id.main_911_rb).until("911 called") { ShadowJAPI.callTo("911") != 0 }
    }
}
