/*
 * Supplies the SDK manager, which most of the other SIP factories here take as an input. It
 * resolves seven inputs from their providers and passes them to the SIPModule provider method: the
 * context, an emulator flag, a notification handler class, config, and the settings, SIP
 * properties and certificate repositories. The handler class and certificate repository have the
 * same types that the notification handler and certificate repository factories here return.
 * Nothing is resolved until get() runs, and every call resolves all seven providers again.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ICertificateRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPPropertiesRepository;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.models.GeneralConfig;

public final class SIPModule_ProvideSdkManager$app_zvrsReleaseFactory implements Factory<ISDKManager> {
    private final SIPModule module;

    private final Provider<Context> appContextProvider;

    /**
     * The provider yields a boxed Boolean, but the module method takes a primitive boolean. The
     * value is unboxed in get(), so a null from this provider throws NullPointerException before
     * the module is called.
     */
    private final Provider<Boolean> isEmulatorProvider;

    /**
     * The provider's wildcard Class type matches the Class<?> produced by the notification handler
     * class factory.
     */
    private final Provider<Class<?>> notificationHandlerProvider;

    private final Provider<GeneralConfig> configProvider;

    private final Provider<ISettingsRepository> settingsRepositoryProvider;

    private final Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider;

    private final Provider<ICertificateRepository> certificateRepositoryProvider;

    public SIPModule_ProvideSdkManager$app_zvrsReleaseFactory(SIPModule module,
            Provider<Context> appContextProvider, Provider<Boolean> isEmulatorProvider,
            Provider<Class<?>> notificationHandlerProvider,
            Provider<GeneralConfig> configProvider,
            Provider<ISettingsRepository> settingsRepositoryProvider,
            Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider,
            Provider<ICertificateRepository> certificateRepositoryProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.isEmulatorProvider = isEmulatorProvider;
        this.notificationHandlerProvider = notificationHandlerProvider;
        this.configProvider = configProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.sipPropertiesRepositoryProvider = sipPropertiesRepositoryProvider;
        this.certificateRepositoryProvider = certificateRepositoryProvider;
    }

    @Override
    public ISDKManager get() {
        // The seven providers are resolved left to right before the module runs, and the emulator
        // flag is unboxed at this point.
        return provideSdkManager$app_zvrsRelease(module, appContextProvider.get(), isEmulatorProvider.get(), notificationHandlerProvider.get(), configProvider.get(), settingsRepositoryProvider.get(), sipPropertiesRepositoryProvider.get(), certificateRepositoryProvider.get());
    }

    public static SIPModule_ProvideSdkManager$app_zvrsReleaseFactory create(SIPModule module,
            Provider<Context> appContextProvider, Provider<Boolean> isEmulatorProvider,
            Provider<Class<?>> notificationHandlerProvider,
            Provider<GeneralConfig> configProvider,
            Provider<ISettingsRepository> settingsRepositoryProvider,
            Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider,
            Provider<ICertificateRepository> certificateRepositoryProvider) {
        return new SIPModule_ProvideSdkManager$app_zvrsReleaseFactory(module, appContextProvider, isEmulatorProvider, notificationHandlerProvider, configProvider, settingsRepositoryProvider, sipPropertiesRepositoryProvider, certificateRepositoryProvider);
    }

    /**
     * This static form takes already resolved values, including the primitive emulator flag, so it
     * can be called without a factory instance.
     */
    public static ISDKManager provideSdkManager$app_zvrsRelease(SIPModule instance,
            Context appContext, boolean isEmulator, Class<?> notificationHandler,
            GeneralConfig config, ISettingsRepository settingsRepository,
            ISIPPropertiesRepository sipPropertiesRepository,
            ICertificateRepository certificateRepository) {
        // Non-null managers pass through unchanged, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSdkManager$app_zvrsRelease(appContext, isEmulator, notificationHandler, config, settingsRepository, sipPropertiesRepository, certificateRepository));
    }
}
