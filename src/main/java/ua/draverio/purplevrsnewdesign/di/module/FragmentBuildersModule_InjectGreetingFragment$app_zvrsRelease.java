/*
 * Registers a dagger-android injector for GreetingFragment by putting its subcomponent factory
 * into the injector map under that class, so injecting an instance builds a
 * GreetingFragmentSubcomponent.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.fragments.greeting.GreetingFragment;

@Module(subcomponents = FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease.GreetingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectGreetingFragment$app_zvrsRelease() {}

  /**
   * The key is the class itself; a duplicate key anywhere in the component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(GreetingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GreetingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GreetingFragmentSubcomponent extends AndroidInjector<GreetingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GreetingFragment> {}
  }
}
