package ua.draverio.purplevrsnewdesign.ui.loginscreen

import android.view.View
import host.Host
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pws.PwsServer
import us.dorvobex.core.network.interceptor.ResponseCodeInterceptor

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
    fun accountWithoutNumberChoosesOne() {
        val host = Host().toLogin().signIn("tbrooks", "Harbor!19").until("the numbers offered") { it.sees("5125550171") && it.sees("5125550172") }
        host.tap(host.findText("5125550172")!!.parent as View)
        host.click("Sign in").until("the main screen with the chosen number registered") {
            it.sees("Taylor Brooks") && it.sees("5125550172") && !it.sees("Calling is not available")
        }
    }

    @Test
    fun wrongPasswordShowsTheServiceError() {
        Host().toLogin().signIn("jrivera", "Sunrise#43").until("the error") { it.sees("The username or password is incorrect.") }
    }

    /** The web service's check of a successful reply lets one that is not a JSON object through as it is. */
    @Test
    fun aReplyThatIsNotJsonPassesTheServiceCheck() {
        val client = OkHttpClient.Builder().addInterceptor(ResponseCodeInterceptor()).build()
        val request = Request.Builder().url(System.getProperty(PwsServer.PROPERTY) + "/rootcerts.pem").build()
        assertTrue(client.newCall(request).execute().use { it.body!!.string() }.startsWith("-----BEGIN CERTIFICATE-----"))
    }
}
