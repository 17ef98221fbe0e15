/*
 * Supplies GooglePlaceDialog with its ViewModelProvider.Factory. injectMembers asks the stored
 * Provider for a factory on each call and hands it to the static injectViewModelFactory, which
 * assigns it to the dialog's viewModelFactory field. Callers that already hold a factory can call
 * that static method directly.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePlaceDialog_MembersInjector implements MembersInjector<GooglePlaceDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GooglePlaceDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GooglePlaceDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GooglePlaceDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GooglePlaceDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GooglePlaceDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
