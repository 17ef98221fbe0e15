/*
 * Registers a dagger-android injector for DeletePurpleMailDialog, binding its subcomponent factory
 * into the injector map under that class so injecting an instance builds a
 * DeletePurpleMailDialogSubcomponent.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail.DeletePurpleMailDialog;

@Module(subcomponents = FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease.DeletePurpleMailDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectDeletePurpleMailDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DeletePurpleMailDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeletePurpleMailDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface DeletePurpleMailDialogSubcomponent extends AndroidInjector<DeletePurpleMailDialog> {
    /**
     * create receives the instance being injected and makes it available as a binding within the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeletePurpleMailDialog> {}
  }
}
