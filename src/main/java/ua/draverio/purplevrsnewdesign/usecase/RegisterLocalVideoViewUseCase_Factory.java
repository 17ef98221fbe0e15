/*
 * Builds RegisterLocalVideoViewUseCase objects for Dagger from a video manager and a pair of
 * schedulers. The three providers are stored, and on each get they are read and passed through
 * newInstance to the constructor. Direct callers of newInstance supply the same three values
 * themselves.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.api.IVideoManager;

public final class RegisterLocalVideoViewUseCase_Factory
    implements Factory<RegisterLocalVideoViewUseCase> {
  private final Provider<IVideoManager> videoManagerProvider;

  /**
   * This provider and resultSchedulerProvider share one type, so their meaning comes only from
   * position. The use case gets them in worker-then-result order.
   */
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public RegisterLocalVideoViewUseCase_Factory(
      Provider<IVideoManager> videoManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * Reads the video manager first, then the worker scheduler, then the result scheduler, matching
   * newInstance's parameters. A fresh use case is returned on each call.
   */
  @Override
  public RegisterLocalVideoViewUseCase get() {
    return newInstance(
        videoManagerProvider.get(), workerSchedulerProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * Stores the providers without reading them; a null provider only fails later, when get
   * dereferences it.
   */
  public static RegisterLocalVideoViewUseCase_Factory create(
      Provider<IVideoManager> videoManagerProvider,
      Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new RegisterLocalVideoViewUseCase_Factory(
        videoManagerProvider, workerSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Hands the three values straight to the constructor in the order received.
   */
  public static RegisterLocalVideoViewUseCase newInstance(
      IVideoManager videoManager, Scheduler workerScheduler, Scheduler resultScheduler) {
    return new RegisterLocalVideoViewUseCase(videoManager, workerScheduler, resultScheduler);
  }
}
