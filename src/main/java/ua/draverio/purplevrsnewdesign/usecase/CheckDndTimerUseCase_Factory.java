/*
 * Builds CheckDndTimerUseCase objects from a user repository provider and worker and result
 * scheduler providers. Each get reads every provider and passes the values to newInstance, so each
 * call returns a separate use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class CheckDndTimerUseCase_Factory implements Factory<CheckDndTimerUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public CheckDndTimerUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public CheckDndTimerUseCase get() {
    // Argument order must match the constructor, since the two Scheduler arguments share a type
    // and a swap would still compile.
    return newInstance(userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static CheckDndTimerUseCase_Factory create(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new CheckDndTimerUseCase_Factory(userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static CheckDndTimerUseCase newInstance(IUserRepository userRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new CheckDndTimerUseCase(userRepository, workerScheduler, resultScheduler);
  }
}
