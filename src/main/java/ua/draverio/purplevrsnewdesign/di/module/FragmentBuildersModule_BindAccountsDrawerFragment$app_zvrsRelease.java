/*
 * Registers a subcomponent that injects AccountsDrawerFragment. The module lists the subcomponent,
 * and the binding below adds its factory to the multibound map of AndroidInjector factories under
 * the AccountsDrawerFragment class key, which dagger.android uses to find the fragment's injector.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountsDrawerFragment;

@dagger.Module(
    subcomponents = FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease.AccountsDrawerFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease {
  /**
   * The private constructor blocks subclassing, and the abstract class is never instantiated,
   * since only its annotations matter.
   */
  private FragmentBuildersModule_BindAccountsDrawerFragment$app_zvrsRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(AccountsDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountsDrawerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountsDrawerFragmentSubcomponent extends AndroidInjector<AccountsDrawerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountsDrawerFragment> {
    }
  }
}
