/*
 * Supplies the viewModelFactory field of an AccountsDrawerFragment: injectMembers fetches a
 * ViewModelProvider.Factory from the stored Provider every time it runs and passes it to the
 * static injectViewModelFactory, which assigns it.
 */
package ua.draverio.purplevrsnewdesign.ui.accountsdrawer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsDrawerFragment_MembersInjector implements MembersInjector<AccountsDrawerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountsDrawerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountsDrawerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountsDrawerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountsDrawerFragment instance) {
    // Calling injectMembers twice asks the Provider twice and overwrites the field with the second
    // result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountsDrawerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
