// The host's part of the start, for running the app here: under Robolectric (the app's host) it
// starts the web service's stand-in on 127.0.0.1, then the application and the launcher activity
// that the manifest names, lets the screen settle, prints the texts it shows and saves it as
// target/start-screen.png. The native engine's stand-in comes in through robolectric.properties.
package start

import android.app.Activity
import android.app.ActivityThread
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pws.PwsServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(launcher, launch).setup()
        // The screen has settled when what it shows stays the same for a second.
        var shown = ""
        var steady = 0
        val end = System.currentTimeMillis() + 30_000
        while (steady < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            val now = windows().joinToString("\n") { texts(it).joinToString("\n") }
            if (now == shown) steady++ else { shown = now; steady = 0 }
        }
        println("${app.javaClass.name}, ${launcher.name}: the screen shows")
        println(shown.lines().filter { it.isNotBlank() }.joinToString("\n") { "  $it" })
        val png = File("target/start-screen.png")
        png.outputStream().use {
            (RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation.uiAutomation.takeScreenshot()
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("screen saved as $png")
    }

    // The windows bottom up: the activity's, then its dialogs'.
    private fun windows(): List<View> = WindowManagerGlobal.getInstance()
        .run { viewRootNames.map<String, View> { getRootView(it) } }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            PwsServer.start(0)
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
