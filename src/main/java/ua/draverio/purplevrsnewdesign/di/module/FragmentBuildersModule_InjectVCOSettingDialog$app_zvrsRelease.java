/*
 * Lets VCOSettingDialog receive members through Dagger's Android injection: the dialog's class
 * maps to this module's subcomponent factory, which builds a subcomponent that injects one dialog
 * instance.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.dialogs.vco.VCOSettingDialog;

@Module(subcomponents = FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease.VCOSettingDialogSubcomponent.class)
public abstract class FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease {
  private FragmentBuildersModule_InjectVCOSettingDialog$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(VCOSettingDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VCOSettingDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface VCOSettingDialogSubcomponent extends AndroidInjector<VCOSettingDialog> {
    /**
     * The factory takes the dialog instance as its sole input, which makes that instance available
     * for binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VCOSettingDialog> {}
  }
}
