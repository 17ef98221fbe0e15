/*
 * Creates SearchViewModel instances for Dagger from six providers: five use cases plus an
 * INetworkManager. The constructor and the static create only store the providers. get resolves
 * them on demand and passes the results to newInstance, which calls the SearchViewModel
 * constructor. Callers that already have all six dependencies can use newInstance on its own.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNameUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SearchCallHistoryByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase;

import us.dorvobex.core.network.INetworkManager;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider;

  private final Provider<SearchContactUseCase> searchContactUseCaseProvider;

  private final Provider<SearchCallHistoryByNumberUseCase> searchCallHistoryByNumberUseCaseProvider;

  private final Provider<SearchCallHistoryByNameUseCase> searchCallHistoryByNameUseCaseProvider;

  /**
   * The only dependency from outside the use-case packages. It comes from us.dorvobex.core.network
   * and is passed through untouched as the last constructor argument.
   */
  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * Keeps the six providers and calls none of them, so building this factory does nothing to the
   * dependencies themselves.
   */
  public SearchViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider,
      Provider<SearchCallHistoryByNumberUseCase> searchCallHistoryByNumberUseCaseProvider,
      Provider<SearchCallHistoryByNameUseCase> searchCallHistoryByNameUseCaseProvider,
      Provider<INetworkManager> networkManagerProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.searchContactByNumberUseCaseProvider = searchContactByNumberUseCaseProvider;
    this.searchContactUseCaseProvider = searchContactUseCaseProvider;
    this.searchCallHistoryByNumberUseCaseProvider = searchCallHistoryByNumberUseCaseProvider;
    this.searchCallHistoryByNameUseCaseProvider = searchCallHistoryByNameUseCaseProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call resolves all six providers once, left to right in parameter order, and yields a
    // new SearchViewModel. A provider that throws stops the remaining ones from being asked.
    return newInstance(getCurrentUserUseCaseProvider.get(), searchContactByNumberUseCaseProvider.get(), searchContactUseCaseProvider.get(), searchCallHistoryByNumberUseCaseProvider.get(), searchCallHistoryByNameUseCaseProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It returns the concrete
   * factory type, which a caller can hold as a Factory<SearchViewModel>.
   */
  public static SearchViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider,
      Provider<SearchCallHistoryByNumberUseCase> searchCallHistoryByNumberUseCaseProvider,
      Provider<SearchCallHistoryByNameUseCase> searchCallHistoryByNameUseCaseProvider,
      Provider<INetworkManager> networkManagerProvider) {
    return new SearchViewModel_Factory(getCurrentUserUseCaseProvider, searchContactByNumberUseCaseProvider, searchContactUseCaseProvider, searchCallHistoryByNumberUseCaseProvider, searchCallHistoryByNameUseCaseProvider, networkManagerProvider);
  }

  /**
   * get and direct callers both rely on this parameter order matching the SearchViewModel
   * constructor. No argument is checked, so a null dependency arrives at the constructor as is.
   */
  public static SearchViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      SearchContactByNumberUseCase searchContactByNumberUseCase,
      SearchContactUseCase searchContactUseCase,
      SearchCallHistoryByNumberUseCase searchCallHistoryByNumberUseCase,
      SearchCallHistoryByNameUseCase searchCallHistoryByNameUseCase,
      INetworkManager networkManager) {
    return new SearchViewModel(getCurrentUserUseCase, searchContactByNumberUseCase, searchContactUseCase, searchCallHistoryByNumberUseCase, searchCallHistoryByNameUseCase, networkManager);
  }
}
