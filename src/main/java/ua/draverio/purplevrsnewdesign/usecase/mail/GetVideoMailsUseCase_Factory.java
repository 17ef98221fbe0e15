/*
 * Creates GetVideoMailsUseCase objects from four providers: a mail repository, a contact
 * repository, a worker scheduler and a result scheduler. The providers are held in final fields
 * and read only when get is called. Each get call builds a new use case from the current provider
 * values. The static newInstance method takes the same four values directly and in the same order.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IPurpleMailRepository;

public final class GetVideoMailsUseCase_Factory implements Factory<GetVideoMailsUseCase> {
  private final Provider<IPurpleMailRepository> mailRepositoryProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * This provider and the next share the Scheduler type, so only their position separates the
   * worker scheduler from the result scheduler.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public GetVideoMailsUseCase_Factory(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetVideoMailsUseCase get() {
    // The arguments run mail repository, contact repository, worker scheduler, result scheduler.
    // Swapping the last two would compile but would hand each scheduler the other's role.
    return new GetVideoMailsUseCase(
        mailRepositoryProvider.get(),
        contactRepositoryProvider.get(),
        workerSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetVideoMailsUseCase_Factory create(
      Provider<IPurpleMailRepository> mailRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new GetVideoMailsUseCase_Factory(
        mailRepositoryProvider,
        contactRepositoryProvider,
        workerSchedulerProvider,
        resultSchedulerProvider);
  }

  public static GetVideoMailsUseCase newInstance(
      IPurpleMailRepository mailRepository,
      IContactRepository contactRepository,
      Scheduler workerScheduler,
      Scheduler resultScheduler) {
    return new GetVideoMailsUseCase(
        mailRepository, contactRepository, workerScheduler, resultScheduler);
  }
}
