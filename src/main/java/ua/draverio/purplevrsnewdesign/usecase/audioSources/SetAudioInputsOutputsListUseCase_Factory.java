/*
 * Supplies SetAudioInputsOutputsListUseCase objects through the Dagger Factory contract. It stores
 * a Provider for the device audio repository and resolves it lazily inside get(), handing the
 * result to the use case constructor.
 */
package ua.draverio.purplevrsnewdesign.usecase.audioSources;

import dagger.internal.Factory;

import javax.inject.Provider;

import us.dorvobex.core.api.IDeviceAudioRepository;

public final class SetAudioInputsOutputsListUseCase_Factory implements Factory<SetAudioInputsOutputsListUseCase> {
  private final Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider;

  public SetAudioInputsOutputsListUseCase_Factory(
      Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider) {
    this.deviceAudioRepositoryProvider = deviceAudioRepositoryProvider;
  }

  @Override
  public SetAudioInputsOutputsListUseCase get() {
    // Every call builds a distinct use case; repository sharing is decided by whatever backs
    // deviceAudioRepositoryProvider, not by this factory.
    return newInstance(deviceAudioRepositoryProvider.get());
  }

  public static SetAudioInputsOutputsListUseCase_Factory create(
      Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider) {
    return new SetAudioInputsOutputsListUseCase_Factory(deviceAudioRepositoryProvider);
  }

  public static SetAudioInputsOutputsListUseCase newInstance(
      IDeviceAudioRepository deviceAudioRepository) {
    return new SetAudioInputsOutputsListUseCase(deviceAudioRepository);
  }
}
