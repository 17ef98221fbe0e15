/*
 * Supplies SearchContactByNumberUseCase objects for Dagger from four providers: an Android
 * Context, a contact repository, a worker scheduler and a result scheduler. get() resolves them in
 * declaration order and passes them to newInstance. That in turn calls the use case constructor,
 * yielding a new object each time.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;

/**
 * A {@link Factory} for {@link SearchContactByNumberUseCase}.
 *
 * @see SearchContactByNumberUseCase
 */
public final class SearchContactByNumberUseCase_Factory implements Factory<SearchContactByNumberUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Only stores the providers; none are queried until get(), so bindings can be wired before their
   * targets are ready.
   */
  public SearchContactByNumberUseCase_Factory(Provider<Context> contextProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SearchContactByNumberUseCase get() {
    // The worker scheduler is resolved before the result scheduler, matching newInstance's
    // parameters; swapping the two Provider<Scheduler> values would still compile.
    return newInstance(contextProvider.get(), contactRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SearchContactByNumberUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new SearchContactByNumberUseCase_Factory(contextProvider, contactRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Lets callers that already hold a Context, repository and both schedulers build the use case
   * directly, with no Provider lookup.
   */
  public static SearchContactByNumberUseCase newInstance(Context context,
      IContactRepository contactRepository, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SearchContactByNumberUseCase(context, contactRepository, workerScheduler, resultScheduler);
  }
}
