/*
 * Registers PickContactNumberFragment with dagger.android. The @IntoMap binding keyed by its class
 * supplies the factory of a subcomponent with no modules, so the dispatching injector can create
 * that fragment's injector whenever the fragment is injected.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen.PickContactNumberFragment;

@Module(subcomponents = FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease.PickContactNumberFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindPickContactNumberFragment$app_zvrsRelease() {}

  /**
   * If another module adds an entry under the same class key, the graph does not build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickContactNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickContactNumberFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PickContactNumberFragmentSubcomponent extends AndroidInjector<PickContactNumberFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickContactNumberFragment> {}
  }
}
