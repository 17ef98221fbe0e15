/*
 * Supplies an IPurpleMailRepository from RepositoryModule, backed by AppDatabase. get() pulls the
 * database and passes it to the static helper, which calls the module method and rejects a null
 * result. Nothing is resolved when the factory is built, only when get() is called.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IPurpleMailRepository;
import us.dorvobex.core.database.AppDatabase;

public final class RepositoryModule_ProvidePurpleMailRepository$app_zvrsReleaseFactory implements Factory<IPurpleMailRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvidePurpleMailRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IPurpleMailRepository get() {
    // Fetches the database and asks the module for a new repository on every call, with no caching
    // in this class.
    return providePurpleMailRepository$app_zvrsRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvidePurpleMailRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvidePurpleMailRepository$app_zvrsReleaseFactory(module, databaseProvider);
  }

  public static IPurpleMailRepository providePurpleMailRepository$app_zvrsRelease(
      RepositoryModule instance, AppDatabase database) {
    // Throws a NullPointerException if the module returns null, so injected fields of this type
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.providePurpleMailRepository$app_zvrsRelease(database));
  }
}
