/*
 * Builds UpdateUserLocallyUseCase objects from one user repository provider: the constructor and
 * create() store the provider without calling it, and each get() resolves it once and creates a
 * new use case through newInstance().
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class UpdateUserLocallyUseCase_Factory implements Factory<UpdateUserLocallyUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public UpdateUserLocallyUseCase_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserLocallyUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserLocallyUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new UpdateUserLocallyUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateUserLocallyUseCase newInstance(IUserRepository userRepository) {
    return new UpdateUserLocallyUseCase(userRepository);
  }
}
