/*
 * Supplies RefreshSipPasswordUseCase objects to Dagger, built from an SDK manager and a
 * registration manager. The providers are held until get is called, then read and passed through
 * newInstance to the constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;

public final class RefreshSipPasswordUseCase_Factory implements Factory<RefreshSipPasswordUseCase> {
  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<ISIPRegistrationManager> registrationManagerProvider;

  /**
   * Only stores the two providers; no dependency is created until get runs.
   */
  public RefreshSipPasswordUseCase_Factory(
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> registrationManagerProvider) {
    this.sdkManagerProvider = sdkManagerProvider;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  /**
   * Both providers are read on every call, so a new use case object is built each time.
   */
  @Override
  public RefreshSipPasswordUseCase get() {
    return newInstance(sdkManagerProvider.get(), registrationManagerProvider.get());
  }

  public static RefreshSipPasswordUseCase_Factory create(
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> registrationManagerProvider) {
    return new RefreshSipPasswordUseCase_Factory(sdkManagerProvider, registrationManagerProvider);
  }

  /**
   * Takes the values in the constructor's own order: SDK manager first, registration manager
   * second.
   */
  public static RefreshSipPasswordUseCase newInstance(
      ISDKManager sdkManager, ISIPRegistrationManager registrationManager) {
    return new RefreshSipPasswordUseCase(sdkManager, registrationManager);
  }
}
