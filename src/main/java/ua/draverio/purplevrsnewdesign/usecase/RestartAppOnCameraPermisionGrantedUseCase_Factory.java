/*
 * Supplies RestartAppOnCameraPermisionGrantedUseCase objects from four providers held in final
 * fields. Each get() call asks every provider for a value and passes the values through
 * newInstance to the constructor, so each call builds a new use case object. create wraps
 * providers, and newInstance takes ready values instead.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;

public final class RestartAppOnCameraPermisionGrantedUseCase_Factory implements Factory<RestartAppOnCameraPermisionGrantedUseCase> {
  /**
   * This and resultSchedulerProvider share the type Scheduler, so only argument position keeps
   * them apart. Swapping them still compiles but reverses their roles in the use case.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<ISettingsRepository> settingsRepositoryImplProvider;

  private final Provider<Context> contextProvider;

  public RestartAppOnCameraPermisionGrantedUseCase_Factory(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<ISettingsRepository> settingsRepositoryImplProvider, Provider<Context> contextProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.settingsRepositoryImplProvider = settingsRepositoryImplProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartAppOnCameraPermisionGrantedUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order worker,
    // result, settings, then context. A null provider fails here with NullPointerException rather
    // than in the constructor.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), settingsRepositoryImplProvider.get(), contextProvider.get());
  }

  public static RestartAppOnCameraPermisionGrantedUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<ISettingsRepository> settingsRepositoryImplProvider, Provider<Context> contextProvider) {
    return new RestartAppOnCameraPermisionGrantedUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, settingsRepositoryImplProvider, contextProvider);
  }

  public static RestartAppOnCameraPermisionGrantedUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, ISettingsRepository settingsRepository, Context context) {
    return new RestartAppOnCameraPermisionGrantedUseCase(workerScheduler, resultScheduler, settingsRepository, context);
  }
}
