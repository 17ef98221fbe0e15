package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IGooglePlaceRepository;
import us.dorvobex.core.database.AppDatabase;

/**
 * Supplies an IGooglePlaceRepository from RepositoryModule, backed by AppDatabase. get() pulls the
 * database from its provider and passes it to the static helper, which calls the module method and
 * rejects a null result. Construction only stores the module and the provider, so the database is
 * not touched until the first get().
 */
public final class RepositoryModule_ProvideGooglePlaceRepository$app_zvrsReleaseFactory implements Factory<IGooglePlaceRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule_ProvideGooglePlaceRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IGooglePlaceRepository get() {
    // Each call fetches the database again and produces a new repository; this factory holds none
    // between calls.
    return provideGooglePlaceRepository$app_zvrsRelease(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideGooglePlaceRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule_ProvideGooglePlaceRepository$app_zvrsReleaseFactory(module, databaseProvider);
  }

  public static IGooglePlaceRepository provideGooglePlaceRepository$app_zvrsRelease(
      RepositoryModule instance, AppDatabase database) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // whoever injects the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlaceRepository$app_zvrsRelease(database));
  }
}
