/*
 * Supplies GetContactByNumberUseCase objects for Dagger from four providers: contact repository,
 * user repository, and worker and result schedulers. The constructor only records them. get()
 * resolves each once, in declaration order, and passes them through newInstance to the use case
 * constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IUserRepository;

/**
 * A {@link Factory} for {@link GetContactByNumberUseCase}.
 *
 * @see GetContactByNumberUseCase
 */
public final class GetContactByNumberUseCase_Factory implements Factory<GetContactByNumberUseCase> {
  private final Provider<IContactRepository> contactRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * The two Provider<Scheduler> fields differ only by position; the worker scheduler must precede
   * the result scheduler in the constructor, create and newInstance alike.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetContactByNumberUseCase_Factory(Provider<IContactRepository> contactRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetContactByNumberUseCase get() {
    // Each call produces a distinct use case; how often the repositories or schedulers themselves
    // are recreated depends on their providers.
    return newInstance(contactRepositoryProvider.get(), userRepositoryProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static GetContactByNumberUseCase_Factory create(
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetContactByNumberUseCase_Factory(contactRepositoryProvider, userRepositoryProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Builds the use case from already resolved values, bypassing Provider lookup; argument order
   * must match the constructor exactly.
   */
  public static GetContactByNumberUseCase newInstance(IContactRepository contactRepository,
      IUserRepository userRepository, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new GetContactByNumberUseCase(contactRepository, userRepository, workerScheduler, resultScheduler);
  }
}
