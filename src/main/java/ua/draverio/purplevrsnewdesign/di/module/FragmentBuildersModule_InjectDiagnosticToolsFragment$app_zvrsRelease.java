/*
 * Registers a dagger-android injector for DiagnosticToolsFragment by putting a
 * DiagnosticToolsFragmentSubcomponent factory into the injector map, keyed by that class, where an
 * inject call on an instance looks it up.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools.DiagnosticToolsFragment;

@Module(subcomponents = FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease.DiagnosticToolsFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease {
  /**
   * Private so the module is never instantiated; Dagger uses only its annotations and abstract
   * bindings.
   */
  private FragmentBuildersModule_InjectDiagnosticToolsFragment$app_zvrsRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DiagnosticToolsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiagnosticToolsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DiagnosticToolsFragmentSubcomponent extends AndroidInjector<DiagnosticToolsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiagnosticToolsFragment> {}
  }
}
