/*
 * Writes a ViewModelProvider.Factory into the single injectable field of an already created
 * IncomingCallDialog.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallDialog_MembersInjector implements MembersInjector<IncomingCallDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IncomingCallDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncomingCallDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IncomingCallDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncomingCallDialog instance) {
    // The provider is queried on each call, so injecting twice fetches the factory twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static entry point that writes the field directly, skipping the provider.
   */
  public static void injectViewModelFactory(IncomingCallDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
