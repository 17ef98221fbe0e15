/*
 * Supplies the RxJava Scheduler that the module returns from provideResultScheduler, asking the
 * module again on every get call.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideResultSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideResultSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideResultScheduler(module);
  }

  public static AppModule_ProvideResultSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideResultSchedulerFactory(module);
  }

  public static Scheduler provideResultScheduler(AppModule instance) {
    // A null scheduler from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideResultScheduler());
  }
}
