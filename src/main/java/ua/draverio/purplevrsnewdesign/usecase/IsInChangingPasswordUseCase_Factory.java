/*
 * Produces IsInChangingPasswordUseCase objects: three providers are stored when the factory is
 * built, and each get() resolves all of them and passes the values through newInstance() to the
 * use case constructor. Unlike most factories in this package, the two schedulers come first and
 * the SharedPreferencesUtils comes last, so any change must keep that order in get(), create() and
 * newInstance().
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.common.SharedPreferencesUtils;

public final class IsInChangingPasswordUseCase_Factory implements Factory<IsInChangingPasswordUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Resolved on every get() call, so each new use case receives whatever instance this provider
   * returns at that moment.
   */
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  public IsInChangingPasswordUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
  }

  @Override
  public IsInChangingPasswordUseCase get() {
    // Providers are invoked in parameter order: worker scheduler, then result scheduler, then
    // preferences helper.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), sharedPreferencesUtilsProvider.get());
  }

  public static IsInChangingPasswordUseCase_Factory create(
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    return new IsInChangingPasswordUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, sharedPreferencesUtilsProvider);
  }

  /**
   * Both Scheduler parameters share a type, so the compiler will not catch it if they are swapped.
   */
  public static IsInChangingPasswordUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, SharedPreferencesUtils sharedPreferencesUtils) {
    return new IsInChangingPasswordUseCase(workerScheduler, resultScheduler, sharedPreferencesUtils);
  }
}
