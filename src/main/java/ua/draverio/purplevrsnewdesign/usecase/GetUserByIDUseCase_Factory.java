/*
 * Makes GetUserByIDUseCase objects from an IUserRepository provider, waiting until get() to look
 * up the repository and building a new use case on each call.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class GetUserByIDUseCase_Factory implements Factory<GetUserByIDUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public GetUserByIDUseCase_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserByIDUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUserByIDUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetUserByIDUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Skips the provider so a repository can be passed in by hand. get() calls this same method,
   * keeping a single construction path.
   */
  public static GetUserByIDUseCase newInstance(IUserRepository userRepository) {
    return new GetUserByIDUseCase(userRepository);
  }
}
