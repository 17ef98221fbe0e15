/*
 * Supplies SearchCallHistoryByNameUseCase objects from a call history repository provider, a
 * contact repository provider and two Scheduler providers. get() takes one value from each
 * provider and forwards them to newInstance, which runs the constructor, so every get() yields a
 * new use case object. The parameter order here puts the repositories first and the schedulers
 * last, and create, the constructor and newInstance all keep that same order.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.api.IContactRepository;

public final class SearchCallHistoryByNameUseCase_Factory implements Factory<SearchCallHistoryByNameUseCase> {
  private final Provider<ICallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * The worker and result providers share the type Scheduler, so the compiler cannot catch the two
   * being passed in swapped order.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SearchCallHistoryByNameUseCase_Factory(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SearchCallHistoryByNameUseCase get() {
    // Each provider's get() runs on every call, with no caching in this class. Whether the
    // repositories are shared objects is decided by the providers passed in.
    return newInstance(callHistoryRepositoryProvider.get(), contactRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SearchCallHistoryByNameUseCase_Factory create(
      Provider<ICallHistoryRepository> callHistoryRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new SearchCallHistoryByNameUseCase_Factory(callHistoryRepositoryProvider, contactRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SearchCallHistoryByNameUseCase newInstance(
      ICallHistoryRepository callHistoryRepository, IContactRepository contactRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SearchCallHistoryByNameUseCase(callHistoryRepository, contactRepository, workerScheduler, resultScheduler);
  }
}
