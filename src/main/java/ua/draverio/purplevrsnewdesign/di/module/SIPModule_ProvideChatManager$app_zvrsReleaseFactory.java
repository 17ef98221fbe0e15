/*
 * Supplies the chat manager by taking the SDK manager from its provider and passing it to the
 * SIPModule provider method, with a null check on the result. Nothing is resolved until get() is
 * called.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IChatManager;
import us.dorvobex.core.api.ISDKManager;

public final class SIPModule_ProvideChatManager$app_zvrsReleaseFactory implements Factory<IChatManager> {
    private final SIPModule module;

    private final Provider<ISDKManager> sdkManagerProvider;

    public SIPModule_ProvideChatManager$app_zvrsReleaseFactory(SIPModule module,
            Provider<ISDKManager> sdkManagerProvider) {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    @Override
    public IChatManager get() {
        // The SDK manager is requested on each call, so whatever instance its provider yields at
        // that moment is handed to the module.
        return provideChatManager$app_zvrsRelease(module, sdkManagerProvider.get());
    }

    public static SIPModule_ProvideChatManager$app_zvrsReleaseFactory create(SIPModule module,
            Provider<ISDKManager> sdkManagerProvider) {
        return new SIPModule_ProvideChatManager$app_zvrsReleaseFactory(module, sdkManagerProvider);
    }

    public static IChatManager provideChatManager$app_zvrsRelease(SIPModule instance,
            ISDKManager sdkManager) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideChatManager$app_zvrsRelease(sdkManager));
    }
}
