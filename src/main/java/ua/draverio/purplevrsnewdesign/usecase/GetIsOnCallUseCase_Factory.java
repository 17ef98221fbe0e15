/*
 * Supplies GetIsOnCallUseCase objects from one ICallManager dependency, wrapped in a Provider so
 * the lookup waits until get() runs.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class GetIsOnCallUseCase_Factory implements Factory<GetIsOnCallUseCase> {
  private final Provider<ICallManager> callManagerProvider;

  public GetIsOnCallUseCase_Factory(Provider<ICallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  @Override
  public GetIsOnCallUseCase get() {
    return newInstance(callManagerProvider.get());
  }

  public static GetIsOnCallUseCase_Factory create(Provider<ICallManager> callManagerProvider) {
    return new GetIsOnCallUseCase_Factory(callManagerProvider);
  }

  /**
   * Builds the use case straight from an ICallManager the caller already holds, skipping the
   * provider. get() delegates here, so both routes build the object the same way.
   */
  public static GetIsOnCallUseCase newInstance(ICallManager callManager) {
    return new GetIsOnCallUseCase(callManager);
  }
}
