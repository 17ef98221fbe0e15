/*
 * Adds SetupCameraFragment to Dagger's Android injector map: the entry keyed by that class points
 * at a subcomponent factory, and each injection of a SetupCameraFragment creates a fresh
 * subcomponent from it whose inject call fills the fragment's fields.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera.SetupCameraFragment;

@Module(subcomponents = FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease.SetupCameraFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease {
  /**
   * Private constructor: the module holds only abstract bindings and is never instantiated.
   */
  private FragmentBuildersModule_InjectSetupCameraFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SetupCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SetupCameraFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SetupCameraFragmentSubcomponent extends AndroidInjector<SetupCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetupCameraFragment> {}
  }
}
