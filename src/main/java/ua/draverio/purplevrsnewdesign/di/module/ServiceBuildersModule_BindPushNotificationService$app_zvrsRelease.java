/*
 * Registers with dagger-android how PushNotificationService receives its dependencies. The binding
 * adds the subcomponent Factory to a class-keyed injector-factory map. When the service asks to be
 * injected, its class selects that factory, which creates a PushNotificationServiceSubcomponent
 * whose AndroidInjector fills the service's fields.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.notification.PushNotificationService;

/**
 * This module is required by dagger to know service injector from
 * DaggerApplicationComponent builder
 */
@dagger.Module(subcomponents = ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease.PushNotificationServiceSubcomponent.class)
public abstract class ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease {
  private ServiceBuildersModule_BindPushNotificationService$app_zvrsRelease() {}

  /**
   * The key must be the exact service class. A second binding with the same class key in this map
   * makes the Dagger graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(PushNotificationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushNotificationServiceSubcomponent.Factory builder);

  @dagger.Subcomponent
  public interface PushNotificationServiceSubcomponent extends
                                                       AndroidInjector<PushNotificationService> {
    @dagger.Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNotificationService> {}
  }
}
