/*
 * Supplies the incoming call handler to the dependency graph from the module and five dependency
 * providers. The constructor and create() only store references, so nothing is built until get()
 * runs. get() resolves each provider, passes the values straight into the module's provider
 * method, and null-checks what comes back. Every call repeats the whole resolution and calls the
 * module method again.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase;

import us.dorvobex.core.api.IIncomingCallHandler;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.models.GeneralConfig;

public final class SIPModule_ProvideIncomingCallHandler$app_zvrsReleaseFactory implements Factory<IIncomingCallHandler> {
    private final SIPModule module;

    private final Provider<GeneralConfig> configProvider;

    private final Provider<ISDKManager> sdkManagerProvider;

    private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    /**
     * Unlike the other dependencies, which are core API types, the DND timer use case comes from
     * the app's own usecase package.
     */
    private final Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider;

    public SIPModule_ProvideIncomingCallHandler$app_zvrsReleaseFactory(SIPModule module,
            Provider<GeneralConfig> configProvider, Provider<ISDKManager> sdkManagerProvider,
            Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.sdkManagerProvider = sdkManagerProvider;
        this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.checkDndTimerUseCaseProvider = checkDndTimerUseCaseProvider;
    }

    @Override
    public IIncomingCallHandler get() {
        // Providers are resolved left to right: config, SDK manager, registration manager, user
        // repository, then the DND timer use case. A failure in any of them means the later
        // providers and the module method are not reached.
        return provideIncomingCallHandler$app_zvrsRelease(module, configProvider.get(), sdkManagerProvider.get(), sipRegistrationManagerProvider.get(), userRepositoryProvider.get(), checkDndTimerUseCaseProvider.get());
    }

    /**
     * create() performs no null checks on the module or the providers, so a null provider only
     * fails once get() dereferences it.
     */
    public static SIPModule_ProvideIncomingCallHandler$app_zvrsReleaseFactory create(
            SIPModule module, Provider<GeneralConfig> configProvider,
            Provider<ISDKManager> sdkManagerProvider,
            Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider) {
        return new SIPModule_ProvideIncomingCallHandler$app_zvrsReleaseFactory(module, configProvider, sdkManagerProvider, sipRegistrationManagerProvider, userRepositoryProvider, checkDndTimerUseCaseProvider);
    }

    public static IIncomingCallHandler provideIncomingCallHandler$app_zvrsRelease(
            SIPModule instance, GeneralConfig config, ISDKManager sdkManager,
            ISIPRegistrationManager sipRegistrationManager, IUserRepository userRepository,
            CheckDndTimerUseCase checkDndTimerUseCase) {
        // Non-null handlers pass through unchanged, and a null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideIncomingCallHandler$app_zvrsRelease(config, sdkManager, sipRegistrationManager, userRepository, checkDndTimerUseCase));
    }
}
