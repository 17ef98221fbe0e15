package ua.draverio.purplevrsnewdesign.ui.callstatistic

import engine.ShadowJAPI
import io.reactivex.schedulers.Schedulers
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallScreenTest

/** Job "live call statistics overlay", shown when the user's call-stats setting is on. */
@RunWith(RobolectricTestRunner::class)
class CallStatisticsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }


    @Test
    fun overlayShowsTheStatisticsWhenTheSettingIsOn() {
        val host = Host().toLogin().signIn("jrivera", "Sunrise#42").until("the main screen") { it.sees("Recent calls") }
        val users = (host.app as App).appComponent.provideUserRepository()
        val user = users.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()
        val settings = users.getUserSettings(user.id).subscribeOn(Schedulers.io()).blockingGet()!!.apply { isCallStatsOn = 1 }
        users.updateUserSettings(settings).subscribeOn(Schedulers.io()).blockingAwait()
        host.click(R.id.main_call_iv).until("the relay ringing") { ShadowJAPI.callTo(CallScreenTest.RELAY) != 0 && it.sees("Ringing") }
        ShadowJAPI.answer(ShadowJAPI.callTo(CallScreenTest.RELAY))
        host.until("the statistics overlay") { it.find(R.id.statistics_list_rv) != null }
    }
}
