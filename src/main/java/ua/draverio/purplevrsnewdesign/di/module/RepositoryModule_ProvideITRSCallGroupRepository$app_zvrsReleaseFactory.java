/*
 * Supplies an IITRSCallGroupRepository built by RepositoryModule from three dependencies:
 * AppDatabase, SharedPreferencesUtils and INetworkManager. The constructor and create() store one
 * provider for each, and get() resolves all three on every call. The static helper then calls the
 * module method and throws a NullPointerException if it returns null. The module does the actual
 * construction, and the factory only gathers its inputs.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.IITRSCallGroupRepository;
import us.dorvobex.core.common.SharedPreferencesUtils;
import us.dorvobex.core.database.AppDatabase;
import us.dorvobex.core.network.INetworkManager;

public final class RepositoryModule_ProvideITRSCallGroupRepository$app_zvrsReleaseFactory implements Factory<IITRSCallGroupRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  public RepositoryModule_ProvideITRSCallGroupRepository$app_zvrsReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> databaseProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<INetworkManager> networkManagerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public IITRSCallGroupRepository get() {
    // Arguments are evaluated left to right, so the database is fetched first, then the
    // preferences helper, then the network manager. This order only matters if one of those
    // providers has side effects.
    return provideITRSCallGroupRepository$app_zvrsRelease(module, databaseProvider.get(), sharedPreferencesUtilsProvider.get(), networkManagerProvider.get());
  }

  public static RepositoryModule_ProvideITRSCallGroupRepository$app_zvrsReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> databaseProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<INetworkManager> networkManagerProvider) {
    // Keep the argument order the same as the constructor's. Three distinct provider types mean a
    // swap would fail to compile, but any new dependency must be added in the same position in
    // both places.
    return new RepositoryModule_ProvideITRSCallGroupRepository$app_zvrsReleaseFactory(module, databaseProvider, sharedPreferencesUtilsProvider, networkManagerProvider);
  }

  public static IITRSCallGroupRepository provideITRSCallGroupRepository$app_zvrsRelease(
      RepositoryModule instance, AppDatabase database,
      SharedPreferencesUtils sharedPreferencesUtils, INetworkManager networkManager) {
    // The three arguments are passed to the module in the order the module method declares. A null
    // result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideITRSCallGroupRepository$app_zvrsRelease(database, sharedPreferencesUtils, networkManager));
  }
}
