// What the call jobs' tests do as the user and as the far end: a relay call from the main screen,
// answered by the interpreter; the activity ended after each test.
package ua.draverio.purplevrsnewdesign.ui.callscreen

import android.graphics.Rect
import android.view.View
import engine.ShadowJAPI
import host.Host
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App

/**
 * The main screen's Call button calls the relay (or the number typed in the search field) and the
 * far end answers, once the app follows the call (it may miss the ringing that comes before): the
 * far end's handle.
 */
fun Host.callRelay(number: String = CallScreenTest.RELAY): Int {
    if (number != CallScreenTest.RELAY) type(R.id.main_search_et, number)
    click(R.id.main_call_iv).until("$number called") { ShadowJAPI.callTo(number) != 0 }
    val call = ShadowJAPI.callTo(number)
    val calls = (app as App).appComponent.provideCallManager()
    until("the app following the call") { calls.getCalls().blockingFirst().any { c -> c.callHandle == call } }
    ShadowJAPI.answer(call)
    until("the call connected") { it.find(R.id.call_timer_tv) != null }
    return call
}

/** Ends the activity (@After), while its application is still the test's own. */
fun Host?.close() {
    this?.takeUnless { it.activity.isDestroyed }?.run { controller.pause().stop().destroy() }
}

/** The call's video area is shown, its middle on the screen (beside the controls, not scrolled away under them). */
fun Host.seesVideo(): Boolean = seesBesideControls(R.id.remote_view_container_fl)

/** The view is shown, its middle on the screen, and none of it lies under the controls' column. */
fun Host.seesBesideControls(id: Int): Boolean {
    fun place(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
    val view = find(id) ?: return false
    return seesMiddle(view) && !Rect.intersects(place(view), place(find(R.id.call_controls_column)!!))
}
