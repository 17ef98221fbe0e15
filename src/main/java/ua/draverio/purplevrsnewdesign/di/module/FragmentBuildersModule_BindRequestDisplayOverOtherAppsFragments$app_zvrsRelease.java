/*
 * Makes RequestDisplayOverOtherAppsFragment injectable. The class-keyed map entry points at the
 * factory of its subcomponent, which the dispatching injector calls with the fragment instance to
 * inject it. The module is named in the plural while it binds a single fragment class.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.wizard.displayoveroatherapps.RequestDisplayOverOtherAppsFragment;

@Module(subcomponents = FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease.RequestDisplayOverOtherAppsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease {
  private FragmentBuildersModule_BindRequestDisplayOverOtherAppsFragments$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(RequestDisplayOverOtherAppsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequestDisplayOverOtherAppsFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the fragment draws only on bindings of the enclosing graph.
   */
  @Subcomponent
  public interface RequestDisplayOverOtherAppsFragmentSubcomponent extends AndroidInjector<RequestDisplayOverOtherAppsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestDisplayOverOtherAppsFragment> {}
  }
}
