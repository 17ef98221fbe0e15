/*
 * Builds PopLightDeviceListViewModel instances for Dagger from five use-case providers. The
 * constructor or create only stores the providers. get resolves each provider at call time and
 * hands the results to newInstance, which calls the view-model constructor. Because providers are
 * read inside get, whether two view models share a use case depends on how each provider behaves.
 */
package ua.draverio.purplevrsnewdesign.ui.bulb;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.popLight.GetAvailableLightColorsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetBulbsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.GetLightColorsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.SaveBulbSettingsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.popLight.TestFlashLightUseCase;

/**
 * Implementing Dagger's Factory lets the graph request a view model through get, and each call
 * constructs a new one.
 */
public final class PopLightDeviceListViewModel_Factory implements Factory<PopLightDeviceListViewModel> {
  private final Provider<GetBulbsUseCase> getBulbsUseCaseProvider;

  private final Provider<TestFlashLightUseCase> testFlashLightUseCaseProvider;

  private final Provider<GetLightColorsUseCase> getLightColorsUseCaseProvider;

  private final Provider<GetAvailableLightColorsUseCase> getAvailableLightColorsUseCaseProvider;

  private final Provider<SaveBulbSettingsUseCase> saveBulbSettingsUseCaseProvider;

  /**
   * Only keeps references, so no use case is built until get runs.
   */
  public PopLightDeviceListViewModel_Factory(Provider<GetBulbsUseCase> getBulbsUseCaseProvider,
      Provider<TestFlashLightUseCase> testFlashLightUseCaseProvider,
      Provider<GetLightColorsUseCase> getLightColorsUseCaseProvider,
      Provider<GetAvailableLightColorsUseCase> getAvailableLightColorsUseCaseProvider,
      Provider<SaveBulbSettingsUseCase> saveBulbSettingsUseCaseProvider) {
    this.getBulbsUseCaseProvider = getBulbsUseCaseProvider;
    this.testFlashLightUseCaseProvider = testFlashLightUseCaseProvider;
    this.getLightColorsUseCaseProvider = getLightColorsUseCaseProvider;
    this.getAvailableLightColorsUseCaseProvider = getAvailableLightColorsUseCaseProvider;
    this.saveBulbSettingsUseCaseProvider = saveBulbSettingsUseCaseProvider;
  }

  @Override
  public PopLightDeviceListViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order from bulbs through save settings. If one throws, the later providers are not called
    // and no view model is created.
    return newInstance(getBulbsUseCaseProvider.get(), testFlashLightUseCaseProvider.get(), getLightColorsUseCaseProvider.get(), getAvailableLightColorsUseCaseProvider.get(), saveBulbSettingsUseCaseProvider.get());
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns the concrete factory
   * type.
   */
  public static PopLightDeviceListViewModel_Factory create(
      Provider<GetBulbsUseCase> getBulbsUseCaseProvider,
      Provider<TestFlashLightUseCase> testFlashLightUseCaseProvider,
      Provider<GetLightColorsUseCase> getLightColorsUseCaseProvider,
      Provider<GetAvailableLightColorsUseCase> getAvailableLightColorsUseCaseProvider,
      Provider<SaveBulbSettingsUseCase> saveBulbSettingsUseCaseProvider) {
    return new PopLightDeviceListViewModel_Factory(getBulbsUseCaseProvider, testFlashLightUseCaseProvider, getLightColorsUseCaseProvider, getAvailableLightColorsUseCaseProvider, saveBulbSettingsUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved use cases, so a caller that holds instances needs
   * no providers; the parameter order mirrors the view-model constructor.
   */
  public static PopLightDeviceListViewModel newInstance(GetBulbsUseCase getBulbsUseCase,
      TestFlashLightUseCase testFlashLightUseCase, GetLightColorsUseCase getLightColorsUseCase,
      GetAvailableLightColorsUseCase getAvailableLightColorsUseCase,
      SaveBulbSettingsUseCase saveBulbSettingsUseCase) {
    return new PopLightDeviceListViewModel(getBulbsUseCase, testFlashLightUseCase, getLightColorsUseCase, getAvailableLightColorsUseCase, saveBulbSettingsUseCase);
  }
}
