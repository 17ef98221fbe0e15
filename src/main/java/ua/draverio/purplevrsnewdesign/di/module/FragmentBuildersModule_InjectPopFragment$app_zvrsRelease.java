/*
 * Registers a dagger-android injector for PopFragment: its subcomponent factory goes into the
 * injector map under that class, so injecting an instance builds a PopFragmentSubcomponent.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.pop.PopFragment;

@Module(subcomponents = FragmentBuildersModule_InjectPopFragment$app_zvrsRelease.PopFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectPopFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectPopFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(PopFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PopFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PopFragmentSubcomponent extends AndroidInjector<PopFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PopFragment> {}
  }
}
