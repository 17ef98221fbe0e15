/*
 * Supplies GetUserListUseCase, whose constructor takes the two RxJava schedulers before the
 * IUserRepository. The constructor, create(), get() and newInstance all follow this
 * schedulers-then-repository order. A caller copying code from a repository-first sibling factory
 * must therefore reorder its arguments.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class GetUserListUseCase_Factory implements Factory<GetUserListUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Stores the providers without resolving or null-checking them, so a faulty provider only shows
   * up when get() is called.
   */
  public GetUserListUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserListUseCase get() {
    // Resolves the worker scheduler, the result scheduler and then the repository, building a new
    // use case each time.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static GetUserListUseCase_Factory create(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new GetUserListUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, userRepositoryProvider);
  }

  /**
   * Only the two Scheduler arguments can be swapped without a compile error. The repository's
   * distinct type turns any misplacement into a compile error.
   */
  public static GetUserListUseCase newInstance(Scheduler workerScheduler, Scheduler resultScheduler,
      IUserRepository userRepository) {
    return new GetUserListUseCase(workerScheduler, resultScheduler, userRepository);
  }
}
