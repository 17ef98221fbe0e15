/*
 * Builds GetUserByServerIDUseCase from a user repository and two RxJava schedulers, each held
 * behind a Provider. Construction only stores the providers. get() resolves all three and
 * delegates to newInstance, which calls the use case constructor directly.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class GetUserByServerIDUseCase_Factory implements Factory<GetUserByServerIDUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * This and resultSchedulerProvider are both Provider<Scheduler>; their roles are fixed only by
   * the position in which callers pass them.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetUserByServerIDUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetUserByServerIDUseCase get() {
    // Returns a new use case on every call; the factory keeps no reference to instances it has
    // built.
    return newInstance(userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetUserByServerIDUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetUserByServerIDUseCase_Factory(userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * The repository comes first here, matching the constructor, whereas GetUserListUseCase_Factory
   * takes its repository last.
   */
  public static GetUserByServerIDUseCase newInstance(IUserRepository userRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetUserByServerIDUseCase(userRepository, workerScheduler, resultScheduler);
  }
}
