/*
 * Drives the main screen's search field and Call button through a Host and checks, through
 * ShadowJAPI, which numbers the engine was asked to call. Each test starts a fresh Host on the
 * main screen and chains actions with until, which waits for the condition under its label. The
 * non-zero handle that ShadowJAPI.callTo returns for a dialled number is passed back to answer,
 * hangUp or reject to act as the far end.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import engine.ShadowJAPI
import host.Host
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.draverio.purplevrsnewdesign.R

/** Jobs "call the relay" (Call with an empty search field) and "dial a number" typed in the main search field. */
@RunWith(RobolectricTestRunner::class)
class DialTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /**
     * Types first and clicks Call second, so the call always sees the text just typed.
     */
    private fun Host.dial(text: String) = type(R.id.main_search_et, text).click(R.id.main_call_iv)

    @Test
    fun callButtonCallsTheRelayAndTheCallEndsWhenTheFarEndHangsUp() {
        // With the search field empty, Call goes to the relay number; a non-zero handle from
        // callTo means that number was dialled.
        val host = Host().main().click(R.id.main_call_iv).until("the relay called") { ShadowJAPI.callTo("8885550102") != 0 }
        val call = ShadowJAPI.callTo("8885550102")
        // The handle read above drives the call from here on: ringing, then answered, then hung up
        // by the far end.
        host.until("the call ringing") { it.sees("Ringing") }
        ShadowJAPI.answer(call)
        host.until("the call timer") { it.find(R.id.call_timer_tv) != null }
        ShadowJAPI.hangUp(call)
        host.until("the main screen again") { it.sees("Recent calls") }
    }

    @Test
    fun typedTenDigitNumberIsDialled() {
        // Brackets, spaces and dashes are dropped, so "(512) 555-0187" must reach the engine as
        // the ten digits 5125550187.
        Host().main().dial("(512) 555-0187").until("the number called") { ShadowJAPI.callTo("5125550187") != 0 }
    }

    @Test
    fun vanityAndN11NumbersAreDialledAsDigits() {
        // Letters go to their keypad digits: FLOWERS becomes 3569377, so 1-800-FLOWERS is dialled
        // as 18003569377.
        val host = Host().main().dial("1-800-FLOWERS").until("the vanity number called") { ShadowJAPI.callTo("18003569377") != 0 }
            .until("the call screen following the call") { it.sees("Ringing") }
        // The far end rejects the vanity call so that the main screen returns before the second
        // number is typed.
        ShadowJAPI.reject(ShadowJAPI.callTo("18003569377"), 486)
        host.until("the main screen again") { it.find(R.id.main_search_et) != null }
            .dial("511").until("the N11 number called") { ShadowJAPI.callTo("511") != 0 }
    }

    @Test
    fun tooShortNumberShowsTheInvalidNumberToastAndDialsNothing() {
        val host = Host().main()
        // The count of dialled numbers is taken before typing, so only dials made by this test can
        // change it.
        val dialled = ShadowJAPI.dialled().size
        // Six digits is too short, so the toast must appear.
        host.dial("555123").until("the toast") { ShadowToast.getTextOfLatestToast() == "Incorrect number" }
        // Lets pending work run first, so a late dial would still be counted before the sizes are
        // compared.
        host.idle()
        assertEquals(dialled, ShadowJAPI.dialled().size)
    }
}
