/*
 * Supplies RegisterRemoteVideoViewUseCase instances to Dagger from a video manager and worker and
 * result schedulers. The providers are stored once. Each get reads them and builds through
 * newInstance, which is the single place that calls the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IVideoManager;

public final class RegisterRemoteVideoViewUseCase_Factory
    implements Factory<RegisterRemoteVideoViewUseCase> {
  private final Provider<IVideoManager> videoManagerProvider;

  /**
   * This shares the Provider<Scheduler> type with the next field, so the compiler cannot tell
   * worker from result. Only their position in each call keeps them apart.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public RegisterRemoteVideoViewUseCase_Factory(
      Provider<IVideoManager> videoManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * Providers are read in field order, manager then worker then result. Each call yields a
   * separate use case object.
   */
  @Override
  public RegisterRemoteVideoViewUseCase get() {
    return newInstance(
        videoManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * No provider is read here, so constructing the factory has no side effects on the video
   * manager.
   */
  public static RegisterRemoteVideoViewUseCase_Factory create(
      Provider<IVideoManager> videoManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new RegisterRemoteVideoViewUseCase_Factory(
        videoManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Values pass to the constructor unchanged and in the order given.
   */
  public static RegisterRemoteVideoViewUseCase newInstance(
      IVideoManager videoManager, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new RegisterRemoteVideoViewUseCase(videoManager, workerScheduler, resultScheduler);
  }
}
