/*
 * Supplies an ISettingsRepository built by RepositoryModule from three inputs: a GeneralConfig, a
 * Gson instance and SharedPreferencesUtils. The constructor and create() store one provider for
 * each input and resolve nothing. On every call, get() pulls all three in that order and passes
 * them to the static helper. The helper calls the module method and throws a NullPointerException
 * if the module returns null.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.common.SharedPreferencesUtils;
import us.dorvobex.core.models.GeneralConfig;

public final class RepositoryModule_ProvideSettingsRepository$app_zvrsReleaseFactory implements Factory<ISettingsRepository> {
  private final RepositoryModule module;

  private final Provider<GeneralConfig> generalConfigProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Becomes the sharedPreferencesUtils argument of the module method; the differing name does not
   * change what is passed.
   */
  private final Provider<SharedPreferencesUtils> mPreferencesUtilsProvider;

  public RepositoryModule_ProvideSettingsRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<GeneralConfig> generalConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferencesUtils> mPreferencesUtilsProvider) {
    this.module = module;
    this.generalConfigProvider = generalConfigProvider;
    this.gsonProvider = gsonProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  @Override
  public ISettingsRepository get() {
    // Left-to-right evaluation fetches the config, then Gson, then the preferences helper. A new
    // repository is built each time, since nothing is cached here.
    return provideSettingsRepository$app_zvrsRelease(module, generalConfigProvider.get(), gsonProvider.get(), mPreferencesUtilsProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<GeneralConfig> generalConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferencesUtils> mPreferencesUtilsProvider) {
    // The argument order matches the constructor's and must stay in step with it whenever a
    // dependency is added.
    return new RepositoryModule_ProvideSettingsRepository$app_zvrsReleaseFactory(module, generalConfigProvider, gsonProvider, mPreferencesUtilsProvider);
  }

  public static ISettingsRepository provideSettingsRepository$app_zvrsRelease(
      RepositoryModule instance, GeneralConfig generalConfig, Gson gson,
      SharedPreferencesUtils sharedPreferencesUtils) {
    // A null return from the module becomes a NullPointerException here, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository$app_zvrsRelease(generalConfig, gson, sharedPreferencesUtils));
  }
}
