/*
 * Supplies SelectAccountUseCase objects from five providers: two Schedulers, a user repository, an
 * analytics logger and a settings repository. get() resolves every provider on each call and
 * forwards the values through newInstance to the constructor, building a new use case object every
 * time. Unlike the search factories, the schedulers come first here, so callers of create or
 * newInstance must follow this class's own parameter order rather than a shared one.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;

import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;

public final class SelectAccountUseCase_Factory implements Factory<SelectAccountUseCase> {
  /**
   * The two Scheduler providers are told apart only by their position in the argument list.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public SelectAccountUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<IUserRepository> userRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SelectAccountUseCase get() {
    // Providers are resolved left to right in declaration order, worker through settings. An
    // exception thrown by any of them propagates out of get(), and no use case object is built.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), userRepositoryProvider.get(), analyticsLoggerProvider.get(), settingsRepositoryProvider.get());
  }

  public static SelectAccountUseCase_Factory create(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<IUserRepository> userRepositoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new SelectAccountUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, userRepositoryProvider, analyticsLoggerProvider, settingsRepositoryProvider);
  }

  public static SelectAccountUseCase newInstance(Scheduler workerScheduler,
      Scheduler resultScheduler, IUserRepository userRepository, IAnalyticsLogger analyticsLogger,
      ISettingsRepository settingsRepository) {
    return new SelectAccountUseCase(workerScheduler, resultScheduler, userRepository, analyticsLogger, settingsRepository);
  }
}
