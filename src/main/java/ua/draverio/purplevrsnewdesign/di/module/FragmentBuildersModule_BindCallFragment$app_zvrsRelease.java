/*
 * Registers CallFragment with dagger.android. The map entry below ties the fragment's class to the
 * factory of CallFragmentSubcomponent, which the dispatching injector uses to build that
 * subcomponent and inject the fragment.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.callscreen.CallFragment;

@Module(subcomponents = FragmentBuildersModule_BindCallFragment$app_zvrsRelease.CallFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindCallFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindCallFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CallFragmentSubcomponent extends AndroidInjector<CallFragment> {
    /**
     * Takes the fragment instance and returns its injector, so one subcomponent is built for each
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallFragment> {}
  }
}
