/*
 * Registers a dagger-android injector for HelpFragment: a HelpFragmentSubcomponent factory is
 * bound into the injector map under that class key, where an inject call on an instance finds it.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.help.HelpFragment;

@Module(subcomponents = FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease.HelpFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease {
  /**
   * Private so the module is never instantiated.
   */
  private FragmentBuildersModule_InjectHelpFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(HelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpFragment> {}
  }
}
