/*
 * Registers a dagger-android injector for CallStatisticsFragment by putting a
 * CallStatisticsFragmentSubcomponent factory into the injector map under that class, where an
 * inject call on an instance looks it up.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.callstatistic.CallStatisticsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease.CallStatisticsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease {
  /**
   * Private so the module is never instantiated; Dagger only reads its annotations and abstract
   * bindings.
   */
  private FragmentBuildersModule_InjectCallStatisticsFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CallStatisticsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallStatisticsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CallStatisticsFragmentSubcomponent extends AndroidInjector<CallStatisticsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallStatisticsFragment> {}
  }
}
