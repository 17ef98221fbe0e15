/*
 * Provides GetRememberedUsersListUseCase, taking the two schedulers first and the IUserRepository
 * last, unlike the repository-first order of several sibling factories. The constructor, create()
 * and newInstance all keep this order. get() resolves the providers in that sequence before
 * building a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class GetRememberedUsersListUseCase_Factory implements Factory<GetRememberedUsersListUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public GetRememberedUsersListUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetRememberedUsersListUseCase get() {
    // Scheduler providers are queried before the repository provider here, because Java evaluates
    // arguments left to right as written.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static GetRememberedUsersListUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetRememberedUsersListUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, userRepositoryProvider);
  }

  /**
   * Only the two Scheduler arguments could be swapped without a compile error. The repository's
   * distinct type keeps it from being misplaced.
   */
  public static GetRememberedUsersListUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, IUserRepository userRepository) {
    return new GetRememberedUsersListUseCase(workerScheduler, resultScheduler, userRepository);
  }
}
