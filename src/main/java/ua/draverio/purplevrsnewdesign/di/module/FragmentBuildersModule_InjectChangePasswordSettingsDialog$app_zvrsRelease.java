/*
 * Registers a dagger-android injector for ChangePasswordSettingsDialog: its subcomponent factory
 * is bound into the injector map keyed by that class, so injecting an instance builds a
 * ChangePasswordSettingsDialogSubcomponent.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.changePassword.ChangePasswordSettingsDialog;

@Module(subcomponents = FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease.ChangePasswordSettingsDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectChangePasswordSettingsDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordSettingsDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordSettingsDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePasswordSettingsDialogSubcomponent extends AndroidInjector<ChangePasswordSettingsDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordSettingsDialog> {}
  }
}
