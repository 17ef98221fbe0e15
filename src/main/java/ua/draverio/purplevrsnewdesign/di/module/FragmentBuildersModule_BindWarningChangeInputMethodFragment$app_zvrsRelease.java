/*
 * Registers WarningChangeInputMethodFragment for injection through dagger.android. Its class is
 * the key in the injector map, and the value is the factory of
 * WarningChangeInputMethodFragmentSubcomponent, which builds an injector for one instance.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.wizard.warningchangeinputmethod.WarningChangeInputMethodFragment;

@Module(subcomponents = FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease.WarningChangeInputMethodFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindWarningChangeInputMethodFragment$app_zvrsRelease() {}

  /**
   * Without this entry, injecting that fragment finds no factory for its class and throws.
   */
  @Binds
  @IntoMap
  @ClassKey(WarningChangeInputMethodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WarningChangeInputMethodFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WarningChangeInputMethodFragmentSubcomponent extends AndroidInjector<WarningChangeInputMethodFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WarningChangeInputMethodFragment> {}
  }
}
