/*
 * Builds SearchCallHistoryByNumberUseCase objects the same way the by-name factory builds its use
 * case: from providers of the call history repository, the contact repository and two Schedulers,
 * in that order. get() draws one value from each provider and passes them to newInstance, which
 * calls the constructor, so repeated get() calls give separate use case objects. create is a
 * static shortcut for the constructor, and newInstance serves callers that already hold the
 * dependencies.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;

public final class SearchCallHistoryByNumberUseCase_Factory implements Factory<SearchCallHistoryByNumberUseCase> {
  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * This has the same type as resultSchedulerProvider, so the order of the two Scheduler arguments
   * alone decides which one the use case receives as its worker.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SearchCallHistoryByNumberUseCase_Factory(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SearchCallHistoryByNumberUseCase get() {
    return newInstance(callHistoryRepositoryProvider.get(), contactRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SearchCallHistoryByNumberUseCase_Factory create(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new SearchCallHistoryByNumberUseCase_Factory(callHistoryRepositoryProvider, contactRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SearchCallHistoryByNumberUseCase newInstance(
      ICallHistoryRepository callHistoryRepository, IContactRepository contactRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SearchCallHistoryByNumberUseCase(callHistoryRepository, contactRepository, workerScheduler, resultScheduler);
  }
}
