/*
 * Supplies SetLanguageUseCase objects for Dagger. It holds one user-repository Provider and, on
 * each get, resolves it and builds the use case through newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class SetLanguageUseCase_Factory implements Factory<SetLanguageUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public SetLanguageUseCase_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetLanguageUseCase get() {
    // Nothing is cached here, so every call builds a new use case and asks the Provider again.
    return newInstance(userRepositoryProvider.get());
  }

  public static SetLanguageUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new SetLanguageUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository that is already available.
   */
  public static SetLanguageUseCase newInstance(IUserRepository userRepository) {
    return new SetLanguageUseCase(userRepository);
  }
}
