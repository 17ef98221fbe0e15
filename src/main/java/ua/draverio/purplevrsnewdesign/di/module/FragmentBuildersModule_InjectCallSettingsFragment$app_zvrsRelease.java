/*
 * Registers a dagger-android injector for CallSettingsFragment: the subcomponent factory below
 * goes into the injector map keyed by that class, so an inject call on an instance of it builds a
 * CallSettingsFragmentSubcomponent that fills its @Inject members.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings.CallSettingsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease.CallSettingsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectCallSettingsFragment$app_zvrsRelease() {}

  /**
   * The map key is the class itself, so a second binding with the same key anywhere in the graph
   * fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CallSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CallSettingsFragmentSubcomponent extends AndroidInjector<CallSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallSettingsFragment> {}
  }
}
