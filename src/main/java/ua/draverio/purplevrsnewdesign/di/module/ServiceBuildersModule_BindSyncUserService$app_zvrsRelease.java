/*
 * Registers with dagger-android how SyncUserService receives its dependencies. The Factory is
 * bound into a map keyed by SyncUserService's class, so injecting that service resolves this
 * factory, creates a SyncUserServiceSubcomponent and uses it as the service's injector.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService;

/**
 * This module is required by dagger to know service injector from
 * DaggerApplicationComponent builder
 */
@dagger.Module(subcomponents = ServiceBuildersModule_BindSyncUserService$app_zvrsRelease.SyncUserServiceSubcomponent.class)
public abstract class ServiceBuildersModule_BindSyncUserService$app_zvrsRelease {
  private ServiceBuildersModule_BindSyncUserService$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SyncUserService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SyncUserServiceSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it injects SyncUserService with bindings
   * inherited from its parent component.
   */
  @dagger.Subcomponent
  public interface SyncUserServiceSubcomponent extends AndroidInjector<SyncUserService> {
    @dagger.Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncUserService> {}
  }
}
