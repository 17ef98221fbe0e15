/*
 * Checks the call statistics overlay from start to finish. The user turns on the full statistics
 * and sets a maximum call speed in the diagnostic settings, then places a relay call with
 * callRelay. The test reads the Video channel's row from the statistics list and requires each
 * value to stand to the right of its heading, on the heading's row. The web service is started
 * once for the class, and closeSettings ends the activity after each test.
 */
package ua.draverio.purplevrsnewdesign.ui.callstatistic

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.callscreen.callRelay
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.closeSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pick
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.tap
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.toSettings
import ua.draverio.purplevrsnewdesign.ui.settingsscreen.user

/** Job "live call statistics overlay", shown when the user's call-stats setting is on. */
@RunWith(RobolectricTestRunner::class)
class CallStatisticsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @After fun close() = closeSettings()

    @Test
    fun overlayShowsEachValueOnItsHeadingsRow() {
        // The user turns the full call statistics on in Diagnostic tools, with a call speed of 1536 kbps, and calls.
        val host = Host().toSettings().click(R.id.run_diagnostic_btn)
            .pick(R.id.diagnostic_settings_max_call_speed_spnr, "1536 kbps")
            .click(R.id.diagnosticsettings_yescallstats_rb)
            .until("the full statistics kept") { it.user.userSettings!!.isCallStatsOn == 2 }
            .tap(R.id.main_home_rb).until("the main screen") { it.sees("Recent calls") }
        host.callRelay()
        // The statistics list fills in only after the call connects, so the search is polled;
        // until returns the Host rather than the row, which is why the row is looked up a second
        // time.
        val video = host.until("the Video channel's statistics") { it.channel("Video") != null }.channel("Video")!!
        // The Video channel's maximum bitrate stands on the "Max bitrate" row, both on the screen.
        val value = host.reach(video.findViewById(R.id.max_bitrate_rx)) as TextView
        val heading = host.reach(host.find(R.id.title_max_bitrate)!!) as TextView
        // The picked speed of 1536 kbps is shown in bits per second: 1536 × 1000 = 1536000.
        assertEquals("1536000", value.text.toString())
        assertEquals("Max bitrate", heading.text.toString())
        val (v, h) = listOf(value, heading).map { Rect().also { r -> assertTrue(it.getGlobalVisibleRect(r)) } }
        // The value's vertical centre must fall between the heading's top and bottom, and the
        // value's left edge must be at or past the heading's right edge.
        assertTrue("value $v beside heading $h", v.centerY() in h.top..h.bottom && v.left >= h.right)
    }

    /**
     * Looks only at the list's child views, which are the rows currently laid out, so a channel
     * scrolled out of the list gives null.
     */
    private fun Host.channel(title: String): View? = (find(R.id.statistics_list_rv) as? RecyclerView)?.let { list ->
        (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.header_title).text == title }
    }
}
