/*
 * Supplies an IUserRepository from RepositoryModule, backed by AppDatabase. get() pulls the
 * database from appDatabaseProvider and passes it to the static helper, which calls the module
 * method and rejects a null result. Nothing is resolved until get() runs.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.database.AppDatabase;

public final class RepositoryModule_ProvideUserRepository$app_zvrsReleaseFactory implements Factory<IUserRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RepositoryModule_ProvideUserRepository$app_zvrsReleaseFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IUserRepository get() {
    // Builds a new repository on each call; this class keeps no reference to the ones it has
    // returned.
    return provideUserRepository$app_zvrsRelease(module, appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideUserRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideUserRepository$app_zvrsReleaseFactory(module, appDatabaseProvider);
  }

  public static IUserRepository provideUserRepository$app_zvrsRelease(RepositoryModule instance,
      AppDatabase database) {
    // A null from the module method becomes a NullPointerException here instead of reaching code
    // that injects IUserRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository$app_zvrsRelease(database));
  }
}
