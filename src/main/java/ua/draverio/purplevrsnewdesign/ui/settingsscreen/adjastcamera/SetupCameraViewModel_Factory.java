/*
 * Builds SetupCameraViewModel instances from two use cases, one to register a local video view and
 * one to unregister it. The constructor or create stores a provider for each. get() resolves both
 * and passes them to newInstance, which calls the view model constructor. newInstance can be used
 * on its own when both use cases are already available.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.adjastcamera;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.RegisterLocalVideoViewUseCase;
import ua.draverio.purplevrsnewdesign.usecase.UnregisterLocalVideoViewUseCase;

public final class SetupCameraViewModel_Factory implements Factory<SetupCameraViewModel> {
  private final Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider;

  private final Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider;

  public SetupCameraViewModel_Factory(
      Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider,
      Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider) {
    this.registerLocalVideoViewUseCaseProvider = registerLocalVideoViewUseCaseProvider;
    this.unregisterLocalVideoViewUseCaseProvider = unregisterLocalVideoViewUseCaseProvider;
  }

  @Override
  public SetupCameraViewModel get() {
    // Both providers are asked again on every call, so each new view model receives whatever
    // instances the providers return at that moment.
    return newInstance(registerLocalVideoViewUseCaseProvider.get(), unregisterLocalVideoViewUseCaseProvider.get());
  }

  public static SetupCameraViewModel_Factory create(
      Provider<RegisterLocalVideoViewUseCase> registerLocalVideoViewUseCaseProvider,
      Provider<UnregisterLocalVideoViewUseCase> unregisterLocalVideoViewUseCaseProvider) {
    return new SetupCameraViewModel_Factory(registerLocalVideoViewUseCaseProvider, unregisterLocalVideoViewUseCaseProvider);
  }

  public static SetupCameraViewModel newInstance(
      RegisterLocalVideoViewUseCase registerLocalVideoViewUseCase,
      UnregisterLocalVideoViewUseCase unregisterLocalVideoViewUseCase) {
    // The register use case goes first and the unregister use case second, matching the
    // constructor's parameter order.
    return new SetupCameraViewModel(registerLocalVideoViewUseCase, unregisterLocalVideoViewUseCase);
  }
}
