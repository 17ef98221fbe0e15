// The start, for running the app here: under Robolectric (the app's host) it starts the web
// service's stand-in on 127.0.0.1, then the application and the launcher activity that the manifest
// names (host.Host does the host's part), and goes through the app as a user would: it accepts the
// EULA, allows what Android asks, signs in with an account of stubs/pws/pws-data.json and opens the
// main screen's Contacts, History and Video mail. It prints what each screen shows and saves the
// main screen as target/start-screen.png. The native engine's stand-in comes in through
// robolectric.properties.
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import host.Host
import java.io.File
import kotlin.system.exitProcess
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.draverio.purplevrsnewdesign.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val host = Host().launch()
        println("${host.app.javaClass.name}, ${host.activity.javaClass.name}")
        show(host.until("the EULA") { it.find(R.id.acceptAgreement_btn) != null }, "the first screen")
        val user = "jrivera"
        host.toLogin()
        show(host, "the login screen")
        host.signIn(user, "Sunrise#42")
        host.until("the main screen, registered") { it.sees("Recent calls") && !it.sees("Calling is not available") }
        settle(host)
        show(host, "the main screen of $user, registered with the SIP server")
        save(host, File("target/start-screen.png"))
        listOf(R.id.main_contacts_rb to "Contacts", R.id.main_history_rb to "History", R.id.main_purplemail_rb to "Video mail").forEach { (tab, name) ->
            host.click(tab)
            settle(host)
            show(host, name)
        }
    }

    // The screen has settled when its texts stay the same for a second.
    private fun settle(host: Host) {
        var shown = host.shown()
        var since = System.currentTimeMillis()
        host.until("a steady screen") {
            val now = it.shown()
            if (now != shown) { shown = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 1000
        }
    }

    private fun show(host: Host, what: String) {
        println("$what shows:")
        println(host.shown().lines().joinToString("\n") { "  $it" })
    }

    // The windows drawn bottom up, each where it stands on the screen.
    private fun save(host: Host, png: File) {
        val windows = host.windows()
        val screen = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        windows.forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        png.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved as $png")
    }

    companion object {
        // Before the application is created, so that its environments name the stand-in.
        @BeforeClass @JvmStatic fun serve() { Host.serve() }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
