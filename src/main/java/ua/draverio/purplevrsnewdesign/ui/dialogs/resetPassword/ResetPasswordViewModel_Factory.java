/*
 * Creates ResetPasswordViewModel instances from three providers: an environment repository, a
 * network manager and a general configuration object. get resolves the three providers and hands
 * the results to newInstance, which calls the view model's constructor. create only wraps the
 * constructor. Since the factory keeps nothing but providers, every get returns a new view model.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.models.GeneralConfig;
import us.dorvobex.core.network.INetworkManager;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Providers are stored unresolved, so each value is looked up again on every get call.
   */
  private final Provider<IEnvironmentRepository> environmentRepositoryProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<GeneralConfig> generalConfigProvider;

  public ResetPasswordViewModel_Factory(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.generalConfigProvider = generalConfigProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Provider calls happen in the order environment, network, config. An exception from any of
    // them ends get without a result, and the later providers are never queried.
    return newInstance(environmentRepositoryProvider.get(), networkManagerProvider.get(), generalConfigProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<IEnvironmentRepository> environmentRepositoryProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<GeneralConfig> generalConfigProvider) {
    return new ResetPasswordViewModel_Factory(environmentRepositoryProvider, networkManagerProvider, generalConfigProvider);
  }

  /**
   * Arguments go to the constructor as given, with no null check. A caller holding instances can
   * use this without any providers.
   */
  public static ResetPasswordViewModel newInstance(IEnvironmentRepository environmentRepository,
      INetworkManager networkManager, GeneralConfig generalConfig) {
    return new ResetPasswordViewModel(environmentRepository, networkManager, generalConfig);
  }
}
