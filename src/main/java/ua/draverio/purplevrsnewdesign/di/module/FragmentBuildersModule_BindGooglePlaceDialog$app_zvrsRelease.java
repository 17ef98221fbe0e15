/*
 * Registers GooglePlaceDialog for injection. The @Binds @IntoMap entry puts
 * GooglePlaceDialogSubcomponent.Factory under the dialog's class, and the dispatching injector
 * looks it up there when the dialog asks to be injected.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.GooglePlaceDialog;

@Module(subcomponents = FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease.GooglePlaceDialogSubcomponent.class)
public abstract class FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease {
  private FragmentBuildersModule_BindGooglePlaceDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(GooglePlaceDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GooglePlaceDialogSubcomponent.Factory builder);

  /**
   * Declares no modules, so only bindings visible from the enclosing graph can reach the dialog.
   */
  @Subcomponent
  public interface GooglePlaceDialogSubcomponent extends AndroidInjector<GooglePlaceDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GooglePlaceDialog> {}
  }
}
