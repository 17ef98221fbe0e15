/*
 * Supplies a Class object, the notification handler class chosen by SIPModule, and needs no other
 * dependencies. get() asks the module every time and null-checks the answer.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SIPModule_ProvideNotificationHandlerClass$app_zvrsReleaseFactory implements Factory<Class<?>> {
    private final SIPModule module;

    public SIPModule_ProvideNotificationHandlerClass$app_zvrsReleaseFactory(SIPModule module) {
        this.module = module;
    }

    @Override
    public Class<?> get() {
        // No providers are involved, so the returned class depends only on the module instance.
        return provideNotificationHandlerClass$app_zvrsRelease(module);
    }

    public static SIPModule_ProvideNotificationHandlerClass$app_zvrsReleaseFactory create(
            SIPModule module) {
        return new SIPModule_ProvideNotificationHandlerClass$app_zvrsReleaseFactory(module);
    }

    public static Class<?> provideNotificationHandlerClass$app_zvrsRelease(SIPModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationHandlerClass$app_zvrsRelease());
    }
}
