/*
 * Fills the viewModelFactory field of an AccountListFragment: injectMembers draws one
 * ViewModelProvider.Factory from the stored provider and writes it through injectViewModelFactory.
 * Code in the fragment that reads that field only sees the injected factory after injectMembers
 * has run on that instance.
 */
package ua.draverio.purplevrsnewdesign.ui.accountlistscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListFragment_MembersInjector implements MembersInjector<AccountListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory cannot be private in AccountListFragment, and
    // injecting the same fragment twice replaces the first factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
