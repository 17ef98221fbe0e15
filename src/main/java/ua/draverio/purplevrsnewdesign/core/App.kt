package ua.draverio.purplevrsnewdesign.core

import android.app.Activity
import android.app.Application
import android.content.Intent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.lang.ref.WeakReference

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.BuildConfig
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.datasource.EnvironmentSource
import ua.draverio.purplevrsnewdesign.datasource.VRSNumberProvider
import ua.draverio.purplevrsnewdesign.di.component.AppComponent
import ua.draverio.purplevrsnewdesign.di.component.DaggerAppComponent
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService
import ua.draverio.purplevrsnewdesign.tools.AutoCaller
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallActivity
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase

import us.dorvobex.core.api.IITRSCallGroupRepository
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.models.AuthConfig
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.util.Logger

/**
 * The application: builds the Dagger graph once per process, injects itself and serves as the
 * injector of the activities, fragments, services and receivers that dagger.android injects.
 */
class App : Application(), HasAndroidInjector {

    companion object {
        lateinit var instance: App
            private set

        @JvmName("getApp")
        fun getInstance(): App = instance
    }

    @Inject
    lateinit var addDeviceInventoryUseCase: AddDeviceInventoryUseCase
    @Inject
    lateinit var getDeviceIdUseCase: GetDeviceIdUseCase
    @Inject
    lateinit var getLanguageUseCase: GetLanguageUseCase
    @Inject
    lateinit var getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase
    @Inject
    lateinit var performSecretSIPRegistrationUseCase: PerformSecretSIPRegistrationUseCase
    @Inject
    lateinit var analyticsLogger: IAnalyticsLogger
    @Inject
    lateinit var adkManager: ISDKManager
    @Inject
    lateinit var autoCaller: AutoCaller
    @Inject
    lateinit var itrsCallGroupRepository: IITRSCallGroupRepository
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var appComponent: AppComponent

    /**
     * The MainActivity while it is started; incoming calls are shown over it when it is set.
     */
    var mainActivityReference: WeakReference<Activity>? = null
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        Logger.initializeLogging(this, "App")
        val environmentSource = EnvironmentSource(this)
        val generalConfig = GeneralConfig.Builder()
            .notificationTitle(getString(R.string.app_name))
            .platformName(BuildConfig.allowed_user_platform_name.first())
            .incomingActivityClass(IncomingCallActivity::class.java)
            .defaultTheme("Dark")
            .defaultLanguage("en")
            .build()
        appComponent = DaggerAppComponent.builder()
            .application(this)
            // The web service's Basic credentials are issued by the provider; none are in the tree.
            .pwsAuth(AuthConfig("", ""))
            .generalConfig(generalConfig)
            .environmentSource(environmentSource)
            .vrsNumberProvider(VRSNumberProvider(environmentSource))
            .build()
        appComponent.inject(this)
        // The SDK's foreground notification and the push notifications read the title from the
        // settings.
        appComponent.provideSettingsRepository().setNotificationTitle(generalConfig.notificationTitle)
        // The call-quality statistics collector follows every call from the start.
        appComponent.provideCallStatisticCollector()
        // Each time the app comes to the foreground the updater services start (or, running, sync
        // at once); they keep syncing in the background on their own intervals.
        appComponent.appStateHolder().appState
            .filter { it == AppStateHolder.State.Foreground }
            .subscribe { startUpdaterServices() }
        // A sign-in or a switch of account syncs at once too, not on the next foreground only.
        appComponent.provideUserRepository().observeCurrentUser()
            .map { it.id }
            .distinctUntilChanged()
            .subscribe({ startUpdaterServices() }, { it.printStackTrace() })
    }

    /** Starts the updater services or, running, has them sync at once. */
    private fun startUpdaterServices() {
        listOf(ContactsUpdaterService::class.java, CallHistoryUpdaterService::class.java,
            PurpleMailUpdaterService::class.java, SyncUserService::class.java)
            .forEach { startService(Intent(this, it)) }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    fun setMainActivityReference(activity: Activity) {
        mainActivityReference = WeakReference(activity)
    }

    /**
     * Clears the reference only if it still points at this activity, so a MainActivity started
     * after it keeps its own.
     */
    fun clearMainActivityReference(activity: Activity) {
        if (mainActivityReference?.get() === activity) {
            mainActivityReference = null
        }
    }
}
