/*
 * Fills the viewModelFactory field of an AccountDetailsDrawerFragment: injectMembers pulls a
 * ViewModelProvider.Factory from the stored Provider on each call and hands it to the static
 * setter, which writes the field directly.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailsDrawerFragment_MembersInjector
    implements MembersInjector<AccountDetailsDrawerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountDetailsDrawerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountDetailsDrawerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountDetailsDrawerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountDetailsDrawerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountDetailsDrawerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field without a null check, so whatever the Provider returned, null included, is
    // what the fragment sees.
    instance.viewModelFactory = viewModelFactory;
  }
}
