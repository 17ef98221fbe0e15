/*
 * Builds a SetMicrophoneModeUseCase for Dagger from a user repository and two schedulers. create
 * wraps the three providers in a factory, and get resolves them each time it is called.
 * newInstance calls the constructor directly with values that are already resolved, and get
 * delegates to it. Nothing is cached, so every get returns a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class SetMicrophoneModeUseCase_Factory implements Factory<SetMicrophoneModeUseCase> {
  private final Provider<IUserRepository> mUserRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SetMicrophoneModeUseCase_Factory(
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SetMicrophoneModeUseCase get() {
    // Providers are resolved in constructor parameter order. Both schedulers share one type, so
    // swapping the worker and result providers here would still compile and would pass each
    // scheduler into the other's slot.
    return newInstance(
        mUserRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SetMicrophoneModeUseCase_Factory create(
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SetMicrophoneModeUseCase_Factory(
        mUserRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SetMicrophoneModeUseCase newInstance(IUserRepository mUserRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SetMicrophoneModeUseCase(mUserRepository, workerScheduler, resultScheduler);
  }
}
