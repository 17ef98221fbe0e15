/*
 * Builds CleanAllUseCase objects from worker and result scheduler providers and an AppDatabase
 * provider. Here the schedulers come first and the database comes last. get reads all three
 * providers on each call and passes them to newInstance in that order, returning a new use case
 * every time.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import us.dorvobex.core.database.AppDatabase;

public final class CleanAllUseCase_Factory implements Factory<CleanAllUseCase> {
  private final Provider<Scheduler> workerSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CleanAllUseCase_Factory(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<AppDatabase> databaseProvider) {
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CleanAllUseCase get() {
    // The order must stay scheduler, scheduler, database to match the constructor.
    return newInstance(workerSchedulerProvider.get(), resultSchedulerProvider.get(), databaseProvider.get());
  }

  public static CleanAllUseCase_Factory create(Provider<Scheduler> workerSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider, Provider<AppDatabase> databaseProvider) {
    return new CleanAllUseCase_Factory(workerSchedulerProvider, resultSchedulerProvider, databaseProvider);
  }

  public static CleanAllUseCase newInstance(Scheduler workerScheduler, Scheduler resultScheduler,
      AppDatabase database) {
    return new CleanAllUseCase(workerScheduler, resultScheduler, database);
  }
}
