/*
 * Registers with dagger-android how PurpleMailUpdaterService receives its dependencies. The
 * abstract binding places the subcomponent's Factory into a multibound map keyed by the service
 * class. The application's injector can then look that factory up by class, create a
 * PurpleMailUpdaterServiceSubcomponent, and inject the running service through it.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService;

/**
 * This module is required by dagger to know service injector from
 * DaggerApplicationComponent builder
 */
@dagger.Module(subcomponents = ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease.PurpleMailUpdaterServiceSubcomponent.class)
public abstract class ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease {
  /**
   * The class is abstract with a private constructor, so Dagger only reads its annotations and
   * abstract binding and never creates an instance.
   */
  private ServiceBuildersModule_BindPurpleMailUpdaterService$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(PurpleMailUpdaterService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PurpleMailUpdaterServiceSubcomponent.Factory builder);

  @dagger.Subcomponent
  public interface PurpleMailUpdaterServiceSubcomponent
      extends
      AndroidInjector<PurpleMailUpdaterService> {
    @dagger.Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurpleMailUpdaterService> {}
  }
}
