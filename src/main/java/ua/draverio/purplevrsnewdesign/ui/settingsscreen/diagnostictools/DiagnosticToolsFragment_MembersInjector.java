/*
 * Sets the viewModelFactory field of a DiagnosticToolsFragment through Dagger's MembersInjector
 * contract. injectMembers fetches a fresh value from the stored Provider on every call, and the
 * static injectViewModelFactory performs the same assignment for callers that already hold a
 * factory.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosticToolsFragment_MembersInjector implements MembersInjector<DiagnosticToolsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DiagnosticToolsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DiagnosticToolsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DiagnosticToolsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DiagnosticToolsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DiagnosticToolsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must stay reachable from this package for
    // this to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
