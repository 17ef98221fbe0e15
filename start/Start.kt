// The host's part of the start, for running the app here: under Robolectric (the app's host) it
// starts the web service's stand-in on 127.0.0.1, then the application and the launcher activity
// that the manifest names, lets the screen settle, prints the texts it shows and saves it as
// target/start-screen.png. The native engine's stand-in comes in through robolectric.properties.
package start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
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
        // Android creates the manifest's content providers as the process starts; Robolectric doesn't.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // The host device has a keyboard (Robolectric's sets none).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // The screen has settled when it shows texts that stay the same for a second.
        var shown = ""
        var steady = 0
        var asked: Any? = null
        val end = System.currentTimeMillis() + 60_000
        while (steady < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            // Robolectric has no permission prompt: the host asks and the user allows.
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let { request ->
                asked = request
                println("Android asks to allow: ${request.requestedPermissions.joinToString()} (allowed)")
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            val now = windows().joinToString("\n") { texts(it).joinToString("\n") }.trim()
            if (now == shown && now.isNotEmpty()) steady++ else { shown = now; steady = 0 }
        }
        println("${app.javaClass.name}, ${launcher.name}: the screen shows")
        println(shown.lines().filter { it.isNotBlank() }.joinToString("\n") { "  $it" })
        val png = File("target/start-screen.png")
        // The windows drawn bottom up, each where it stands on the screen.
        val windows = windows()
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
