/*
 * Creates GetSortedContactsUseCase objects for Dagger from a contact repository provider and a
 * user repository provider. Both are kept unresolved until get(), which forwards them through
 * newInstance to the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IUserRepository;

/**
 * A {@link Factory} for {@link GetSortedContactsUseCase}.
 *
 * @see GetSortedContactsUseCase
 */
public final class GetSortedContactsUseCase_Factory implements Factory<GetSortedContactsUseCase> {
  private final Provider<IContactRepository> contactsRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public GetSortedContactsUseCase_Factory(Provider<IContactRepository> contactsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetSortedContactsUseCase get() {
    // Each call yields a separate use case built from freshly resolved providers.
    return newInstance(contactsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetSortedContactsUseCase_Factory create(
      Provider<IContactRepository> contactsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetSortedContactsUseCase_Factory(contactsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static path for callers with ready repositories; contact repository first, then user
   * repository.
   */
  public static GetSortedContactsUseCase newInstance(IContactRepository contactsRepository,
      IUserRepository userRepository) {
    return new GetSortedContactsUseCase(contactsRepository, userRepository);
  }
}
