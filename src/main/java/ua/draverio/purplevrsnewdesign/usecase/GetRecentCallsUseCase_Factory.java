/*
 * Supplies GetRecentCallsUseCase, which combines a call history repository and a contact
 * repository with two RxJava schedulers. The factory stores four providers, resolves them inside
 * get(), and passes the results to newInstance in the order the use case constructor declares. The
 * static create() gives callers a factory without naming the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;

public final class GetRecentCallsUseCase_Factory implements Factory<GetRecentCallsUseCase> {
  /**
   * The two repository providers have different types, so mixing them up fails to compile, unlike
   * the two scheduler providers below.
   */
  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Only stores the four providers. A null argument is not rejected here; it throws later, when
   * get() dereferences it.
   */
  public GetRecentCallsUseCase_Factory(Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetRecentCallsUseCase get() {
    // Queries callHistoryRepositoryProvider, then contactRepositoryProvider, then the worker and
    // result schedulers. If one provider throws, the later ones are never queried.
    return newInstance(callHistoryRepositoryProvider.get(), contactRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetRecentCallsUseCase_Factory create(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new GetRecentCallsUseCase_Factory(callHistoryRepositoryProvider, contactRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories and both schedulers.
   */
  public static GetRecentCallsUseCase newInstance(
      ICallHistoryRepository callHistoryRepository, IContactRepository contactRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetRecentCallsUseCase(callHistoryRepository, contactRepository, workerScheduler, resultScheduler);
  }
}
