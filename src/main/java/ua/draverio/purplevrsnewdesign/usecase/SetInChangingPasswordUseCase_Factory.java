/*
 * Builds SetInChangingPasswordUseCase objects from two Scheduler providers and a
 * SharedPreferencesUtils provider. get() resolves all three on each call and forwards them through
 * newInstance to the constructor, so each call yields a new use case object.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.common.SharedPreferencesUtils;

public final class SetInChangingPasswordUseCase_Factory implements Factory<SetInChangingPasswordUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * The only dependency besides the schedulers is the concrete SharedPreferencesUtils class rather
   * than an interface. Whatever object this provider returns is passed to the use case as is.
   */
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  public SetInChangingPasswordUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
  }

  @Override
  public SetInChangingPasswordUseCase get() {
    // Resolution order is worker, result, then preferences, matching the constructor's parameter
    // order.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), sharedPreferencesUtilsProvider.get());
  }

  public static SetInChangingPasswordUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    return new SetInChangingPasswordUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, sharedPreferencesUtilsProvider);
  }

  public static SetInChangingPasswordUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, SharedPreferencesUtils sharedPreferencesUtils) {
    return new SetInChangingPasswordUseCase(workerScheduler, resultScheduler, sharedPreferencesUtils);
  }
}
