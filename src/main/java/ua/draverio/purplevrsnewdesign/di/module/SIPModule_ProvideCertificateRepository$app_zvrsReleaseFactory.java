/*
 * Supplies the certificate repository by resolving the application context and the network manager
 * from their providers and passing both to the SIPModule provider method. Construction and
 * create() only keep references, so all work is deferred to get(). The result is null-checked
 * before it is returned.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ICertificateRepository;
import us.dorvobex.core.network.INetworkManager;

public final class SIPModule_ProvideCertificateRepository$app_zvrsReleaseFactory implements Factory<ICertificateRepository> {
    private final SIPModule module;

    private final Provider<Context> appContextProvider;

    private final Provider<INetworkManager> networkManagerProvider;

    public SIPModule_ProvideCertificateRepository$app_zvrsReleaseFactory(SIPModule module,
            Provider<Context> appContextProvider,
            Provider<INetworkManager> networkManagerProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public ICertificateRepository get() {
        // The context is resolved before the network manager, and both are fetched again from
        // their providers on every call.
        return provideCertificateRepository$app_zvrsRelease(module, appContextProvider.get(), networkManagerProvider.get());
    }

    public static SIPModule_ProvideCertificateRepository$app_zvrsReleaseFactory create(SIPModule module,
            Provider<Context> appContextProvider, Provider<INetworkManager> networkManagerProvider) {
        return new SIPModule_ProvideCertificateRepository$app_zvrsReleaseFactory(module, appContextProvider, networkManagerProvider);
    }

    public static ICertificateRepository provideCertificateRepository$app_zvrsRelease(SIPModule instance,
            Context appContext, INetworkManager networkManager) {
        // A null result from the module method raises NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideCertificateRepository$app_zvrsRelease(appContext, networkManager));
    }
}
