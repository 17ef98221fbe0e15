/*
 * Writes a ViewModelProvider.Factory into a SearchContactOnCallHistoryDialog for Dagger.
 * injectMembers pulls one factory from the stored provider and hands it to the static
 * injectViewModelFactory. That method sets the dialog's field directly, so the field must remain
 * visible within this package. It is filled only when injection runs.
 */
package ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContactOnCallHistoryDialog_MembersInjector implements MembersInjector<SearchContactOnCallHistoryDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchContactOnCallHistoryDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchContactOnCallHistoryDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchContactOnCallHistoryDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchContactOnCallHistoryDialog instance) {
    // The provider is queried once for each injected dialog. A null instance fails with
    // NullPointerException inside injectViewModelFactory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchContactOnCallHistoryDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
