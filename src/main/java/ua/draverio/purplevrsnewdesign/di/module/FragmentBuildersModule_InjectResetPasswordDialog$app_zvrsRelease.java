/*
 * Lets an inject call on a ResetPasswordDialog find its injector: the
 * ResetPasswordDialogSubcomponent factory is bound into the injector map under that class key.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword.ResetPasswordDialog;

@Module(subcomponents = FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease.ResetPasswordDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectResetPasswordDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ResetPasswordDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResetPasswordDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ResetPasswordDialogSubcomponent extends AndroidInjector<ResetPasswordDialog> {
    /**
     * create receives the instance being injected and binds it inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetPasswordDialog> {}
  }
}
