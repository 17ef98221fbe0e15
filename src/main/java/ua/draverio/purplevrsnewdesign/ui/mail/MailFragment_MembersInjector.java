/*
 * Sets the view-model factory field on a MailFragment. injectMembers pulls one
 * ViewModelProvider.Factory from the held Provider and hands it to the static
 * injectViewModelFactory, which writes the fragment's field directly.
 */
package ua.draverio.purplevrsnewdesign.ui.mail;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailFragment_MembersInjector implements MembersInjector<MailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MailFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MailFragment instance) {
    // Each call makes a fresh get() on the provider, so whether repeated injections share one
    // factory depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
