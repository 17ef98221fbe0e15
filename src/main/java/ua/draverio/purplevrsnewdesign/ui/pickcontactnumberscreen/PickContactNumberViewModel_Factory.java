/*
 * Builds PickContactNumberViewModel instances for Dagger from five use-case providers. The
 * constructor and the static create only keep the providers. get resolves all five when it is
 * called and forwards them to newInstance, the one place that calls the view model constructor.
 * Code that already holds the five use cases can call newInstance directly and skip the providers.
 */
package ua.draverio.purplevrsnewdesign.ui.pickcontactnumberscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SendSecondNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.TransferCallUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactUseCase;

public final class PickContactNumberViewModel_Factory implements Factory<PickContactNumberViewModel> {
  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<SendSecondNumberUseCase> sendSecondNumberUseCaseProvider;

  private final Provider<TransferCallUseCase> transferCallUseCaseProvider;

  private final Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider;

  private final Provider<SearchContactUseCase> searchContactUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them. A provider that would throw or build a
   * costly object is not touched until get runs.
   */
  public PickContactNumberViewModel_Factory(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<SendSecondNumberUseCase> sendSecondNumberUseCaseProvider,
      Provider<TransferCallUseCase> transferCallUseCaseProvider,
      Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider) {
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.sendSecondNumberUseCaseProvider = sendSecondNumberUseCaseProvider;
    this.transferCallUseCaseProvider = transferCallUseCaseProvider;
    this.searchContactByNumberUseCaseProvider = searchContactByNumberUseCaseProvider;
    this.searchContactUseCaseProvider = searchContactUseCaseProvider;
  }

  @Override
  public PickContactNumberViewModel get() {
    // Java evaluates arguments left to right, so each get asks the five providers in parameter
    // order and builds a new view model. If one provider throws, the later ones are never asked
    // and no view model is returned.
    return newInstance(getUserListUseCaseProvider.get(), sendSecondNumberUseCaseProvider.get(), transferCallUseCaseProvider.get(), searchContactByNumberUseCaseProvider.get(), searchContactUseCaseProvider.get());
  }

  public static PickContactNumberViewModel_Factory create(
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<SendSecondNumberUseCase> sendSecondNumberUseCaseProvider,
      Provider<TransferCallUseCase> transferCallUseCaseProvider,
      Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider) {
    return new PickContactNumberViewModel_Factory(getUserListUseCaseProvider, sendSecondNumberUseCaseProvider, transferCallUseCaseProvider, searchContactByNumberUseCaseProvider, searchContactUseCaseProvider);
  }

  /**
   * Argument order must match the PickContactNumberViewModel constructor, because get and any
   * direct caller both depend on this single mapping. Nothing is checked for null, so a null use
   * case reaches the constructor unchanged.
   */
  public static PickContactNumberViewModel newInstance(GetUserListUseCase getUserListUseCase,
      SendSecondNumberUseCase sendSecondNumberUseCase, TransferCallUseCase transferCallUseCase,
      SearchContactByNumberUseCase searchContactByNumberUseCase,
      SearchContactUseCase searchContactUseCase) {
    return new PickContactNumberViewModel(getUserListUseCase, sendSecondNumberUseCase, transferCallUseCase, searchContactByNumberUseCase, searchContactUseCase);
  }
}
