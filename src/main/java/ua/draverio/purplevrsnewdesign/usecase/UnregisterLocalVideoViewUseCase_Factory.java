/*
 * Builds UnregisterLocalVideoViewUseCase objects from a video manager provider and two scheduler
 * providers. The constructor and create() only store the providers. Each get() resolves all three,
 * left to right, and passes the results to newInstance(), so every call yields a separate use
 * case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IVideoManager;

public final class UnregisterLocalVideoViewUseCase_Factory implements Factory<UnregisterLocalVideoViewUseCase> {
  private final Provider<IVideoManager> videoManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public UnregisterLocalVideoViewUseCase_Factory(Provider<IVideoManager> videoManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UnregisterLocalVideoViewUseCase get() {
    // The worker scheduler is resolved before the result scheduler and is passed in the same
    // positions. Both have the same type, so the order here is the only thing that pairs each
    // value with its role.
    return newInstance(videoManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static UnregisterLocalVideoViewUseCase_Factory create(
      Provider<IVideoManager> videoManagerProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UnregisterLocalVideoViewUseCase_Factory(videoManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static UnregisterLocalVideoViewUseCase newInstance(IVideoManager videoManager,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new UnregisterLocalVideoViewUseCase(videoManager, workerScheduler, resultScheduler);
  }
}
