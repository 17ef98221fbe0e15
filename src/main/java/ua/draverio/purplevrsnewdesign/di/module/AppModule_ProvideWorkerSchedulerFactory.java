/*
 * Supplies the RxJava Scheduler that the module returns from provideWorkerScheduler, asking the
 * module on each get call and keeping nothing between calls.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideWorkerSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideWorkerSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideWorkerScheduler(module);
  }

  public static AppModule_ProvideWorkerSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideWorkerSchedulerFactory(module);
  }

  public static Scheduler provideWorkerScheduler(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so no null
    // scheduler is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerScheduler());
  }
}
