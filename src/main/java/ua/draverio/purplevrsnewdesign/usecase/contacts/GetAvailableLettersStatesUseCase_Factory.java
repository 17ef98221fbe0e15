/*
 * Creates GetAvailableLettersStatesUseCase objects for Dagger from a contact repository provider
 * and a user repository provider. get() resolves both and forwards them through newInstance to the
 * constructor, with no scheduler or network dependency involved.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IUserRepository;

/**
 * A {@link Factory} for {@link GetAvailableLettersStatesUseCase}.
 *
 * @see GetAvailableLettersStatesUseCase
 */
public final class GetAvailableLettersStatesUseCase_Factory implements Factory<GetAvailableLettersStatesUseCase> {
  /**
   * The field and parameter use the plural name contactsRepositoryProvider, unlike most sibling
   * factories, but the type is the same IContactRepository provider.
   */
  private final Provider<IContactRepository> contactsRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public GetAvailableLettersStatesUseCase_Factory(
      Provider<IContactRepository> contactsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAvailableLettersStatesUseCase get() {
    // Both providers are read on every call, and the result is always a newly constructed use
    // case.
    return newInstance(contactsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetAvailableLettersStatesUseCase_Factory create(
      Provider<IContactRepository> contactsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetAvailableLettersStatesUseCase_Factory(contactsRepositoryProvider, userRepositoryProvider);
  }

  public static GetAvailableLettersStatesUseCase newInstance(
      IContactRepository contactsRepository, IUserRepository userRepository) {
    return new GetAvailableLettersStatesUseCase(contactsRepository, userRepository);
  }
}
