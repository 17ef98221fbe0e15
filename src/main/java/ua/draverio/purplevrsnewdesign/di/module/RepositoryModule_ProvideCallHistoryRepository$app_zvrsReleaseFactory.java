/*
 * Supplies the ICallHistoryRepository binding by resolving an AppDatabase and passing it to
 * RepositoryModule; the repository's storage therefore comes from whatever AppDatabase the graph
 * provides.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallHistoryRepository;
import us.dorvobex.core.database.AppDatabase;

public final class RepositoryModule_ProvideCallHistoryRepository$app_zvrsReleaseFactory implements Factory<ICallHistoryRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RepositoryModule_ProvideCallHistoryRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ICallHistoryRepository get() {
    // A new database lookup and module call happen per get; sharing one repository relies on
    // scoping applied outside this class.
    return provideCallHistoryRepository$app_zvrsRelease(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideCallHistoryRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideCallHistoryRepository$app_zvrsReleaseFactory(module, appDatabaseProvider);
  }

  public static ICallHistoryRepository provideCallHistoryRepository$app_zvrsRelease(
      RepositoryModule instance,
      AppDatabase appDatabase) {
    // Null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCallHistoryRepository$app_zvrsRelease(appDatabase));
  }
}
