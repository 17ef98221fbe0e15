/*
 * Builds BlockedContactListViewModel instances for Dagger from three use-case providers:
 * GetCurrentUserUseCase, GetBlockedNumbersUseCase and UnblockNumberUseCase. The constructor and
 * create only store the providers, and nothing is resolved when the factory is made. A call to get
 * reads each provider once and hands the three values to newInstance, which is the only place here
 * that calls the view model's constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.blockContactList;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase;

public final class BlockedContactListViewModel_Factory implements Factory<BlockedContactListViewModel> {
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider;

  private final Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider;

  public BlockedContactListViewModel_Factory(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider,
      Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getBlockedNumbersUseCaseProvider = getBlockedNumbersUseCaseProvider;
    this.unblockNumberUseCaseProvider = unblockNumberUseCaseProvider;
  }

  @Override
  public BlockedContactListViewModel get() {
    // Providers are read in the order of newInstance's parameters. Every call returns a new view
    // model, though a provider may hand back a dependency it has already handed out. If one
    // provider throws, the ones after it are not called.
    return newInstance(getCurrentUserUseCaseProvider.get(), getBlockedNumbersUseCaseProvider.get(), unblockNumberUseCaseProvider.get());
  }

  public static BlockedContactListViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider,
      Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider) {
    return new BlockedContactListViewModel_Factory(getCurrentUserUseCaseProvider, getBlockedNumbersUseCaseProvider, unblockNumberUseCaseProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the view model without any
   * providers.
   */
  public static BlockedContactListViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      GetBlockedNumbersUseCase getBlockedNumbersUseCase,
      UnblockNumberUseCase unblockNumberUseCase) {
    return new BlockedContactListViewModel(getCurrentUserUseCase, getBlockedNumbersUseCase, unblockNumberUseCase);
  }
}
