/*
 * Registers a subcomponent that injects MainActivity. The module lists the subcomponent, and the
 * Binds method below places its factory in the class-keyed map of AndroidInjector factories that
 * dagger.android reads when injecting an activity.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.MainActivity;

@dagger.Module(
    subcomponents = BuildersModule_BindMainActivity$app_zvrsRelease.MainActivitySubcomponent.class
)
public abstract class BuildersModule_BindMainActivity$app_zvrsRelease {
  private BuildersModule_BindMainActivity$app_zvrsRelease() {
  }

  /**
   * Adds the subcomponent factory to the injector map under MainActivity's class key; the method
   * has no body because Binds only declares the mapping.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
