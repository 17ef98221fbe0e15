/*
 * Builds GetCurrentEnvironmentUseCase objects for Dagger from an environment repository and two
 * Scheduler providers. get() resolves the three providers in order and hands the values to
 * newInstance(), which creates a new use case each time. create() is a static alias for the
 * constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;

public final class GetCurrentEnvironmentUseCase_Factory implements Factory<GetCurrentEnvironmentUseCase> {
  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  /**
   * The worker and result scheduler providers share one type, so their position in every parameter
   * list is what distinguishes them.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetCurrentEnvironmentUseCase_Factory(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetCurrentEnvironmentUseCase get() {
    // Nothing is cached, so two get() calls give two distinct use case objects.
    return newInstance(
        environmentRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetCurrentEnvironmentUseCase_Factory create(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetCurrentEnvironmentUseCase_Factory(
        environmentRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * Can be called directly with already resolved values, skipping every provider.
   */
  public static GetCurrentEnvironmentUseCase newInstance(
      IEnvironmentRepository environmentRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetCurrentEnvironmentUseCase(
        environmentRepository,
        workerScheduler,
        resultScheduler);
  }
}
