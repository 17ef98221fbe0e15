/*
 * Supplies ChangeEmailViewModel instances to Dagger from an UpdateUserUseCase, a
 * GetCurrentUserUseCase and an IUserRepository from the core API. The providers are stored
 * untouched when the factory is constructed, so lookup waits until get. That call pulls one value
 * from each provider and forwards them to newInstance, which calls the view model's constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.changeEmail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UpdateUserUseCase;

import us.dorvobex.core.api.IUserRepository;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public ChangeEmailViewModel_Factory(Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Argument order must follow the view model's constructor: the update use case, then the
    // current-user use case, then the repository. Each call builds a new view model.
    return newInstance(updateUserUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new ChangeEmailViewModel_Factory(updateUserUseCaseProvider, getCurrentUserUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Static path that builds the view model straight from ready dependencies, with no providers
   * involved.
   */
  public static ChangeEmailViewModel newInstance(UpdateUserUseCase updateUserUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, IUserRepository userRepository) {
    return new ChangeEmailViewModel(updateUserUseCase, getCurrentUserUseCase, userRepository);
  }
}
