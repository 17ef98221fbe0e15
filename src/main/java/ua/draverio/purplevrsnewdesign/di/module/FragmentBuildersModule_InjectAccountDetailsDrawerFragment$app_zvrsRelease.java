/*
 * Registers AccountDetailsDrawerFragment for injection. The module declares a subcomponent for the
 * fragment and binds its factory into the injector map keyed by the fragment's class, and the
 * dispatching injector reads that map when the fragment is injected.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.accountsdrawer.AccountDetailsDrawerFragment;

@Module(subcomponents = FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease.AccountDetailsDrawerFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectAccountDetailsDrawerFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(AccountDetailsDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountDetailsDrawerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountDetailsDrawerFragmentSubcomponent extends AndroidInjector<AccountDetailsDrawerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountDetailsDrawerFragment> {}
  }
}
