/*
 * Fills in AccountSettingsFragment's view model factory after construction. injectMembers takes a
 * ViewModelProvider.Factory from the stored provider on each call and hands it to the static
 * injectViewModelFactory, which assigns the fragment's viewModelFactory field. The field is unset
 * until this has run.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.accountsettings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsFragment_MembersInjector
    implements MembersInjector<AccountSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AccountSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field assignment, so viewModelFactory must remain non-private and reachable
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
