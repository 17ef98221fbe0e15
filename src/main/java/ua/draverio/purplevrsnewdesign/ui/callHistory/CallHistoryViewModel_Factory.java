/*
 * Supplies CallHistoryViewModel instances to Dagger from ten use-case providers. At construction
 * the providers are stored unchanged. They are queried only inside get, which passes the ten
 * resolved values to newInstance and from there to the view-model constructor. Nothing is cached
 * here, so whether two get calls share a use case depends on each provider.
 */
package ua.draverio.purplevrsnewdesign.ui.callHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.ClearCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.MarkCallHistoryAsReadUseCase;
import ua.draverio.purplevrsnewdesign.usecase.RemoveCallHistoryRecordUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncCallHistoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.BlockNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SearchContactByNumberUseCase;

/**
 * Implementing Dagger's Factory lets the graph ask for a view model through get, and each call
 * builds a new instance.
 */
public final class CallHistoryViewModel_Factory implements Factory<CallHistoryViewModel> {
  /**
   * Each field holds the provider for one constructor argument. The fields are final, so they are
   * never reassigned after construction.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider;

  private final Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider;

  private final Provider<ClearCallHistoryUseCase> clearCallHistoryUseCaseProvider;

  private final Provider<RemoveCallHistoryRecordUseCase> removeCallHistoryRecordUseCaseProvider;

  private final Provider<BlockNumberUseCase> blockNumberUseCaseProvider;

  private final Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider;

  private final Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider;

  private final Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider;

  private final Provider<MarkCallHistoryAsReadUseCase> markCallHistoryAsReadUseCaseProvider;

  /**
   * The parameter order here matches the order in create and newInstance. Keep all three aligned
   * when editing, because the values are passed by position throughout.
   */
  public CallHistoryViewModel_Factory(Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider,
      Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider,
      Provider<ClearCallHistoryUseCase> clearCallHistoryUseCaseProvider,
      Provider<RemoveCallHistoryRecordUseCase> removeCallHistoryRecordUseCaseProvider,
      Provider<BlockNumberUseCase> blockNumberUseCaseProvider,
      Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider,
      Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider,
      Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider,
      Provider<MarkCallHistoryAsReadUseCase> markCallHistoryAsReadUseCaseProvider) {
    // Only stores references. No provider is called yet, so construction does no use-case work.
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.syncCallHistoryUseCaseProvider = syncCallHistoryUseCaseProvider;
    this.getCallHistoryUseCaseProvider = getCallHistoryUseCaseProvider;
    this.clearCallHistoryUseCaseProvider = clearCallHistoryUseCaseProvider;
    this.removeCallHistoryRecordUseCaseProvider = removeCallHistoryRecordUseCaseProvider;
    this.blockNumberUseCaseProvider = blockNumberUseCaseProvider;
    this.unblockNumberUseCaseProvider = unblockNumberUseCaseProvider;
    this.syncBlockedNumbersUseCaseProvider = syncBlockedNumbersUseCaseProvider;
    this.searchContactByNumberUseCaseProvider = searchContactByNumberUseCaseProvider;
    this.markCallHistoryAsReadUseCaseProvider = markCallHistoryAsReadUseCaseProvider;
  }

  @Override
  public CallHistoryViewModel get() {
    // Each of the ten providers is called once per get, in left-to-right order from current user
    // through mark-as-read. If any provider throws, the remaining ones are not queried and no view
    // model is created.
    return newInstance(getCurrentUserUseCaseProvider.get(), syncCallHistoryUseCaseProvider.get(), getCallHistoryUseCaseProvider.get(), clearCallHistoryUseCaseProvider.get(), removeCallHistoryRecordUseCaseProvider.get(), blockNumberUseCaseProvider.get(), unblockNumberUseCaseProvider.get(), syncBlockedNumbersUseCaseProvider.get(), searchContactByNumberUseCaseProvider.get(), markCallHistoryAsReadUseCaseProvider.get());
  }

  /**
   * Static shortcut to the constructor with identical arguments; it returns the concrete factory
   * type rather than the Factory interface.
   */
  public static CallHistoryViewModel_Factory create(
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SyncCallHistoryUseCase> syncCallHistoryUseCaseProvider,
      Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider,
      Provider<ClearCallHistoryUseCase> clearCallHistoryUseCaseProvider,
      Provider<RemoveCallHistoryRecordUseCase> removeCallHistoryRecordUseCaseProvider,
      Provider<BlockNumberUseCase> blockNumberUseCaseProvider,
      Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider,
      Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider,
      Provider<SearchContactByNumberUseCase> searchContactByNumberUseCaseProvider,
      Provider<MarkCallHistoryAsReadUseCase> markCallHistoryAsReadUseCaseProvider) {
    return new CallHistoryViewModel_Factory(getCurrentUserUseCaseProvider, syncCallHistoryUseCaseProvider, getCallHistoryUseCaseProvider, clearCallHistoryUseCaseProvider, removeCallHistoryRecordUseCaseProvider, blockNumberUseCaseProvider, unblockNumberUseCaseProvider, syncBlockedNumbersUseCaseProvider, searchContactByNumberUseCaseProvider, markCallHistoryAsReadUseCaseProvider);
  }

  /**
   * Takes already resolved use cases, so a caller holding instances can build the view model
   * without any providers.
   */
  public static CallHistoryViewModel newInstance(GetCurrentUserUseCase getCurrentUserUseCase,
      SyncCallHistoryUseCase syncCallHistoryUseCase,
      GetCallHistoryUseCase getCallHistoryUseCase, ClearCallHistoryUseCase clearCallHistoryUseCase,
      RemoveCallHistoryRecordUseCase removeCallHistoryRecordUseCase,
      BlockNumberUseCase blockNumberUseCase, UnblockNumberUseCase unblockNumberUseCase,
      SyncBlockedNumbersUseCase syncBlockedNumbersUseCase,
      SearchContactByNumberUseCase searchContactByNumberUseCase,
      MarkCallHistoryAsReadUseCase markCallHistoryAsReadUseCase) {
    // The argument order mirrors the view-model constructor's parameters one for one.
    return new CallHistoryViewModel(getCurrentUserUseCase, syncCallHistoryUseCase, getCallHistoryUseCase, clearCallHistoryUseCase, removeCallHistoryRecordUseCase, blockNumberUseCase, unblockNumberUseCase, syncBlockedNumbersUseCase, searchContactByNumberUseCase, markCallHistoryAsReadUseCase);
  }
}
