/*
 * Creates RemoveUserUseCase objects for Dagger from a user repository provider, reading it on each
 * get and building through newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class RemoveUserUseCase_Factory implements Factory<RemoveUserUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public RemoveUserUseCase_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * No instance is cached here, so every call yields a separate use case object.
   */
  @Override
  public RemoveUserUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static RemoveUserUseCase_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new RemoveUserUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that already hold one and do not need the provider.
   */
  public static RemoveUserUseCase newInstance(IUserRepository userRepository) {
    return new RemoveUserUseCase(userRepository);
  }
}
