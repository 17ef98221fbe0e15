/*
 * Registers a dagger-android injector for GeneralSettingsFragment: a
 * GeneralSettingsFragmentSubcomponent factory goes into the injector map keyed by that class,
 * where an inject call on an instance finds it.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.general.GeneralSettingsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease.GeneralSettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectGeneralSettingsFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(GeneralSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GeneralSettingsFragmentSubcomponent.Factory builder);

  /**
   * Being a subcomponent of the component that installs this module, it sees every binding that
   * parent provides.
   */
  @Subcomponent
  public interface GeneralSettingsFragmentSubcomponent extends AndroidInjector<GeneralSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralSettingsFragment> {}
  }
}
