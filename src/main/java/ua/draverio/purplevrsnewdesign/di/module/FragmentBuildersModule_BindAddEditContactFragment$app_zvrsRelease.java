/*
 * Makes AddEditContactFragment injectable through dagger.android. It declares a subcomponent for
 * the fragment and puts that subcomponent's factory into the injector map keyed by class. The
 * subcomponent lists no modules, so the fragment gets only what the enclosing graph already binds.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.contactedit.AddEditContactFragment;

@Module(subcomponents = FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease.AddEditContactFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease {
  private FragmentBuildersModule_BindAddEditContactFragment$app_zvrsRelease() {}

  /**
   * The key is the fragment's class. A second binding under the same key in the same map fails the
   * graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddEditContactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddEditContactFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddEditContactFragmentSubcomponent extends AndroidInjector<AddEditContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddEditContactFragment> {}
  }
}
