/*
 * Fills the injectable fields of an IncomingCallActivity after the activity object already exists.
 * The injector holds six providers. injectMembers takes one value from each provider. It writes
 * five fields declared on the base activity through BaseActivity_MembersInjector, then sets the
 * activity's own viewModelFactory. The constructor and create are two equivalent ways to build the
 * injector.
 */
package ua.draverio.purplevrsnewdesign.ui.incomingcallscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.ui.common.BaseActivity_MembersInjector;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase;

import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.util.UsbDeviceAttachReceiver;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  /**
   * Each provider is asked for a value on every injectMembers call; whether that gives a new
   * object or a shared one is decided by the binding behind it, not here.
   */
  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private final Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<UsbDeviceAttachReceiver> usbReceiverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Arguments are stored in the order given; all six types differ, so passing them in the wrong
   * order fails to compile rather than misassigning a field.
   */
  public IncomingCallActivity_MembersInjector(
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<UsbDeviceAttachReceiver> usbReceiverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.isLabsModeUseCaseProvider = isLabsModeUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.usbReceiverProvider = usbReceiverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<UsbDeviceAttachReceiver> usbReceiverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IncomingCallActivity_MembersInjector(getThemeUseCaseProvider, isLabsModeUseCaseProvider, settingsRepositoryProvider, getLanguageUseCaseProvider, usbReceiverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncomingCallActivity instance) {
    // Fields declared on the base activity go first, through that class's own injector, so the
    // same assignment code serves every subclass of it.
    BaseActivity_MembersInjector.injectGetThemeUseCase(instance, getThemeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectIsLabsModeUseCase(instance, isLabsModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectGetLanguageUseCase(instance, getLanguageUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUsbReceiver(instance, usbReceiverProvider.get());
    // The activity's own field is set last, when every base field already holds a value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a caller that already holds a factory can set the field without a provider; the
   * direct write requires viewModelFactory to be visible from this package.
   */
  public static void injectViewModelFactory(IncomingCallActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
