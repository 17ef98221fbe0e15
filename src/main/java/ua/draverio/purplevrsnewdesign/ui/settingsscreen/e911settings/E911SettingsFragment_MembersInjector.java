/*
 * Sets the viewModelFactory field of an E911SettingsFragment through Dagger's MembersInjector
 * contract. injectMembers takes a value from the stored Provider on each call, while the static
 * injectViewModelFactory assigns a factory that the caller already holds.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.e911settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class E911SettingsFragment_MembersInjector implements MembersInjector<E911SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public E911SettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<E911SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new E911SettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(E911SettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(E911SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The direct field write requires viewModelFactory to stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
