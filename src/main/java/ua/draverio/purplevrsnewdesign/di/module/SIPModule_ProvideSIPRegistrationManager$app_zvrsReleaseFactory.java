/*
 * Supplies the SIP registration manager by resolving the application context, general config, SDK
 * manager and user repository and passing them to the SIPModule provider method. Nothing is
 * resolved when the factory is built. Each get() call fetches all four dependencies again and
 * invokes the module method once. The result is null-checked before it is returned.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.models.GeneralConfig;

public final class SIPModule_ProvideSIPRegistrationManager$app_zvrsReleaseFactory implements Factory<ISIPRegistrationManager> {
    private final SIPModule module;

    private final Provider<Context> appContextProvider;

    private final Provider<GeneralConfig> configProvider;

    private final Provider<ISDKManager> sdkManagerProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    public SIPModule_ProvideSIPRegistrationManager$app_zvrsReleaseFactory(SIPModule module,
            Provider<Context> appContextProvider, Provider<GeneralConfig> configProvider,
            Provider<ISDKManager> sdkManagerProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.configProvider = configProvider;
        this.sdkManagerProvider = sdkManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ISIPRegistrationManager get() {
        // Dependencies are fetched left to right, so the SDK manager is requested after the
        // config. If building any of them throws, the later providers and the module method are
        // skipped.
        return provideSIPRegistrationManager$app_zvrsRelease(module, appContextProvider.get(), configProvider.get(), sdkManagerProvider.get(), userRepositoryProvider.get());
    }

    public static SIPModule_ProvideSIPRegistrationManager$app_zvrsReleaseFactory create(
            SIPModule module, Provider<Context> appContextProvider,
            Provider<GeneralConfig> configProvider, Provider<ISDKManager> sdkManagerProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        return new SIPModule_ProvideSIPRegistrationManager$app_zvrsReleaseFactory(module, appContextProvider, configProvider, sdkManagerProvider, userRepositoryProvider);
    }

    public static ISIPRegistrationManager provideSIPRegistrationManager$app_zvrsRelease(
            SIPModule instance, Context appContext, GeneralConfig config,
            ISDKManager sdkManager, IUserRepository userRepository) {
        // A null return from the module surfaces here as a NullPointerException rather than as a
        // null registration manager further down the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideSIPRegistrationManager$app_zvrsRelease(appContext, config, sdkManager, userRepository));
    }
}
