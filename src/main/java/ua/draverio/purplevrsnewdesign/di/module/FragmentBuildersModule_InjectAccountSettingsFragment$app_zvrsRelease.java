/*
 * Makes AccountSettingsFragment injectable through dagger.android. A map entry keyed by its class
 * supplies the factory of AccountSettingsFragmentSubcomponent, which is created per injection and
 * fills the fragment's fields.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings.AccountSettingsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease.AccountSettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectAccountSettingsFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(AccountSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSettingsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the settings fragment can receive only what the enclosing graph binds.
   */
  @Subcomponent
  public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountSettingsFragment> {}
  }
}
