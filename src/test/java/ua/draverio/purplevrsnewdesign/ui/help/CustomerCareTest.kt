package ua.draverio.purplevrsnewdesign.ui.help

import android.view.MotionEvent
import engine.ShadowJAPI
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R

/** Job "call customer care" from the Help screen. */
@RunWith(RobolectricTestRunner::class)
class CustomerCareTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun helpCallsCustomerCare() {
        val host = Host().main()
        // The menu's tabs are checked by a touch (or the remote's arrows), not by a click.
        host.find(R.id.main_help_rb)!!.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        host.click(R.id.help_call_customer_tv).until("customer care called") { ShadowJAPI.callTo("18005550100") != 0 }
    }
}
