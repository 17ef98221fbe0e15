/*
 * Fills in SettingsFragment's view model factory after the fragment already exists. injectMembers
 * takes a ViewModelProvider.Factory from the stored provider each time it runs and passes it to
 * the static injectViewModelFactory, which writes the fragment's viewModelFactory field. That
 * field stays unset until injection has run.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so viewModelFactory in SettingsFragment must stay
    // non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
