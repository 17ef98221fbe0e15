/*
 * Builds AddEditContactViewModel instances from ten use-case providers. The constructor, or the
 * static create method, only stores those providers. Each get call asks every provider for an
 * instance and passes the ten results to newInstance, which calls the view model constructor with
 * them in a fixed order. The factory keeps no other state, so every get yields a new view model,
 * while whether the use cases inside it are shared is left to the providers.
 */
package ua.draverio.purplevrsnewdesign.ui.contactedit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SyncBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.BlockNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.GetBlockedNumbersUseCase;
import ua.draverio.purplevrsnewdesign.usecase.blockednumbers.UnblockNumberUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.CreateContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.UpdateContactUseCase;

public final class AddEditContactViewModel_Factory implements Factory<AddEditContactViewModel> {
  /**
   * There is one provider per view model constructor argument, and none is resolved until get
   * runs, so building this factory creates no use case.
   */
  private final Provider<GetContactUseCase> getContactUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider;

  private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  private final Provider<BlockNumberUseCase> blockNumberUseCaseProvider;

  private final Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider;

  private final Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider;

  private final Provider<CreateContactUseCase> createContactUseCaseProvider;

  private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<SyncContactsUseCase> syncContactsUseCaseProvider;

  /**
   * The providers are stored without null checks, so a null provider only shows up as a
   * NullPointerException on the first get call.
   */
  public AddEditContactViewModel_Factory(Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<BlockNumberUseCase> blockNumberUseCaseProvider,
      Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider,
      Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider) {
    // Each field is assigned once here and never changed, so a given factory always draws from the
    // same providers.
    this.getContactUseCaseProvider = getContactUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getBlockedNumbersUseCaseProvider = getBlockedNumbersUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.blockNumberUseCaseProvider = blockNumberUseCaseProvider;
    this.unblockNumberUseCaseProvider = unblockNumberUseCaseProvider;
    this.syncBlockedNumbersUseCaseProvider = syncBlockedNumbersUseCaseProvider;
    this.createContactUseCaseProvider = createContactUseCaseProvider;
    this.updateContactUseCaseProvider = updateContactUseCaseProvider;
    this.syncContactsUseCaseProvider = syncContactsUseCaseProvider;
  }

  @Override
  public AddEditContactViewModel get() {
    // The providers are resolved left to right in the view model's constructor order, and the
    // results are handed to newInstance. A provider that throws stops creation before any view
    // model exists.
    return newInstance(getContactUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), getBlockedNumbersUseCaseProvider.get(), deleteContactUseCaseProvider.get(), blockNumberUseCaseProvider.get(), unblockNumberUseCaseProvider.get(), syncBlockedNumbersUseCaseProvider.get(), createContactUseCaseProvider.get(), updateContactUseCaseProvider.get(), syncContactsUseCaseProvider.get());
  }

  /**
   * Wraps the same ten providers in a new factory on each call. Unlike the parameterless color
   * picker factory, there is no shared instance, because every factory holds its own providers.
   */
  public static AddEditContactViewModel_Factory create(Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetBlockedNumbersUseCase> getBlockedNumbersUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<BlockNumberUseCase> blockNumberUseCaseProvider,
      Provider<UnblockNumberUseCase> unblockNumberUseCaseProvider,
      Provider<SyncBlockedNumbersUseCase> syncBlockedNumbersUseCaseProvider,
      Provider<CreateContactUseCase> createContactUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider) {
    return new AddEditContactViewModel_Factory(getContactUseCaseProvider, getCurrentUserUseCaseProvider, getBlockedNumbersUseCaseProvider, deleteContactUseCaseProvider, blockNumberUseCaseProvider, unblockNumberUseCaseProvider, syncBlockedNumbersUseCaseProvider, createContactUseCaseProvider, updateContactUseCaseProvider, syncContactsUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases that are already resolved, bypassing the
   * providers. Every argument is passed positionally, so this parameter order has to stay in step
   * with the AddEditContactViewModel constructor.
   */
  public static AddEditContactViewModel newInstance(GetContactUseCase getContactUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetBlockedNumbersUseCase getBlockedNumbersUseCase,
      DeleteContactUseCase deleteContactUseCase, BlockNumberUseCase blockNumberUseCase,
      UnblockNumberUseCase unblockNumberUseCase,
      SyncBlockedNumbersUseCase syncBlockedNumbersUseCase,
      CreateContactUseCase createContactUseCase, UpdateContactUseCase updateContactUseCase,
      SyncContactsUseCase syncContactsUseCase) {
    return new AddEditContactViewModel(getContactUseCase, getCurrentUserUseCase, getBlockedNumbersUseCase, deleteContactUseCase, blockNumberUseCase, unblockNumberUseCase, syncBlockedNumbersUseCase, createContactUseCase, updateContactUseCase, syncContactsUseCase);
  }
}
