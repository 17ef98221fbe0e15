/*
 * Produces GetDefaultCallOptionsUseCase objects for Dagger from a settings repository provider and
 * two Scheduler providers. The constructor only keeps the providers. get() resolves the three
 * values and calls newInstance(), which creates a separate use case per call.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class GetDefaultCallOptionsUseCase_Factory implements Factory<GetDefaultCallOptionsUseCase> {
  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  /**
   * The worker and result scheduler providers are both Provider<Scheduler>, so their argument
   * position is the only thing that separates them.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetDefaultCallOptionsUseCase_Factory(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetDefaultCallOptionsUseCase get() {
    // Each provider is asked once per call.
    return newInstance(
        settingsRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetDefaultCallOptionsUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetDefaultCallOptionsUseCase_Factory(
        settingsRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * Static builder that skips Dagger's providers when the dependencies are already at hand.
   */
  public static GetDefaultCallOptionsUseCase newInstance(
      ISettingsRepository settingsRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetDefaultCallOptionsUseCase(
        settingsRepository,
        workerScheduler,
        resultScheduler);
  }
}
