/*
 * Creates GetCurrentUserUseCase objects for Dagger from a user repository and two Scheduler
 * providers, resolving them lazily in get() and building a fresh use case through newInstance()
 * each time.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * The constructor and create() do the same work, and neither touches the providers beyond
   * storing them.
   */
  public GetCurrentUserUseCase_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // The user repository comes first and the worker scheduler comes before the result scheduler.
    // Both schedulers share a type, so a swap here would compile unnoticed.
    return newInstance(
        userRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetCurrentUserUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetCurrentUserUseCase_Factory(
        userRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static GetCurrentUserUseCase newInstance(
      IUserRepository userRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetCurrentUserUseCase(
        userRepository,
        workerScheduler,
        resultScheduler);
  }
}
