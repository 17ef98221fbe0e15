/*
 * Fills five fields of an existing BaseActivity: the theme, labs mode and language use cases, the
 * settings repository and a UsbDeviceAttachReceiver. Each value comes from a provider stored by
 * the constructor or create, and injectMembers fetches all five and hands each to its own static
 * setter. The setters are public, so a caller can assign any single field without the injector.
 */
package ua.draverio.purplevrsnewdesign.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase;

import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.util.UsbDeviceAttachReceiver;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private final Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<UsbDeviceAttachReceiver> usbReceiverProvider;

  public BaseActivity_MembersInjector(Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<UsbDeviceAttachReceiver> usbReceiverProvider) {
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.isLabsModeUseCaseProvider = isLabsModeUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.usbReceiverProvider = usbReceiverProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<UsbDeviceAttachReceiver> usbReceiverProvider) {
    return new BaseActivity_MembersInjector(getThemeUseCaseProvider, isLabsModeUseCaseProvider, settingsRepositoryProvider, getLanguageUseCaseProvider, usbReceiverProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in a fixed order: theme, labs mode, settings repository, language, USB
    // receiver. If a provider throws, the fields before it are already assigned and the later ones
    // stay unset.
    injectGetThemeUseCase(instance, getThemeUseCaseProvider.get());
    injectIsLabsModeUseCase(instance, isLabsModeUseCaseProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectGetLanguageUseCase(instance, getLanguageUseCaseProvider.get());
    // Only assigns the receiver object; this injector does not register it with any context.
    injectUsbReceiver(instance, usbReceiverProvider.get());
  }

  /**
   * Each setter writes the field directly, so these fields must be visible to this package rather
   * than private.
   */
  public static void injectGetThemeUseCase(BaseActivity instance, GetThemeUseCase getThemeUseCase) {
    instance.getThemeUseCase = getThemeUseCase;
  }

  /**
   * The setter name drops the Get prefix that the use case type carries, matching the field name
   * isLabsModeUseCase.
   */
  public static void injectIsLabsModeUseCase(BaseActivity instance,
      GetIsLabsModeUseCase isLabsModeUseCase) {
    instance.isLabsModeUseCase = isLabsModeUseCase;
  }

  public static void injectSettingsRepository(BaseActivity instance,
      ISettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectGetLanguageUseCase(BaseActivity instance,
      GetLanguageUseCase getLanguageUseCase) {
    instance.getLanguageUseCase = getLanguageUseCase;
  }

  public static void injectUsbReceiver(BaseActivity instance, UsbDeviceAttachReceiver usbReceiver) {
    instance.usbReceiver = usbReceiver;
  }
}
