/*
 * Builds SendSecondNumberUseCase objects from an ISipMessageReader provider and two Scheduler
 * providers. Every get() call resolves all three and hands them to newInstance, which runs the
 * constructor, so no use case object is reused between calls. create and newInstance share the
 * constructor's parameter order.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.ISipMessageReader;

public final class SendSecondNumberUseCase_Factory implements Factory<SendSecondNumberUseCase> {
  private final Provider<ISipMessageReader> sipMessageReaderProvider;

  /**
   * The worker and result schedulers have the same type, so passing them in swapped order compiles
   * and silently swaps the roles the use case gives them.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public SendSecondNumberUseCase_Factory(Provider<ISipMessageReader> sipMessageReaderProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.sipMessageReaderProvider = sipMessageReaderProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public SendSecondNumberUseCase get() {
    return newInstance(sipMessageReaderProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static SendSecondNumberUseCase_Factory create(
      Provider<ISipMessageReader> sipMessageReaderProvider,
      Provider<Scheduler> workerSchedulerProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new SendSecondNumberUseCase_Factory(sipMessageReaderProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static SendSecondNumberUseCase newInstance(ISipMessageReader sipMessageReader,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new SendSecondNumberUseCase(sipMessageReader, workerScheduler, resultScheduler);
  }
}
