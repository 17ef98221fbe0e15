/*
 * Makes LaunchFragment injectable. The map entry keyed by LaunchFragment's class holds the factory
 * of its subcomponent, which the dispatching injector calls to build an injector for one fragment
 * instance.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.launchscreen.LaunchFragment;

@Module(subcomponents = FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease.LaunchFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindLaunchFragment$app_zvrsRelease() {}

  /**
   * Only an instance of exactly this class matches this key.
   */
  @Binds
  @IntoMap
  @ClassKey(LaunchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LaunchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LaunchFragmentSubcomponent extends AndroidInjector<LaunchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LaunchFragment> {}
  }
}
