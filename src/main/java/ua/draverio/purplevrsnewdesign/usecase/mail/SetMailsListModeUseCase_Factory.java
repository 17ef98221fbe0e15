/*
 * Builds SetMailsListModeUseCase objects from a user repository provider and two scheduler
 * providers, one for work and one for results. The providers are stored once and read again on
 * every get call, which creates a new use case each time. The newInstance method takes the three
 * values directly in the same order.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class SetMailsListModeUseCase_Factory implements Factory<SetMailsListModeUseCase> {
  private final Provider<IUserRepository> mUserRepositoryProvider;

  /**
   * The worker and result scheduler providers have the same type, so only their order keeps them
   * apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SetMailsListModeUseCase_Factory(
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SetMailsListModeUseCase get() {
    // The order is mUserRepository, worker scheduler, then result scheduler, matching the use case
    // constructor.
    return new SetMailsListModeUseCase(
        mUserRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static SetMailsListModeUseCase_Factory create(
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SetMailsListModeUseCase_Factory(
        mUserRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SetMailsListModeUseCase newInstance(
      IUserRepository mUserRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SetMailsListModeUseCase(
        mUserRepository, workerScheduler, resultScheduler);
  }
}
