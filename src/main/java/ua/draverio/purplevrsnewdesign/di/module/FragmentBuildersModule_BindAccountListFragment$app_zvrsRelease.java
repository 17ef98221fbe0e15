/*
 * Registers a subcomponent that injects AccountListFragment. The module declares the subcomponent,
 * and the Binds method below places its factory in Dagger's class-keyed map of AndroidInjector
 * factories, where dagger.android finds the injector for a fragment by its class.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.accountlistscreen.AccountListFragment;

@dagger.Module(
    subcomponents = FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease.AccountListFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindAccountListFragment$app_zvrsRelease() {
  }

  /**
   * The AccountListFragment class key ties this map entry to that fragment type; a second binding
   * under the same key would make the map invalid.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountListFragmentSubcomponent extends AndroidInjector<AccountListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountListFragment> {
    }
  }
}
