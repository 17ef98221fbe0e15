/*
 * Supplies ChangeCurrentUserSettingsUseCase objects for Dagger from one user-repository Provider.
 * The Provider is stored at construction, and each get passes the repository it yields to
 * newInstance.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class ChangeCurrentUserSettingsUseCase_Factory implements Factory<ChangeCurrentUserSettingsUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public ChangeCurrentUserSettingsUseCase_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeCurrentUserSettingsUseCase get() {
    // Returns a new use case on each call. Whether the repository instance is reused between calls
    // depends on how the Provider is bound.
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangeCurrentUserSettingsUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new ChangeCurrentUserSettingsUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds the use case directly when a repository is already available.
   */
  public static ChangeCurrentUserSettingsUseCase newInstance(IUserRepository userRepository) {
    return new ChangeCurrentUserSettingsUseCase(userRepository);
  }
}
