/*
 * Produces MarkCallHistoryAsReadUseCase objects: it keeps providers for a call history repository
 * and for two schedulers, and each get() resolves all three and builds the use case through
 * newInstance(). create() and the public constructor do the same job, and newInstance() lets
 * callers pass finished values without providers. Nothing is stored besides the providers, so
 * every get() returns a new use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;

public final class MarkCallHistoryAsReadUseCase_Factory implements Factory<MarkCallHistoryAsReadUseCase> {
  /**
   * Not dereferenced until get(), so the repository binding may be set up after this factory
   * exists.
   */
  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public MarkCallHistoryAsReadUseCase_Factory(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public MarkCallHistoryAsReadUseCase get() {
    // The worker scheduler is resolved before the result scheduler; because both are Scheduler,
    // only their position tells them apart.
    return newInstance(callHistoryRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static MarkCallHistoryAsReadUseCase_Factory create(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new MarkCallHistoryAsReadUseCase_Factory(callHistoryRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Passes its three arguments unchanged and in the same order to the use case constructor.
   */
  public static MarkCallHistoryAsReadUseCase newInstance(
      ICallHistoryRepository callHistoryRepository, Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new MarkCallHistoryAsReadUseCase(callHistoryRepository, workerScheduler, resultScheduler);
  }
}
