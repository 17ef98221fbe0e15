/*
 * Registers a dagger-android injector for ContactsFragment by binding a
 * ContactsFragmentSubcomponent factory into the injector map under that class key, where an inject
 * call on an instance finds it.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.contactList.ContactsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease.ContactsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease {
  private FragmentBuildersModule_InjectContactsFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactsFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent of whatever component installs this module, it can use every binding of that
   * parent.
   */
  @Subcomponent
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactsFragment> {}
  }
}
