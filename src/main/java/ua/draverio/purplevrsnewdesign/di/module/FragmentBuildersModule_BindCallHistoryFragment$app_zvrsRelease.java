/*
 * Lets the dispatching injector inject CallHistoryFragment. A map entry keyed by class points at
 * the factory of a subcomponent with no modules that extends AndroidInjector for that fragment.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.callHistory.CallHistoryFragment;

@Module(subcomponents = FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease.CallHistoryFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindCallHistoryFragment$app_zvrsRelease() {}

  /**
   * If this module is left out of the graph, injecting a CallHistoryFragment finds no factory for
   * its class and throws.
   */
  @Binds
  @IntoMap
  @ClassKey(CallHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CallHistoryFragmentSubcomponent extends AndroidInjector<CallHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallHistoryFragment> {}
  }
}
