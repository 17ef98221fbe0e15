/*
 * Builds RemoveOrDiactivateUserUseCase objects for Dagger from a single user repository provider.
 * get reads that provider and passes the result to newInstance, which calls the constructor. The
 * use case gets no schedulers from this factory.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class RemoveOrDiactivateUserUseCase_Factory
    implements Factory<RemoveOrDiactivateUserUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public RemoveOrDiactivateUserUseCase_Factory(
      Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The provider is read on each call, so each call returns a new use case. Whether these share
   * one repository depends on that repository's binding.
   */
  @Override
  public RemoveOrDiactivateUserUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static RemoveOrDiactivateUserUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new RemoveOrDiactivateUserUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Dagger can call this directly when it already holds the repository, skipping the provider.
   */
  public static RemoveOrDiactivateUserUseCase newInstance(IUserRepository userRepository) {
    return new RemoveOrDiactivateUserUseCase(userRepository);
  }
}
