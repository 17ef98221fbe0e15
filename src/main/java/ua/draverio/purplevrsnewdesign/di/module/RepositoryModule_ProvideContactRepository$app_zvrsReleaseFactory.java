/*
 * Produces the IContactRepository binding from three dependencies, a Context, an AppDatabase and
 * an ISettingsRepository, each fetched from its provider when get runs and forwarded in that order
 * to RepositoryModule. The factory stores nothing but the module and providers, so it holds no
 * repository between calls.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.database.AppDatabase;

public final class RepositoryModule_ProvideContactRepository$app_zvrsReleaseFactory implements Factory<IContactRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public RepositoryModule_ProvideContactRepository$app_zvrsReleaseFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IContactRepository get() {
    // Argument order must match the module method's parameters; the providers are asked left to
    // right, context first and settings repository last.
    return provideContactRepository$app_zvrsRelease(module, contextProvider.get(), databaseProvider.get(), settingsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideContactRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new RepositoryModule_ProvideContactRepository$app_zvrsReleaseFactory(module, contextProvider, databaseProvider, settingsRepositoryProvider);
  }

  /**
   * Static variant for callers that already hold the three dependencies; it applies the same
   * non-null check as get.
   */
  public static IContactRepository provideContactRepository$app_zvrsRelease(
      RepositoryModule instance, Context context, AppDatabase database,
      ISettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactRepository$app_zvrsRelease(context, database, settingsRepository));
  }
}
