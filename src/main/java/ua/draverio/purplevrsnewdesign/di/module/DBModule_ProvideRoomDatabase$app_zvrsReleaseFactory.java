/*
 * Supplies the AppDatabase to Dagger: get collects the Context, the database name String, a Gson
 * instance and the environment repository from their providers. It passes them, in that order, to
 * the module's provideRoomDatabase$app_zvrsRelease. The static create and provide methods let
 * wiring code build the factory or call the module directly. No database is held here, so every
 * get call builds through the module again.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.database.AppDatabase;

public final class DBModule_ProvideRoomDatabase$app_zvrsReleaseFactory implements Factory<AppDatabase> {
  private final DBModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the String passed on to the module as DbName.
   */
  private final Provider<String> dbNameProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  public DBModule_ProvideRoomDatabase$app_zvrsReleaseFactory(DBModule module,
      Provider<Context> contextProvider, Provider<String> dbNameProvider,
      Provider<Gson> gsonProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
    this.gsonProvider = gsonProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public AppDatabase get() {
    // The providers are read left to right at call time, so all four dependencies exist before the
    // module starts building the database.
    return provideRoomDatabase$app_zvrsRelease(module, contextProvider.get(), dbNameProvider.get(), gsonProvider.get(), environmentRepositoryProvider.get());
  }

  public static DBModule_ProvideRoomDatabase$app_zvrsReleaseFactory create(DBModule module,
      Provider<Context> contextProvider, Provider<String> dbNameProvider,
      Provider<Gson> gsonProvider,
      Provider<IEnvironmentRepository> environmentRepositoryProvider) {
    return new DBModule_ProvideRoomDatabase$app_zvrsReleaseFactory(module, contextProvider, dbNameProvider, gsonProvider, environmentRepositoryProvider);
  }

  public static AppDatabase provideRoomDatabase$app_zvrsRelease(DBModule instance, Context context,
      String DbName, Gson gson, IEnvironmentRepository environmentRepository) {
    // checkNotNullFromProvides makes a null database from the module throw a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDatabase$app_zvrsRelease(context, DbName, gson, environmentRepository));
  }
}
