/*
 * Produces GetCallHistoryUseCase objects for Dagger, pairing a call history repository with a
 * contact repository and two Scheduler providers. Construction through the constructor or create()
 * only keeps the providers. get() resolves them and defers to newInstance(), the single place that
 * calls the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;

public final class GetCallHistoryUseCase_Factory implements Factory<GetCallHistoryUseCase> {
  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  /**
   * The contact repository provider sits alongside the call history one, so both are resolved in
   * the same get() for the same use case instance.
   */
  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetCallHistoryUseCase_Factory(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetCallHistoryUseCase get() {
    // A fresh use case is built on every call, and each provider is consulted once per call.
    // Whether repeated calls share repositories depends only on those providers.
    return newInstance(
        callHistoryRepositoryProvider.get(),
        contactRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetCallHistoryUseCase_Factory create(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetCallHistoryUseCase_Factory(
        callHistoryRepositoryProvider,
        contactRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static GetCallHistoryUseCase newInstance(
      ICallHistoryRepository callHistoryRepository,
      IContactRepository contactRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetCallHistoryUseCase(
        callHistoryRepository,
        contactRepository,
        workerScheduler,
        resultScheduler);
  }
}
