/*
 * Supplies SearchContactOnCallHistoryViewModel instances to Dagger from two providers, one for
 * GetCurrentUserUseCase and one for SearchContactUseCase. The constructor and create only keep
 * them. get resolves both on demand and forwards the results to newInstance. newInstance is also
 * the entry point for callers that already hold both use cases.
 */
package ua.draverio.purplevrsnewdesign.ui.searchcontactoncallhistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase;

public final class SearchContactOnCallHistoryViewModel_Factory implements Factory<SearchContactOnCallHistoryViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SearchContactUseCase> searchContactUseCaseProvider;

  public SearchContactOnCallHistoryViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.searchContactUseCaseProvider = searchContactUseCaseProvider;
  }

  @Override
  public SearchContactOnCallHistoryViewModel get() {
    // GetCurrentUserUseCase is resolved first. If that provider throws, SearchContactUseCase is
    // never requested and no view model is built.
    return newInstance(getCurrentUserUseCaseProvider.get(), searchContactUseCaseProvider.get());
  }

  public static SearchContactOnCallHistoryViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider) {
    return new SearchContactOnCallHistoryViewModel_Factory(getCurrentUserUseCaseProvider, searchContactUseCaseProvider);
  }

  public static SearchContactOnCallHistoryViewModel newInstance(
      GetCurrentUserUseCase getCurrentUserUseCase, SearchContactUseCase searchContactUseCase) {
    // Argument order mirrors the view model constructor, and neither argument is checked for null.
    return new SearchContactOnCallHistoryViewModel(getCurrentUserUseCase, searchContactUseCase);
  }
}
