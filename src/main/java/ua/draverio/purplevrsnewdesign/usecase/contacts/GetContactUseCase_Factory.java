/*
 * Builds GetContactUseCase objects for Dagger from four providers: an Android Context, a contact
 * repository, a worker scheduler and a result scheduler. The constructor stores them unresolved.
 * get() reads each provider once, in that order, and passes the values to newInstance, which calls
 * the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;

/**
 * A {@link Factory} for {@link GetContactUseCase}.
 *
 * @see GetContactUseCase
 */
public final class GetContactUseCase_Factory implements Factory<GetContactUseCase> {
  /**
   * The Context provider is only read in get(), so the Context's lifetime is tied to each use case
   * built, not to this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Worker and result schedulers share the type Provider<Scheduler>; only their position keeps
   * them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetContactUseCase_Factory(Provider<Context> contextProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetContactUseCase get() {
    // A fresh use case is created on every call; the factory caches nothing.
    return newInstance(contextProvider.get(), contactRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetContactUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetContactUseCase_Factory(contextProvider, contactRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static GetContactUseCase newInstance(Context context,
      IContactRepository contactRepository, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetContactUseCase(context, contactRepository, workerScheduler, resultScheduler);
  }
}
