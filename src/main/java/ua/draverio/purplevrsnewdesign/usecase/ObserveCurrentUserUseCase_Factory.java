/*
 * Builds ObserveCurrentUserUseCase objects from a user repository provider and two scheduler
 * providers. The constructor and create() only store the providers; each get() resolves all three
 * and passes them through newInstance() to the use case constructor. Since nothing is cached,
 * every get() returns a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class ObserveCurrentUserUseCase_Factory implements Factory<ObserveCurrentUserUseCase> {
  /**
   * Fetched again on every get(), so each use case receives whatever repository instance this
   * provider returns at that moment.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ObserveCurrentUserUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ObserveCurrentUserUseCase get() {
    // Providers are called in parameter order; the two Scheduler arguments are told apart only by
    // their position.
    return newInstance(userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ObserveCurrentUserUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new ObserveCurrentUserUseCase_Factory(userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Builds the use case from ready values, for callers that do not hold providers.
   */
  public static ObserveCurrentUserUseCase newInstance(IUserRepository userRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new ObserveCurrentUserUseCase(userRepository, workerScheduler, resultScheduler);
  }
}
