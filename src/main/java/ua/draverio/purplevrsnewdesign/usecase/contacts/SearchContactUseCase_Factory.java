/*
 * Builds SearchContactUseCase objects from four providers: a Context, a contact repository and two
 * schedulers. The constructor or the static create method stores the providers and resolves
 * nothing yet. Each get call asks every provider for a value at that moment and passes the results
 * to a new use case, so this class caches no use case. The static newInstance method skips the
 * providers and takes ready values in the same order.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;

public final class SearchContactUseCase_Factory implements Factory<SearchContactUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Worker and result schedulers have the same Scheduler type, so only their position tells them
   * apart; swapping the two here or in a caller would still compile.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SearchContactUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SearchContactUseCase get() {
    // The arguments follow the SearchContactUseCase constructor order: context, contact
    // repository, worker scheduler, then result scheduler.
    return new SearchContactUseCase(
        contextProvider.get(),
        contactRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static SearchContactUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SearchContactUseCase_Factory(
        contextProvider,
        contactRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static SearchContactUseCase newInstance(
      Context context,
      IContactRepository contactRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new SearchContactUseCase(
        context, contactRepository, workerScheduler, resultScheduler);
  }
}
