/*
 * Lets an inject call on a CustomColorPickerDialog find its injector: the
 * CustomColorPickerDialogSubcomponent factory is bound into the injector map under that class key.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.customcolorpicker.CustomColorPickerDialog;

@Module(subcomponents = FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease.CustomColorPickerDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectCustomColorPickerDialog$app_zvrsRelease() {}

  /**
   * The class key must be unique across all modules in the component, or the Dagger build fails on
   * duplicate map keys.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomColorPickerDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomColorPickerDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface CustomColorPickerDialogSubcomponent extends AndroidInjector<CustomColorPickerDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomColorPickerDialog> {}
  }
}
