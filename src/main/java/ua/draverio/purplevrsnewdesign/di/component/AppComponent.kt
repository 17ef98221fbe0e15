/*
 * Dagger root component for the app, scoped @Singleton, built from twelve modules covering
 * activities, services, receivers, fragments, app tools, network, database, repositories, SIP and
 * view models. The Builder must receive five outside objects before build(), and these enter the
 * graph unchanged: the Application, the VRS number provider, the general config, the auth config
 * and the environment data source. The inject methods fill @Inject members of App, BaseActivity
 * and three worker classes. The provision methods hand graph objects to code that holds the
 * component directly.
 */
package ua.draverio.purplevrsnewdesign.di.component

import android.app.Application

import com.google.gson.Gson

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.core.AppStateHolder
import ua.draverio.purplevrsnewdesign.di.ViewModelBinds
import ua.draverio.purplevrsnewdesign.di.module.AppModule
import ua.draverio.purplevrsnewdesign.di.module.BroadcastReceiverBuildersModule
import ua.draverio.purplevrsnewdesign.di.module.BuildersModule
import ua.draverio.purplevrsnewdesign.di.module.DBModule
import ua.draverio.purplevrsnewdesign.di.module.FragmentBuildersModule
import ua.draverio.purplevrsnewdesign.di.module.NetworkModule
import ua.draverio.purplevrsnewdesign.di.module.RepositoryModule
import ua.draverio.purplevrsnewdesign.di.module.SIPModule
import ua.draverio.purplevrsnewdesign.di.module.ServiceBuildersModule
import ua.draverio.purplevrsnewdesign.di.module.ToolsModule
import ua.draverio.purplevrsnewdesign.job.SendChatLogOnEmailWorker
import ua.draverio.purplevrsnewdesign.job.SyncAllUsersMailsWorker
import ua.draverio.purplevrsnewdesign.job.SyncUserWorker
import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity

import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.ICallStatisticCollector
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.api.IVideoManager
import us.dorvobex.core.datasource.IEnvironmentDataSource
import us.dorvobex.core.datasource.IVRSNumberProvider
import us.dorvobex.core.models.AuthConfig
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.network.INetworkManager

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        BuildersModule::class,
        ServiceBuildersModule::class,
        BroadcastReceiverBuildersModule::class,
        FragmentBuildersModule::class,
        AppModule::class,
        NetworkModule::class,
        DBModule::class,
        RepositoryModule::class,
        SIPModule::class,
        ViewModelBinds::class,
        ToolsModule::class
    ]
)
interface AppComponent {

    /**
     * Returns the same Application object passed to Builder.application.
     */
    fun app(): Application

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        /**
         * Bound unqualified by type, so every request for IVRSNumberProvider in the graph receives
         * this exact object.
         */
        @BindsInstance
        fun vrsNumberProvider(vrsNumberProvider: IVRSNumberProvider): Builder

        @BindsInstance
        fun generalConfig(generalConfig: GeneralConfig): Builder

        /**
         * Binds the AuthConfig type, not a name, so injection sites request AuthConfig and never
         * refer to pwsAuth.
         */
        @BindsInstance
        fun pwsAuth(pwsAuth: AuthConfig): Builder

        @BindsInstance
        fun environmentSource(environmentSource: IEnvironmentDataSource): Builder

        fun build(): AppComponent
    }

    fun inject(sendChatLogOnEmailWorker: SendChatLogOnEmailWorker)

    fun inject(app: App)
    fun inject(baseActivity: BaseActivity)
    fun inject(syncAllUsersMailsWorker: SyncAllUsersMailsWorker)
    fun inject(syncUserWorker: SyncUserWorker)

    fun provideUserRepository(): IUserRepository
    fun providePurpleMailRepository(): IPurpleMailRepository
    fun provideNetworkManager(): INetworkManager
    fun provideContactRepository(): IContactRepository
    fun provideCallHistoryRepository(): ICallHistoryRepository
    fun provideSettingsRepository(): ISettingsRepository
    fun provideEnvironmentRepository(): IEnvironmentRepository
    fun provideSipPropertiesRepository(): ISIPPropertiesRepository
    fun provideSIPRegistrationManager(): ISIPRegistrationManager
    fun provideCallManager(): ICallManager
    fun provideVideoManager(): IVideoManager
    fun appStateHolder(): AppStateHolder
    fun provideCallStatisticCollector(): ICallStatisticCollector
    fun provideGson(): Gson
    fun provideIssueReportManager(): IIssueReportManager
    fun provideSDKManager(): ISDKManager
    /**
     * Returns the GeneralConfig given to the Builder, not a copy built in a module.
     */
    fun generalConfig(): GeneralConfig
}
