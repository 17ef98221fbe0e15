/*
 * Builds ObserveUserSettingsUseCase objects from stored providers for a user repository and two
 * schedulers. The constructor and create() only keep the providers; each get() resolves them and
 * passes the values to newInstance(), which calls the use case constructor. Because nothing is
 * cached, each get() yields a new use case object.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class ObserveUserSettingsUseCase_Factory implements Factory<ObserveUserSettingsUseCase> {
  /**
   * Read only inside get(), so every new use case gets this provider's current result.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ObserveUserSettingsUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ObserveUserSettingsUseCase get() {
    // The worker scheduler is passed before the result scheduler; because both are Scheduler,
    // swapping them would not break compilation.
    return newInstance(userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ObserveUserSettingsUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new ObserveUserSettingsUseCase_Factory(userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Forwards its three arguments in order, with no checks.
   */
  public static ObserveUserSettingsUseCase newInstance(IUserRepository userRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new ObserveUserSettingsUseCase(userRepository, workerScheduler, resultScheduler);
  }
}
