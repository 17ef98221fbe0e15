/*
 * Builds SetCameraPrivacyModeUseCase objects for Dagger from a user-repository Provider and two
 * Scheduler Providers, worker then result. All three are stored from the constructor or create and
 * are resolved together on each get, then passed through newInstance to the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.settings;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class SetCameraPrivacyModeUseCase_Factory implements Factory<SetCameraPrivacyModeUseCase> {
  private final Provider<IUserRepository> mUserRepositoryProvider;

  /**
   * Shares its type with resultSchedulerProvider, so argument order alone decides which Scheduler
   * fills which role.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SetCameraPrivacyModeUseCase_Factory(Provider<IUserRepository> mUserRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SetCameraPrivacyModeUseCase get() {
    // The repository is resolved first, then the worker Scheduler, then the result Scheduler; a
    // new use case comes from each call.
    return newInstance(mUserRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SetCameraPrivacyModeUseCase_Factory create(
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SetCameraPrivacyModeUseCase_Factory(mUserRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Passing the two Schedulers in reverse order compiles without error and swaps their roles.
   */
  public static SetCameraPrivacyModeUseCase newInstance(IUserRepository UserRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SetCameraPrivacyModeUseCase(UserRepository, workerScheduler, resultScheduler);
  }
}
