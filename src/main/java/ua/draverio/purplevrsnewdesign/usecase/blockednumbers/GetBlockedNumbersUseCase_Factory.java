/*
 * Creates GetBlockedNumbersUseCase objects for Dagger from a contact repository provider and two
 * scheduler providers. Providers are kept unresolved until get(), which pulls one value from each
 * in declaration order and forwards them through newInstance to the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;

/**
 * A {@link Factory} for {@link GetBlockedNumbersUseCase}.
 *
 * @see GetBlockedNumbersUseCase
 */
public final class GetBlockedNumbersUseCase_Factory implements Factory<GetBlockedNumbersUseCase> {
  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * The worker and result scheduler providers have the same type, so their positions in the
   * constructor and in create must stay aligned with newInstance; a swap compiles silently.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetBlockedNumbersUseCase_Factory(Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetBlockedNumbersUseCase get() {
    // A new use case comes back on every call; no instance is cached here.
    return newInstance(contactRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetBlockedNumbersUseCase_Factory create(
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetBlockedNumbersUseCase_Factory(contactRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static GetBlockedNumbersUseCase newInstance(IContactRepository contactRepository,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetBlockedNumbersUseCase(contactRepository, workerScheduler, resultScheduler);
  }
}
