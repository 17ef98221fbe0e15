/*
 * Supplies the call statistic collector to the dependency graph by pulling five dependencies from
 * their providers and handing them to the SIPModule provider method. The constructor and create()
 * only store the module and the providers, so no dependency is resolved until get() runs. Each
 * get() call resolves every provider again and calls the module method once more. The static
 * helper null-checks the module's result, so a missing collector fails at lookup time rather than
 * later in the caller.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.ICallStatisticCollector;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SIPModule_ProvideCallStatisticCollector$app_zvrsReleaseFactory implements Factory<ICallStatisticCollector> {
    private final SIPModule module;

    private final Provider<Context> contextProvider;

    private final Provider<INetworkManager> networkManagerProvider;

    private final Provider<ISDKManager> sdkManagerProvider;

    private final Provider<ICallManager> callManagerProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    public SIPModule_ProvideCallStatisticCollector$app_zvrsReleaseFactory(SIPModule module,
            Provider<Context> contextProvider,
            Provider<INetworkManager> networkManagerProvider,
            Provider<ISDKManager> sdkManagerProvider, Provider<ICallManager> callManagerProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.sdkManagerProvider = sdkManagerProvider;
        this.callManagerProvider = callManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ICallStatisticCollector get() {
        // Java evaluates the arguments left to right, so the context is requested first and the
        // user repository last. A provider that throws stops the chain before the module method is
        // reached.
        return provideCallStatisticCollector$app_zvrsRelease(module, contextProvider.get(), networkManagerProvider.get(), sdkManagerProvider.get(), callManagerProvider.get(), userRepositoryProvider.get());
    }

    /**
     * create() only forwards to the constructor and resolves nothing, so building the factory
     * never triggers construction of any dependency.
     */
    public static SIPModule_ProvideCallStatisticCollector$app_zvrsReleaseFactory create(SIPModule module,
            Provider<Context> contextProvider,
            Provider<INetworkManager> networkManagerProvider,
            Provider<ISDKManager> sdkManagerProvider, Provider<ICallManager> callManagerProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        return new SIPModule_ProvideCallStatisticCollector$app_zvrsReleaseFactory(module, contextProvider, networkManagerProvider, sdkManagerProvider, callManagerProvider, userRepositoryProvider);
    }

    public static ICallStatisticCollector provideCallStatisticCollector$app_zvrsRelease(SIPModule instance,
            Context context, INetworkManager networkManager, ISDKManager sdkManager,
            ICallManager callManager, IUserRepository userRepository) {
        // checkNotNullFromProvides returns a non-null value unchanged and throws
        // NullPointerException when the module method returns null, so callers of get() never see
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideCallStatisticCollector$app_zvrsRelease(context, networkManager, sdkManager, callManager, userRepository));
    }
}
