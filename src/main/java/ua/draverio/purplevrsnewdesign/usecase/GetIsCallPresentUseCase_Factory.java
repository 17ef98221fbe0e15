/*
 * Builds GetIsCallPresentUseCase objects from a single ICallManager dependency held behind a
 * Provider. Because the class is itself a Provider, other factories that need this use case can
 * take it as their input.
 */
package ua.draverio.purplevrsnewdesign.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;

public final class GetIsCallPresentUseCase_Factory implements Factory<GetIsCallPresentUseCase> {
  private final Provider<ICallManager> callManagerProvider;

  public GetIsCallPresentUseCase_Factory(Provider<ICallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  @Override
  public GetIsCallPresentUseCase get() {
    // The call manager is fetched here rather than in the constructor, so each get() asks the
    // provider again and returns a newly built use case.
    return newInstance(callManagerProvider.get());
  }

  public static GetIsCallPresentUseCase_Factory create(
      Provider<ICallManager> callManagerProvider) {
    return new GetIsCallPresentUseCase_Factory(callManagerProvider);
  }

  public static GetIsCallPresentUseCase newInstance(ICallManager callManager) {
    return new GetIsCallPresentUseCase(callManager);
  }
}
