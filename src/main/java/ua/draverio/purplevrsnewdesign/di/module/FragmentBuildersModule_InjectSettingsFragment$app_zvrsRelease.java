/*
 * Registers SettingsFragment with Dagger's Android injection map, so a dispatching injector handed
 * a SettingsFragment finds this subcomponent's factory by the fragment's class, builds a
 * subcomponent, and has it inject the fragment's members.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.SettingsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectSettingsFragment$app_zvrsRelease() {}

  /**
   * The ClassKey must match the fragment's runtime class exactly; a subclass of SettingsFragment
   * gets no entry from this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
