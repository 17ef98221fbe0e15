/*
 * Registers AddAccountDrawerFragment with dagger.android. Its class keys a map entry holding the
 * factory of a dedicated subcomponent, so the dispatching injector can build an injector for each
 * AddAccountDrawerFragment instance.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AddAccountDrawerFragment;

@Module(subcomponents = FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease.AddAccountDrawerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectAddAccountDrawerFragment$app_zvrsRelease() {}

  /**
   * The key must be exactly AddAccountDrawerFragment's class; no other class shares this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AddAccountDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddAccountDrawerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddAccountDrawerFragmentSubcomponent extends AndroidInjector<AddAccountDrawerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddAccountDrawerFragment> {}
  }
}
