/*
 * Builds ContactsUpdaterDomain objects for dependency injection: create or the constructor stores
 * two providers, and each get call reads both providers and passes their values to newInstance,
 * which calls the domain constructor.
 */
package ua.draverio.purplevrsnewdesign.services.contactsUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.contacts.SyncContactsUseCase;

public final class ContactsUpdaterDomain_Factory implements Factory<ContactsUpdaterDomain> {
  private final Provider<SyncContactsUseCase> syncContactsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public ContactsUpdaterDomain_Factory(Provider<SyncContactsUseCase> syncContactsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.syncContactsUseCaseProvider = syncContactsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public ContactsUpdaterDomain get() {
    // Each call reads the providers again, so whether two domains share use cases depends on how
    // those providers are scoped, not on this class.
    return newInstance(syncContactsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get());
  }

  public static ContactsUpdaterDomain_Factory create(
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new ContactsUpdaterDomain_Factory(
        syncContactsUseCaseProvider, getCurrentUserUseCaseProvider);
  }

  /**
   * Can reach the package-private domain constructor because this class shares its package;
   * callers that already hold the dependencies can build a domain here.
   */
  public static ContactsUpdaterDomain newInstance(SyncContactsUseCase syncContactsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new ContactsUpdaterDomain(syncContactsUseCase, getCurrentUserUseCase);
  }
}
