/*
 * Registers a dagger-android injector for MailFragment by binding a MailFragmentSubcomponent
 * factory into the injector map keyed by that class, where an inject call on an instance looks it
 * up.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.mail.MailFragment;

@Module(subcomponents = FragmentBuildersModule_InjectMailFragment$app_zvrsRelease.MailFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectMailFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectMailFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MailFragmentSubcomponent.Factory builder);

  /**
   * It can use every binding of the component that installs this module.
   */
  @Subcomponent
  public interface MailFragmentSubcomponent extends AndroidInjector<MailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MailFragment> {}
  }
}
