/*
 * Lets MainFragment be injected. A class-keyed map entry maps it to the factory of
 * MainFragmentSubcomponent, and the dispatching injector uses that factory to create the
 * fragment's injector.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.mainscreen.MainFragment;

@Module(subcomponents = FragmentBuildersModule_BindMainFragment$app_zvrsRelease.MainFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindMainFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindMainFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector, so its single job is to inject one MainFragment.
   */
  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
