/*
 * Assembles GetNoPasswordUserUseCase from a user repository and two RxJava Scheduler values, each
 * held as a Provider until get() runs. Nothing is resolved at construction. get() pulls all three
 * and passes them to newInstance in constructor order.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;

public final class GetNoPasswordUserUseCase_Factory implements Factory<GetNoPasswordUserUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Shares its type with resultSchedulerProvider, so the compiler cannot catch the two being
   * swapped in create() or the constructor. Only argument position tells them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetNoPasswordUserUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetNoPasswordUserUseCase get() {
    // Java evaluates these arguments left to right, so the repository provider is queried before
    // either scheduler provider.
    return newInstance(userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetNoPasswordUserUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetNoPasswordUserUseCase_Factory(userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Parameter order here must match the use case constructor: repository, worker scheduler, result
   * scheduler.
   */
  public static GetNoPasswordUserUseCase newInstance(IUserRepository userRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetNoPasswordUserUseCase(userRepository, workerScheduler, resultScheduler);
  }
}
