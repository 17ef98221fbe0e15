/*
 * Builds ContactsViewModel instances for Dagger from providers of three contact use cases:
 * deleting a contact, getting sorted contacts and getting available letter states. The constructor
 * and create only store the providers; get fetches one value from each and passes them to
 * newInstance, which calls the view model constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.contacts.DeleteContactUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetAvailableLettersStatesUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.GetSortedContactsUseCase;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  private final Provider<GetSortedContactsUseCase> getSortedContactsUseCaseProvider;

  private final Provider<GetAvailableLettersStatesUseCase> getAvailableLettersStatesUseCaseProvider;

  public ContactsViewModel_Factory(Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<GetSortedContactsUseCase> getSortedContactsUseCaseProvider,
      Provider<GetAvailableLettersStatesUseCase> getAvailableLettersStatesUseCaseProvider) {
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.getSortedContactsUseCaseProvider = getSortedContactsUseCaseProvider;
    this.getAvailableLettersStatesUseCaseProvider = getAvailableLettersStatesUseCaseProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Values are requested in constructor parameter order on every call, so two calls to get yield
    // two view models, each built with whatever the providers return at that time.
    return newInstance(deleteContactUseCaseProvider.get(), getSortedContactsUseCaseProvider.get(), getAvailableLettersStatesUseCaseProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<GetSortedContactsUseCase> getSortedContactsUseCaseProvider,
      Provider<GetAvailableLettersStatesUseCase> getAvailableLettersStatesUseCaseProvider) {
    return new ContactsViewModel_Factory(deleteContactUseCaseProvider, getSortedContactsUseCaseProvider, getAvailableLettersStatesUseCaseProvider);
  }

  /**
   * Public and static, so a caller holding the three use cases can construct the view model
   * without any provider.
   */
  public static ContactsViewModel newInstance(DeleteContactUseCase deleteContactUseCase,
      GetSortedContactsUseCase getSortedContactsUseCase,
      GetAvailableLettersStatesUseCase getAvailableLettersStatesUseCase) {
    return new ContactsViewModel(deleteContactUseCase, getSortedContactsUseCase, getAvailableLettersStatesUseCase);
  }
}
