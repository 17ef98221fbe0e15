/*
 * Lets an inject call on a ChangeEmailDialog find its injector: the subcomponent factory is bound
 * into the injector map under the ChangeEmailDialog class key.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail.ChangeEmailDialog;

@Module(subcomponents = FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease.ChangeEmailDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectChangeEmailDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeEmailDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeEmailDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangeEmailDialogSubcomponent extends AndroidInjector<ChangeEmailDialog> {
    /**
     * create takes the instance being injected, so that instance is itself available as a binding
     * inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeEmailDialog> {}
  }
}
