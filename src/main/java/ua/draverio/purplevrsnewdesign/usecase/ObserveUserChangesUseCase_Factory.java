/*
 * Produces ObserveUserChangesUseCase objects from a user repository provider and two scheduler
 * providers. Each get() resolves all three and forwards them through newInstance() to the use case
 * constructor; create() is a static equivalent of the public constructor. No instance is kept, so
 * repeated get() calls give separate use cases.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class ObserveUserChangesUseCase_Factory implements Factory<ObserveUserChangesUseCase> {
  /**
   * Resolved lazily, so the repository does not have to exist yet when this factory is built.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ObserveUserChangesUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public ObserveUserChangesUseCase get() {
    // Each provider's get() runs once per call, in parameter order; the two Scheduler values are
    // told apart only by position.
    return newInstance(userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static ObserveUserChangesUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new ObserveUserChangesUseCase_Factory(userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets callers build the use case directly from resolved values.
   */
  public static ObserveUserChangesUseCase newInstance(IUserRepository userRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new ObserveUserChangesUseCase(userRepository, workerScheduler, resultScheduler);
  }
}
