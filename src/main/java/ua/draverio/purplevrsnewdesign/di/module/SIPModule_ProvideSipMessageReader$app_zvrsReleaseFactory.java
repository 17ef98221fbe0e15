/*
 * Supplies the SIP message reader by taking the context, SDK manager, and the environment,
 * settings and user repositories from their providers and passing them to the SIPModule provider
 * method. The factory itself keeps only references, and all work happens in get(). get() resolves
 * the five providers again on every call and rejects a null result from the module.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.ISipMessageReader;
import us.dorvobex.core.api.IUserRepository;

/**
 * Implementing Dagger's Factory, which extends Provider, lets the component use this object
 * wherever a provider of the reader is required.
 */
public final class SIPModule_ProvideSipMessageReader$app_zvrsReleaseFactory implements Factory<ISipMessageReader> {
    private final SIPModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ISDKManager> sdkManagerProvider;

    private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

    private final Provider<ISettingsRepository> settingsRepositoryProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    public SIPModule_ProvideSipMessageReader$app_zvrsReleaseFactory(SIPModule module,
            Provider<Context> contextProvider, Provider<ISDKManager> sdkManagerProvider,
            Provider<IEnvironmentRepository> environmentRepositoryProvider,
            Provider<ISettingsRepository> settingsRepositoryProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sdkManagerProvider = sdkManagerProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ISipMessageReader get() {
        // Resolution order is context, SDK manager, environment, settings, then user repository. A
        // provider that throws leaves the later ones unrequested and the module method uncalled.
        return provideSipMessageReader$app_zvrsRelease(module, contextProvider.get(), sdkManagerProvider.get(), environmentRepositoryProvider.get(), settingsRepositoryProvider.get(), userRepositoryProvider.get());
    }

    /**
     * create() only forwards to the constructor and checks nothing, so a null provider is only
     * noticed when get() dereferences it.
     */
    public static SIPModule_ProvideSipMessageReader$app_zvrsReleaseFactory create(
            SIPModule module, Provider<Context> contextProvider,
            Provider<ISDKManager> sdkManagerProvider,
            Provider<IEnvironmentRepository> environmentRepositoryProvider,
            Provider<ISettingsRepository> settingsRepositoryProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        return new SIPModule_ProvideSipMessageReader$app_zvrsReleaseFactory(module, contextProvider, sdkManagerProvider, environmentRepositoryProvider, settingsRepositoryProvider, userRepositoryProvider);
    }

    public static ISipMessageReader provideSipMessageReader$app_zvrsRelease(SIPModule instance,
            Context context, ISDKManager sdkManager,
            IEnvironmentRepository environmentRepository,
            ISettingsRepository settingsRepository, IUserRepository userRepository) {
        // A null reader from the module throws NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSipMessageReader$app_zvrsRelease(context, sdkManager, environmentRepository, settingsRepository, userRepository));
    }
}
