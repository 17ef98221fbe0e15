package ua.draverio.purplevrsnewdesign.ui.loginscreen

import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job "sign in with username and password", from a fresh install, with an account of the web service's data. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun signsInAndShowsTheMainScreen() {
        Host().toLogin().signIn("jrivera", "Sunrise#42").until("the main screen with the account") { it.sees("Jordan Rivera") && it.sees("Recent calls") }
    }

    @Test
    fun wrongPasswordShowsTheServiceError() {
        Host().toLogin().signIn("jrivera", "Sunrise#43").until("the error") { it.sees("The username or password is incorrect.") }
    }
}
