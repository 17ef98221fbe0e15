/*
 * Supplies FeatureConfigUseCase objects to Dagger, combining an environment repository, a feature
 * config repository and two Scheduler providers. create() and the constructor only store the
 * providers. get() resolves each one and passes the values to newInstance(), which builds the use
 * case. newInstance() can also be called directly with ready dependencies, bypassing the
 * providers.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.IFeatureConfigRepository;

public final class FeatureConfigUseCase_Factory implements Factory<FeatureConfigUseCase> {
  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  private final Provider<IFeatureConfigRepository> featureConfigRepositoryProvider;

  /**
   * The worker and result scheduler providers have the same type, so their order in the
   * constructor, create() and newInstance() is the only thing that keeps them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public FeatureConfigUseCase_Factory(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<IFeatureConfigRepository> featureConfigRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.featureConfigRepositoryProvider = featureConfigRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public FeatureConfigUseCase get() {
    // A new FeatureConfigUseCase is built on every call. Any sharing of the repositories between
    // calls comes only from what the providers themselves return.
    return newInstance(
        environmentRepositoryProvider.get(),
        featureConfigRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static FeatureConfigUseCase_Factory create(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<IFeatureConfigRepository> featureConfigRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new FeatureConfigUseCase_Factory(
        environmentRepositoryProvider,
        featureConfigRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static FeatureConfigUseCase newInstance(
      IEnvironmentRepository environmentRepository,
      IFeatureConfigRepository featureConfigRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new FeatureConfigUseCase(
        environmentRepository,
        featureConfigRepository,
        workerScheduler,
        resultScheduler);
  }
}
