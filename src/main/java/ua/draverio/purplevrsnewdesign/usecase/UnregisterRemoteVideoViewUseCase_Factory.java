/*
 * Builds UnregisterRemoteVideoViewUseCase objects from a video manager provider and two scheduler
 * providers, all stored unresolved at construction. Each get() asks the three providers in turn
 * and sends the values through newInstance(), so every call yields a distinct use case.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IVideoManager;

public final class UnregisterRemoteVideoViewUseCase_Factory implements Factory<UnregisterRemoteVideoViewUseCase> {
  private final Provider<IVideoManager> videoManagerProvider;

  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public UnregisterRemoteVideoViewUseCase_Factory(Provider<IVideoManager> videoManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public UnregisterRemoteVideoViewUseCase get() {
    // Every call resolves all three providers again, so whether the use case shares a video
    // manager with other objects depends on that provider, not on this class.
    return newInstance(videoManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  public static UnregisterRemoteVideoViewUseCase_Factory create(
      Provider<IVideoManager> videoManagerProvider, Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new UnregisterRemoteVideoViewUseCase_Factory(videoManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  public static UnregisterRemoteVideoViewUseCase newInstance(IVideoManager videoManager,
      Scheduler workerScheduler, Scheduler resultScheduler) {
    return new UnregisterRemoteVideoViewUseCase(videoManager, workerScheduler, resultScheduler);
  }
}
