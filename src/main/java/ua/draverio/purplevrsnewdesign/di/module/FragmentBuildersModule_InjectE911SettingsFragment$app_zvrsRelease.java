/*
 * Registers a dagger-android injector for E911SettingsFragment by binding its subcomponent factory
 * into the injector map under that class, so injecting an instance builds an
 * E911SettingsFragmentSubcomponent.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings.E911SettingsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease.E911SettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectE911SettingsFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(E911SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      E911SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface E911SettingsFragmentSubcomponent extends AndroidInjector<E911SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<E911SettingsFragment> {}
  }
}
