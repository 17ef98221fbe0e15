/*
 * Supplies the video manager by passing the SDK manager from its provider to the SIPModule
 * provider method and rejecting a null result. The SDK manager is resolved only when get() runs.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.IVideoManager;

public final class SIPModule_ProvideVideoManager$app_zvrsReleaseFactory implements Factory<IVideoManager> {
    private final SIPModule module;

    private final Provider<ISDKManager> sdkManagerProvider;

    public SIPModule_ProvideVideoManager$app_zvrsReleaseFactory(SIPModule module,
            Provider<ISDKManager> sdkManagerProvider) {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    @Override
    public IVideoManager get() {
        // Each call requests the SDK manager again and calls the module method once more.
        return provideVideoManager$app_zvrsRelease(module, sdkManagerProvider.get());
    }

    public static SIPModule_ProvideVideoManager$app_zvrsReleaseFactory create(SIPModule module,
            Provider<ISDKManager> sdkManagerProvider) {
        return new SIPModule_ProvideVideoManager$app_zvrsReleaseFactory(module, sdkManagerProvider);
    }

    public static IVideoManager provideVideoManager$app_zvrsRelease(SIPModule instance,
            ISDKManager sdkManager) {
        // Non-null results pass through unchanged, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoManager$app_zvrsRelease(sdkManager));
    }
}
