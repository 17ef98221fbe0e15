/*
 * Binds the core repository interfaces to their implementations for Dagger, and @Singleton gives
 * every consumer one shared instance per component. Most repositories are built from the injected
 * AppDatabase, Context or Gson. A few take other bindings from this graph: settings feed the
 * contact and device-audio repositories, and the SharedPreferencesUtils made here feeds settings
 * and the ITRS call group repository. Feature config flows from the named link map through
 * FeatureConfigDataSourceImpl into FeatureConfigRepositoryImpl. Dagger works out the build order
 * from the parameter types, so no call order is managed by hand.
 */
package ua.draverio.purplevrsnewdesign.di.module

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import ua.draverio.purplevrsnewdesign.datasource.FeatureConfigDataSourceImpl

import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IDeviceAudioRepository
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.IFeatureConfigRepository
import us.dorvobex.core.api.IGooglePlaceRepository
import us.dorvobex.core.api.IITRSCallGroupRepository
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.api.IReportManifestRepository
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.IStatesRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.apiImpl.CallHistoryRepositoryImpl
import us.dorvobex.core.apiImpl.CompositeContactRepositoryImpl
import us.dorvobex.core.apiImpl.DeviceAudioRepositoryImpl
import us.dorvobex.core.apiImpl.EnvironmentRepositoryImpl
import us.dorvobex.core.apiImpl.FeatureConfigRepositoryImpl
import us.dorvobex.core.apiImpl.GooglePlaceRepositoryImpl
import us.dorvobex.core.apiImpl.ITRSCallGroupRepository
import us.dorvobex.core.apiImpl.PurpleMailRepositoryImpl
import us.dorvobex.core.apiImpl.ReportManifestRepositoryImpl
import us.dorvobex.core.apiImpl.SIPPropertiesRepositoryImpl
import us.dorvobex.core.apiImpl.SettingsRepositoryImpl
import us.dorvobex.core.apiImpl.StatesRepositoryImpl
import us.dorvobex.core.apiImpl.UserRepositoryImpl
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.datasource.IEnvironmentDataSource
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.util.UsbDeviceAttachReceiver

@Module
internal class RepositoryModule {

    /**
     * Settings are built from the scoped SharedPreferencesUtils below, and this single instance is
     * shared by the contact and device-audio repositories here and by the SDK manager in
     * SIPModule.
     */
    @Provides
    @Singleton
    internal fun provideSettingsRepository(generalConfig: GeneralConfig, gson: Gson, mPreferencesUtils: SharedPreferencesUtils): ISettingsRepository =
            SettingsRepositoryImpl(generalConfig, gson, mPreferencesUtils)

    /**
     * There is one SharedPreferencesUtils per component, with its name argument fixed here.
     * Settings, the ITRS call group repository and ToolsModule's AutoCaller all receive this same
     * object, so changing the string changes it for all three at once.
     */
    @Provides
    @Singleton
    internal fun preferencesUtils(context: Context): SharedPreferencesUtils = SharedPreferencesUtils(context, "preferences_athena10")

    @Provides
    @Singleton
    internal fun provideCallHistoryRepository(appDatabase: AppDatabase): ICallHistoryRepository = CallHistoryRepositoryImpl(appDatabase)

    @Provides
    @Singleton
    internal fun provideUserRepository(appDatabase: AppDatabase): IUserRepository =
            UserRepositoryImpl(appDatabase)

    /**
     * Dagger matches provider parameters by type, so their order here is free. The constructor
     * call, however, must follow CompositeContactRepositoryImpl's own order, with the database
     * before the context.
     */
    @Provides
    @Singleton
    internal fun provideContactRepository(context: Context, database: AppDatabase, settingsRepository: ISettingsRepository): IContactRepository =
            CompositeContactRepositoryImpl(database, context, settingsRepository)

    @Provides
    @Singleton
    internal fun providePurpleMailRepository(database: AppDatabase): IPurpleMailRepository =
            PurpleMailRepositoryImpl(database)

    @Provides
    @Singleton
    internal fun provideStateRepository(database: AppDatabase): IStatesRepository =
            StatesRepositoryImpl(database)

    @Provides
    @Singleton
    internal fun provideGooglePlaceRepository(database: AppDatabase): IGooglePlaceRepository =
            GooglePlaceRepositoryImpl(database)

    @Provides
    @Singleton
    internal fun provideSIPPropertiesRepository(context: Context): ISIPPropertiesRepository =
            SIPPropertiesRepositoryImpl(context)

    @Provides
    @Singleton
    internal fun provideEnvironmentRepository(context: Context, dataSource: IEnvironmentDataSource): IEnvironmentRepository =
            EnvironmentRepositoryImpl(context, dataSource)

    /**
     * ISDKManager comes from SIPModule, so both modules must be installed in the same component
     * for this binding to resolve.
     */
    @Provides
    @Singleton
    internal fun provideDeviceAudioRepository(sdkManager: ISDKManager, context: Context, usbDeviceAttachReceiver: UsbDeviceAttachReceiver, settingsRepository: ISettingsRepository): IDeviceAudioRepository =
            DeviceAudioRepositoryImpl(sdkManager, context, usbDeviceAttachReceiver, settingsRepository)

    @Provides
    @Singleton
    internal fun provideFeatureConfigRepository(@Named("FirebaseDatabaseLinks") links: Map<String, String>): IFeatureConfigRepository =
            FeatureConfigRepositoryImpl(FeatureConfigDataSourceImpl(links))

    @Provides
    @Singleton
    internal fun provideReportManifestRepository(context: Context, gson: Gson): IReportManifestRepository =
            ReportManifestRepositoryImpl(context, gson)

    // The database set is chosen by the build flavor name
    @Provides
    @Named("FirebaseDatabaseLinks")
    fun provideFirebaseDatabaseLinks() = if ("zvrs".startsWith("z")) {
        // This map is chosen when the literal tested above starts with "z". Both branches use the
        // same five keys, so only the URL set differs.
        mapOf("0000" to "https://prod-alpha-db.example/",
                "0001" to "https://staging-alpha-db.example/",
                "0002" to "https://dev-alpha-db.example/",
                "0003" to "https://test-alpha-db.example/",
                "0004" to "https://training-alpha-db.example/")
    } else {
        // This provider has no @Singleton, so each injection site that asks for the named map
        // receives a freshly built one.
        mapOf("0000" to "https://prod-beta-db.example/",
                "0001" to "https://staging-beta-db.example/",
                "0002" to "https://dev-beta-db.example/",
                "0003" to "https://test-beta-db.example/",
                "0004" to "https://training-beta-db.example/")
    }

    /**
     * The network manager comes first in this constructor even though it is the last provider
     * parameter. The preferences object is the same scoped instance that settings uses.
     */
    @Provides
    @Singleton
    internal fun provideITRSCallGroupRepository(database: AppDatabase, sharedPreferencesUtils: SharedPreferencesUtils, networkManager: INetworkManager): IITRSCallGroupRepository =
        ITRSCallGroupRepository(networkManager, database, sharedPreferencesUtils)
}
