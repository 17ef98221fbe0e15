/*
 * Supplies SetCameraPermissionStateUseCase objects for Dagger from a settings-repository Provider
 * and two Scheduler Providers, one for worker work and one for results. get resolves all three in
 * that order and passes them to newInstance, which calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class SetCameraPermissionStateUseCase_Factory implements Factory<SetCameraPermissionStateUseCase> {
  private final Provider<ISettingsRepository> settingsRepoProvider;

  /**
   * Both Scheduler fields have the same type, so the two are told apart only by position in the
   * constructor, create and newInstance.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SetCameraPermissionStateUseCase_Factory(
      Provider<ISettingsRepository> settingsRepoProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SetCameraPermissionStateUseCase get() {
    // The worker Scheduler is passed before the result Scheduler. Swapping the two Providers would
    // still compile but would hand each Scheduler the other's role.
    return newInstance(settingsRepoProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SetCameraPermissionStateUseCase_Factory create(
      Provider<ISettingsRepository> settingsRepoProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SetCameraPermissionStateUseCase_Factory(settingsRepoProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SetCameraPermissionStateUseCase newInstance(
      ISettingsRepository settingsRepo, Scheduler workerScheduler, Scheduler resultScheduler) {
    // The two Scheduler parameters share a type, so the compiler cannot catch them being passed in
    // the wrong order.
    return new SetCameraPermissionStateUseCase(settingsRepo, workerScheduler, resultScheduler);
  }
}
