package ua.draverio.purplevrsnewdesign.ui.dialogs.passwordchanged

import android.widget.TextView
import engine.ShadowJAPI
import host.Host
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/** Changes jrivera's account on the web service, as another device or the provider's site does: [fields] as JSON members. */
internal fun changeAccountElsewhere(fields: String) {
    val http = URL("${Host.server.baseUrl()}/prod/VRSUser/UpdateUser").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.setRequestProperty("Authorization", "Basic ZWxzZXdoZXJlOg==")
    http.setRequestProperty("Content-Type", "application/json")
    http.outputStream.use { it.write("""{"GUID":"7d0b6c1e-4a52-4d8e-9a43-2f1c5e7a9b01",$fields}""".toByteArray()) }
    assertEquals(200, http.responseCode)
}

/**
 * Job "re-authenticate after the password changed elsewhere": when the SIP server refuses the
 * stored password of the account, the app signs it out and asks to sign in again (or to remove it).
 */
@RunWith(RobolectricTestRunner::class)
class PasswordChangedTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    /** Signs in jrivera; its passwords are changed on the web service, as from another device, and the registration is refreshed. */
    private fun refused(): Host {
        val host = Host().main()
        changeAccountElsewhere(""""Password":"Dawn#7","SipPassword":"sip-changed"""")
        ShadowJAPI.refreshRegistrations()
        return host.until("the password-changed dialog") { it.sees("The password of jrivera was changed. Please sign in again.") }
    }

    @Test
    fun refusedPasswordAsksToSignInAgain() {
        val host = refused().click(R.id.promptdialog_signIn)
            .until("the login screen with the account's name") { (it.find(R.id.login_username_et) as? TextView)?.text.toString() == "jrivera" }
        host.type(R.id.login_password_et, "Dawn#7").click(R.id.login_sign_in_btn)
            .until("the main screen") { it.sees("Jordan Rivera") && it.sees("Recent calls") }
        // The engine outlives the test: it is not left registered with the changed credentials.
        (host.app as App).appComponent.provideSIPRegistrationManager().performUnregistering()
    }

    @Test
    fun okRemovesTheAccount() {
        val host = refused().click(R.id.promptdialog_ok_tv).until("the login screen") { it.find(R.id.login_username_et) != null }
        assertTrue((host.app as App).appComponent.provideUserRepository().getUsersList().blockingFirst().isEmpty())
    }
}
