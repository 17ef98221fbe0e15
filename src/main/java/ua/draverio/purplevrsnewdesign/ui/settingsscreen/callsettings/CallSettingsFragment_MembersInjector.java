/*
 * Sets the viewModelFactory field of a CallSettingsFragment through Dagger's MembersInjector
 * contract. The instance path pulls a factory from the held Provider on each injectMembers call,
 * while the static injectViewModelFactory lets code that already holds a factory assign it
 * directly.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.callsettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallSettingsFragment_MembersInjector implements MembersInjector<CallSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CallSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CallSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CallSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CallSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CallSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package for the
    // assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
