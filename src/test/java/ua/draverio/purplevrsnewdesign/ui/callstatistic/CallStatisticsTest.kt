package ua.draverio.purplevrsnewdesign.ui.callstatistic

import io.reactivex.schedulers.Schedulers
import host.Host
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.ui.callscreen.callRelay

/** Job "live call statistics overlay", shown when the user's call-stats setting is on. */
@RunWith(RobolectricTestRunner::class)
class CallStatisticsTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
    }

    @Test
    fun overlayShowsTheStatisticsWhenTheSettingIsOn() {
        val host = Host().main()
        val users = (host.app as App).appComponent.provideUserRepository()
        val user = users.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()
        val settings = users.getUserSettings(user.id).subscribeOn(Schedulers.io()).blockingGet()!!.apply { isCallStatsOn = 1 }
        users.updateUserSettings(settings).subscribeOn(Schedulers.io()).blockingAwait()
        host.callRelay()
        host.until("the statistics overlay") { it.find(R.id.statistics_list_rv) != null }
    }
}
