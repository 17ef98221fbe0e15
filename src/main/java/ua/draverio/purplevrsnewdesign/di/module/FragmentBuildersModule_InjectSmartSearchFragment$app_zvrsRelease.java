/*
 * Links SmartSearchFragment to its own injector subcomponent through Dagger's class-keyed
 * multibinding, so fragment injection for that class resolves to this Factory.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.searchscreen.SmartSearchFragment;

@Module(subcomponents = FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease.SmartSearchFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectSmartSearchFragment$app_zvrsRelease() {}

  /**
   * Binds the subcomponent factory into the map instead of providing a new object; a second
   * binding with the same class key in the graph would be rejected as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(SmartSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SmartSearchFragmentSubcomponent extends AndroidInjector<SmartSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartSearchFragment> {}
  }
}
