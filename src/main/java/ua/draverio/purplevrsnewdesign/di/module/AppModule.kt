/*
 * Supplies app-wide bindings derived from the Application: context, resources, two RxJava
 * schedulers, an on-disk video cache, an issue report manager, a USB attach receiver, an analytics
 * logger and an emulator flag. Every provider except the emulator flag is @Singleton, so each of
 * those objects is built once per component. Other modules supply the repositories and config that
 * the issue report manager needs.
 */
package ua.draverio.purplevrsnewdesign.di.module

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.analytics.AnalyticsImpl
import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger
import ua.draverio.purplevrsnewdesign.core.AppStateHolder
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.api.IReportManifestRepository
import us.dorvobex.core.apiImpl.IssueReportManagerImpl
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.util.UsbDeviceAttachReceiver

@Module
class AppModule {

    /**
     * Context requests resolve to the application context, which lives as long as the process.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(application: Application): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideAppStateHolder(): AppStateHolder = AppStateHolder()

    @Provides
    @Singleton
    fun provideResources(application: Application): Resources {
        return application.resources
    }

    /**
     * Both scheduler bindings share the Scheduler type, so the qualifiers keep them apart. Without
     * them Dagger reports a duplicate binding. Background work gets the io pool here.
     */
    @Provides
    @Singleton
    @WorkerQualifier
    fun provideWorkerScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides
    @Singleton
    @ResultQualifier
    fun provideResultScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Caches in the app cacheDir and evicts least-recently-used entries past 50 * 1024 * 1024 =
     * 52,428,800 bytes. It must stay a singleton, because ExoPlayer's SimpleCache locks its folder
     * and throws if a second instance opens the same directory.
     */
    @Provides
    @Singleton
    fun provideVideoCache(application: Application) =
        SimpleCache(application.cacheDir, LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024))

    /**
     * Built by hand because the implementation takes four graph dependencies, all of which must be
     * bound somewhere in AppComponent's modules.
     */
    @Provides
    @Singleton
    fun provideIssueReportManager(appContext: Context,
                                  environmentRepository: IEnvironmentRepository,
                                  reportManifestRepository: IReportManifestRepository,
                                  generalConfig: GeneralConfig
    ): IIssueReportManager {
        return IssueReportManagerImpl(appContext,
            environmentRepository,
            reportManifestRepository,
            generalConfig)
    }

    /**
     * Passes the resource id of the XML USB device filter that the receiver is built with.
     */
    @Provides
    @Singleton
    fun provideUsbDeviceAttachReceiver(context: Context): UsbDeviceAttachReceiver {
        return UsbDeviceAttachReceiver(context, R.xml.usb_device_filter)
    }

    @Provides
    @Singleton
    fun provideAnalyticsLogger(application: Application): IAnalyticsLogger {
        return AnalyticsImpl(application.applicationContext)
    }

    /**
     * Unscoped, so the Build checks run again on each injection. The result is true if any single
     * check matches, for example a FINGERPRINT starting with "generic" or a MODEL containing
     * "Emulator". Injection sites must use the same "IS_EMULATOR" name.
     */
    @Provides
    @Named("IS_EMULATOR")
    fun isEmulator(): Boolean = ((Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT))

}
