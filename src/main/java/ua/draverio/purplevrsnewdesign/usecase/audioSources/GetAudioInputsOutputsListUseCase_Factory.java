/*
 * Supplies GetAudioInputsOutputsListUseCase objects through the Dagger Factory contract. It keeps
 * a Provider for the device audio repository and resolves it only when get() runs, then passes the
 * repository straight to the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.audioSources;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IDeviceAudioRepository;

public final class GetAudioInputsOutputsListUseCase_Factory implements Factory<GetAudioInputsOutputsListUseCase> {
  private final Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider;

  public GetAudioInputsOutputsListUseCase_Factory(
      Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider) {
    this.deviceAudioRepositoryProvider = deviceAudioRepositoryProvider;
  }

  @Override
  public GetAudioInputsOutputsListUseCase get() {
    // The provider is queried on every call, and newInstance always runs the constructor, so each
    // call returns a new use case; whether the repository itself is shared depends on the bound
    // provider.
    return newInstance(deviceAudioRepositoryProvider.get());
  }

  public static GetAudioInputsOutputsListUseCase_Factory create(
      Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider) {
    return new GetAudioInputsOutputsListUseCase_Factory(deviceAudioRepositoryProvider);
  }

  public static GetAudioInputsOutputsListUseCase newInstance(
      IDeviceAudioRepository deviceAudioRepository) {
    return new GetAudioInputsOutputsListUseCase(deviceAudioRepository);
  }
}
