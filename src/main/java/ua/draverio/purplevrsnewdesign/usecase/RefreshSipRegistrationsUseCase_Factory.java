/*
 * Produces RefreshSipRegistrationsUseCase instances for Dagger from an SDK manager and a
 * registration manager. create wraps the providers, get reads them on demand, and newInstance is
 * the single place that calls the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;

public final class RefreshSipRegistrationsUseCase_Factory
    implements Factory<RefreshSipRegistrationsUseCase> {
  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<ISIPRegistrationManager> registrationManagerProvider;

  public RefreshSipRegistrationsUseCase_Factory(
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> registrationManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  /**
   * Each call asks both providers again. Whether two use cases share one manager therefore depends
   * on how that manager is bound, not on this factory.
   */
  @Override
  public RefreshSipRegistrationsUseCase get() {
    return newInstance(sdkManagerProvider.get(), registrationManagerProvider.get());
  }

  /**
   * Neither provider is read here, so the graph can be wired before any manager exists.
   */
  public static RefreshSipRegistrationsUseCase_Factory create(
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> registrationManagerProvider) {
    return new RefreshSipRegistrationsUseCase_Factory(sdkManagerProvider, registrationManagerProvider);
  }

  /**
   * Parameter order mirrors the use case constructor exactly; changing one means changing the
   * other.
   */
  public static RefreshSipRegistrationsUseCase newInstance(
      ISDKManager sdkManager, ISIPRegistrationManager registrationManager) {
    return new RefreshSipRegistrationsUseCase(sdkManager, registrationManager);
  }
}
