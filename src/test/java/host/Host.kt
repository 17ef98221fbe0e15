// The host's part of a run under Robolectric, shared by the start and the tests: it starts the
// application's content providers and the launcher activity of the manifest, as a TV device does,
// plays Android's own screens (the permission prompt, the overlay-permission settings page), and
// lets a test or the start act as the user: find, click and type on what the windows show.
package host

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import engine.ShadowJAPI
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import pws.PwsServer
import ua.draverio.purplevrsnewdesign.R

class Host {
    val app = RuntimeEnvironment.getApplication()!!
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()
    private var asked: Any? = null

    /** Starts the app as the device does on a tap of its launcher icon; [keyboard] is the device's default input method. */
    fun launch(keyboard: String? = LEANBACK): Host {
        // The provider's web service from its seed data, and its SIP servers, which register the
        // accounts and the devices that the web service knows.
        server.reset()
        ShadowJAPI.serve(SIP_SERVER, server::sipRegister)
        ShadowJAPI.serve(MSC_SERVER, server::sipRegister)
        // Android creates the manifest's content providers as the process starts; Robolectric doesn't.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // A TV device: its keyboard is the leanback one unless told otherwise (Robolectric's sets none).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, keyboard)
        // Its ANDROID_ID, 64 bits as 16 hex digits (Robolectric's device has none).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        // A TV has been up a while before its user opens an app (Robolectric's clock starts at 0).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // A new process has no snackbar queued. Material's queue is static, and one still shown as the last test ended never
        // times out (its looper's messages are dropped): this process's first snackbar would wait behind it, weakly held, till a GC lost it.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        return this
    }

    /** Lets the app run for a moment, playing the screens of Android that it opens. */
    fun idle() {
        // The device's clock goes on with the real one: what the app posts for later runs when due.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Android's permission prompt: the user allows.
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let { request ->
            asked = request
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        // Android's settings page for drawing over other apps: the user allows and comes back.
        shadowOf(activity).peekNextStartedActivity()?.takeIf { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }?.let {
            shadowOf(activity).nextStartedActivity
            ShadowSettings.setCanDrawOverlays(true)
            controller.pause().stop().restart().start().resume()
        }
    }

    /** Runs the app until [done] holds, failing with what the screen shows after [seconds]. */
    fun until(what: String, seconds: Int = 60, done: (Host) -> Boolean): Host {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done(this)) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what: not seen in $seconds s; the screen shows\n${shown()}")
            idle()
        }
        return this
    }

    /** The windows bottom up: the activity's, then its dialogs'. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance()
        .run { viewRootNames.map<String, View> { getRootView(it) } }
        .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }

    fun find(id: Int): View? = windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

    fun findText(text: String): TextView? = windows().reversed().firstNotNullOfOrNull { views(it).filterIsInstance<TextView>().firstOrNull { v -> v.text.toString() == text } }

    fun click(id: Int): Host = until("view ${app.resources.getResourceEntryName(id)}") { find(id)?.isLayoutRequested == false }.also { tap(find(id)!!) }

    fun click(text: String): Host = until("\"$text\"") { findText(text) != null }.also { tap(findText(text)!!) }

    /** A finger's tap on the view: down, then up, at its middle, once [reach] has brought it onto the screen. */
    fun tap(view: View) {
        reach(view)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** Brings the view onto the screen as the remote's focus does (what holds it scrolls); fails unless its middle is then seen. */
    fun reach(view: View): View = view.also {
        it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
        if (!seesMiddle(it)) {
            val at = IntArray(2).also(it::getLocationInWindow)
            throw AssertionError("view ${it.id.takeIf { id -> id > 0 }?.let(app.resources::getResourceEntryName) ?: it} at (${at[0]}, ${at[1]}), ${it.width}×${it.height}, can't be brought onto the screen")
        }
    }

    /** Whether the view's middle is seen on the screen as it stands (nothing scrolled). */
    fun seesMiddle(view: View): Boolean {
        val seen = Rect()
        val at = IntArray(2).also(view::getLocationInWindow)
        return view.getGlobalVisibleRect(seen) && seen.contains(at[0] + view.width / 2, at[1] + view.height / 2)
    }

    /** A key of the TV remote, as Android delivers it: through the window (the activity's dispatchKeyEvent), then the focus moves. */
    fun key(code: Int): Host = also {
        // A TV's window in front has the focus, which Robolectric doesn't give it; a window without it drops keys.
        if (!activity.window.decorView.hasWindowFocus()) controller.windowFocusChanged(true)
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.window.decorView.viewRootImpl.dispatchInputEvent(KeyEvent(it, code)) }
        idle()
    }

    fun type(id: Int, text: String): Host = until("field ${app.resources.getResourceEntryName(id)}") { find(id) != null }.also { (find(id) as TextView).text = text }

    /** The visible texts of every window, one a line. */
    fun shown(): String = windows().flatMap(::views).filterIsInstance<TextView>()
        .map { it.text.toString().trim() }.filter { it.isNotEmpty() }.joinToString("\n")

    fun sees(text: String) = text in shown()

    private fun views(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** A fresh install: launch (unless launched), accept the EULA, allow drawing over other apps, reach the login screen. */
    fun toLogin(): Host {
        if (!::controller.isInitialized) launch()
        click(R.id.acceptAgreement_btn)
        until("the overlay-permission step or the login screen") { find(R.id.skip) != null || find(R.id.login_username_et) != null }
        if (find(R.id.skip) != null) {
            click(R.id.next)
            until("the overlay permission granted") { find(R.id.next) == null }
            click(R.id.skip)
        }
        return until("the login screen") { find(R.id.login_username_et) != null }
    }

    /** Signs in from the login screen as a user types it. */
    fun signIn(user: String, password: String): Host =
        type(R.id.login_username_et, user).type(R.id.login_password_et, password).click(R.id.login_sign_in_btn)

    /**
     * Signs in as jrivera, an account of stubs/pws/pws-data.json (a fresh install), and waits for the main screen;
     * with [environment], its secret code is typed as a user name first, which switches the web service.
     */
    fun main(environment: String? = null): Host = toLogin()
        .also { if (environment != null) it.signIn(environment, "").until("the environment switched") { h -> h.sees("Set to ") } }
        .signIn("jrivera", "Sunrise#42").until("the main screen") { it.sees("Recent calls") }

    companion object {
        /** The SIP domain of the web service's accounts. */
        const val SIP_SERVER = "127.0.0.1"
        /** The SIP server where the device registers as itself in the environment of a fresh install. */
        const val MSC_SERVER = "psip-lb.prod.relay.example"
        /** The TV's ANDROID_ID (in the web service's device inventory). */
        const val DEVICE_ID = "4f1c2a9e7b3d5c60"
        /** The TV keyboard. */
        const val LEANBACK = "com.google.android.leanback.ime/.LeanbackImeService"
        private var running: PwsServer? = null

        /** The web service's stand-in; it must run before the application is created (@BeforeClass). */
        @JvmStatic
        fun serve(): PwsServer = running ?: PwsServer.start(0).also { running = it }

        val server get() = serve()
    }
}
