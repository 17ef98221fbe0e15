/*
 * Connects HomeFragment to dagger.android. Its class is the map key and the value is the factory
 * of HomeFragmentSubcomponent, which creates an injector for the given fragment instance.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.home.HomeFragment;

@Module(subcomponents = FragmentBuildersModule_BindHomeFragment$app_zvrsRelease.HomeFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindHomeFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindHomeFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
