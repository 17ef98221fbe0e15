/*
 * Supplies RemoveUserPasswordUseCase instances to Dagger, each built from the user repository
 * returned by the stored provider. The factory passes no scheduler to the use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class RemoveUserPasswordUseCase_Factory implements Factory<RemoveUserPasswordUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Only stores the provider. A null provider fails only when get calls it.
   */
  public RemoveUserPasswordUseCase_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Reads the provider each time and returns a new use case.
   */
  @Override
  public RemoveUserPasswordUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static RemoveUserPasswordUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new RemoveUserPasswordUseCase_Factory(userRepositoryProvider);
  }

  /**
   * The single place where the constructor is called, whether the repository comes from the
   * provider or straight from a caller.
   */
  public static RemoveUserPasswordUseCase newInstance(IUserRepository userRepository) {
    return new RemoveUserPasswordUseCase(userRepository);
  }
}
