/*
 * Lets an inject call on a DropdownPopLightDeviceListFragment find its injector: the
 * DropdownPopLightDeviceListFragmentSubcomponent factory is bound into the injector map under that
 * class key.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.bulb.DropdownPopLightDeviceListFragment;

@Module(subcomponents = FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease.DropdownPopLightDeviceListFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectDropdownPopLightDeviceListFragment$app_zvrsRelease() {}

  /**
   * Without this map entry, injecting an instance of that class finds no factory and fails at run
   * time rather than at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(DropdownPopLightDeviceListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DropdownPopLightDeviceListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DropdownPopLightDeviceListFragmentSubcomponent extends AndroidInjector<DropdownPopLightDeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DropdownPopLightDeviceListFragment> {}
  }
}
