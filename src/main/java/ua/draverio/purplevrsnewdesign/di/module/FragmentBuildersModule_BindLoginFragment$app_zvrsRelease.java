/*
 * Registers LoginFragment with dagger.android. The subcomponent factory is bound into the injector
 * map under the fragment's class, so injecting a LoginFragment goes through a
 * LoginFragmentSubcomponent built for that call.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.loginscreen.LoginFragment;

@Module(subcomponents = FragmentBuildersModule_BindLoginFragment$app_zvrsRelease.LoginFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindLoginFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindLoginFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules; LoginFragment sees only the enclosing graph's bindings.
   */
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
