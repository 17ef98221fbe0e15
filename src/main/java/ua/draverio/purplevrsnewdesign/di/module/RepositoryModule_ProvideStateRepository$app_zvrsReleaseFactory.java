/*
 * Supplies an IStatesRepository from RepositoryModule, backed by AppDatabase. get() pulls the
 * database and passes it to the static helper, which calls the module method and rejects a null
 * result. The factory only stores the module and one provider.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IStatesRepository;
import us.dorvobex.core.database.AppDatabase;

public final class RepositoryModule_ProvideStateRepository$app_zvrsReleaseFactory implements Factory<IStatesRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvideStateRepository$app_zvrsReleaseFactory(RepositoryModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IStatesRepository get() {
    // Every call fetches the database again and asks the module for a new repository.
    return provideStateRepository$app_zvrsRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideStateRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvideStateRepository$app_zvrsReleaseFactory(module, databaseProvider);
  }

  public static IStatesRepository provideStateRepository$app_zvrsRelease(RepositoryModule instance,
      AppDatabase database) {
    // Throws a NullPointerException when the module returns null, so consumers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideStateRepository$app_zvrsRelease(database));
  }
}
