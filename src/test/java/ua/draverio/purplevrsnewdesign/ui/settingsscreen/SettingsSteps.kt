// What a user of the settings does, shared by the settings jobs' tests: open the settings from the
// main menu, tap, pick from a drop-down; and what the app and the web service then hold.
package ua.draverio.purplevrsnewdesign.ui.settingsscreen

import android.os.Looper
import android.view.MotionEvent
import android.widget.Spinner
import com.google.gson.JsonObject
import host.Host
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.mail.pws
import us.dorvobex.core.database.entity.UserEntity

const val JRIVERA = "7d0b6c1e-4a52-4d8e-9a43-2f1c5e7a9b01"

private var open: Host? = null

/**
 * Signs in (a fresh install) and opens Settings from the main menu; General is shown first. With
 * [popLights], the PopLight features are shown first; with [environment], its code is typed as a
 * user name first, which switches the web service.
 */
fun Host.toSettings(popLights: Boolean = false, environment: String? = null): Host =
    also { open = it }.main(environment)
        .also { if (popLights) it.showPopLights() }
        .tap(R.id.main_settings_rb).until("the general settings") { it.find(R.id.generalsettings_theme_spnr) != null }

/** Ends the activity within the test (@After), while its application is still the test's own. */
fun closeSettings() {
    open?.takeUnless { it.activity.isDestroyed }?.run { controller.pause().stop().destroy() }
    open = null
}

/** Lets [ms] milliseconds pass, as a user waits for an animation or a delayed step. */
fun Host.wait(ms: Long): Host = also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); idle() }

/** A touch on a view, as the main menu's items take it (they don't act on a click). */
fun Host.tap(id: Int): Host = until("view ${app.resources.getResourceEntryName(id)}") { find(id) != null }
    .also { find(id)!!.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)) }

/** Opens a drop-down, brought onto the screen, and picks the entry shown as [text]. */
fun Host.pick(id: Int, text: String): Host = until("drop-down ${app.resources.getResourceEntryName(id)} with \"$text\"") {
    (find(id) as? Spinner)?.adapter?.let { a -> (0 until a.count).any { a.getItem(it).toString() == text } } == true
}.also {
    val spinner = reach(find(id)!!) as Spinner
    spinner.performClick()
    spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == text })
    idle()
}

/** The signed-in user as the app keeps it. */
val Host.user: UserEntity get() = (app as App).appComponent.provideUserRepository().getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()

/** An account as the web service holds it. */
fun pwsAccount(guid: String = JRIVERA): JsonObject = pws("VRSUser/GetUser", "{\"GUID\":\"$guid\"}")

/** The main screen's PopLight button, shown by its secret code (production's feature flags leave it off). */
private fun Host.showPopLights(): Host = type(R.id.main_search_et, "7675448").click(R.id.main_call_iv)
    .until("the PopLight button") { it.find(R.id.main_pop_light_btn) != null }.type(R.id.main_search_et, "")
