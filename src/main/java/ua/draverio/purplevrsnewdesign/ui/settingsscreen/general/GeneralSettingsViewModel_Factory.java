/*
 * Builds a GeneralSettingsViewModel from eighteen dependencies. The constructor only stores one
 * Provider per dependency, and nothing is resolved until get(), which asks every provider for a
 * value and passes the results to newInstance, which calls the view model constructor with the
 * same parameters in the same order. create() is the static way to wrap the providers, while
 * newInstance can be called directly with values already in hand. Because each get() ends in new,
 * every call returns a separate view model, even when the providers hand back shared objects.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.general;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase;
import ua.draverio.purplevrsnewdesign.usecase.FeatureConfigUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ObserveSIPRegistrationStateUseCase;
import ua.draverio.purplevrsnewdesign.usecase.SubmitReportUseCase;
import ua.draverio.purplevrsnewdesign.usecase.audioSources.GetAudioInputsOutputsListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.audioSources.SetAudioInputsOutputsListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetIsLabsModeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetThemeUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLanguageUseCase;

import us.dorvobex.core.api.IDeviceAudioRepository;
import us.dorvobex.core.api.IIssueReportManager;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;

/**
 * Implements Dagger's Factory, so the graph calls get() whenever a GeneralSettingsViewModel is
 * needed; this class holds no view model itself.
 */
public final class GeneralSettingsViewModel_Factory implements Factory<GeneralSettingsViewModel> {
  /**
   * Holding a Provider rather than a Context means the context is only fetched when get() builds a
   * view model, not when this factory is constructed.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<SetLanguageUseCase> setLanguageUseCaseProvider;

  private final Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider;

  private final Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider;

  private final Provider<GetAudioInputsOutputsListUseCase> getAudioInputsOutputsListUseCaseProvider;

  private final Provider<SetAudioInputsOutputsListUseCase> setAudioInputsOutputsListUseCaseProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  /**
   * The field and parameter name differ from the type name, but only position matters: this
   * provider feeds the fifteenth argument of newInstance, the GetIsLabsModeUseCase slot.
   */
  private final Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider;

  private final Provider<SubmitReportUseCase> submitReportUseCaseProvider;

  private final Provider<FeatureConfigUseCase> featureConfigUseCaseProvider;

  private final Provider<IIssueReportManager> issueReportManagerProvider;

  /**
   * Parameter order here must stay in step with create() and with the argument list in get(),
   * because all three pass providers by position and several of them could be swapped without a
   * type error only if they shared a type, which none here do.
   */
  public GeneralSettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<ISDKManager> sdkManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider,
      Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider,
      Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider,
      Provider<GetAudioInputsOutputsListUseCase> getAudioInputsOutputsListUseCaseProvider,
      Provider<SetAudioInputsOutputsListUseCase> setAudioInputsOutputsListUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider,
      Provider<SubmitReportUseCase> submitReportUseCaseProvider,
      Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
      Provider<IIssueReportManager> issueReportManagerProvider) {
    // Each provider is stored as given, with no null check, so a missing provider only shows up
    // when get() dereferences it.
    this.appContextProvider = appContextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceAudioRepositoryProvider = deviceAudioRepositoryProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.setLanguageUseCaseProvider = setLanguageUseCaseProvider;
    this.checkDndTimerUseCaseProvider = checkDndTimerUseCaseProvider;
    this.observeSIPRegistrationStateUseCaseProvider = observeSIPRegistrationStateUseCaseProvider;
    this.getAudioInputsOutputsListUseCaseProvider = getAudioInputsOutputsListUseCaseProvider;
    this.setAudioInputsOutputsListUseCaseProvider = setAudioInputsOutputsListUseCaseProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.isLabsModeUseCaseProvider = isLabsModeUseCaseProvider;
    this.submitReportUseCaseProvider = submitReportUseCaseProvider;
    this.featureConfigUseCaseProvider = featureConfigUseCaseProvider;
    this.issueReportManagerProvider = issueReportManagerProvider;
  }

  @Override
  public GeneralSettingsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from appContextProvider through issueReportManagerProvider. If one of them throws, the later
    // ones are not queried and no view model is built. Calling get() twice queries every provider
    // twice and yields two distinct view models.
    return newInstance(appContextProvider.get(), settingsRepositoryProvider.get(), deviceAudioRepositoryProvider.get(), getCurrentEnvironmentUseCaseProvider.get(), userRepositoryProvider.get(), sdkManagerProvider.get(), getCurrentUserUseCaseProvider.get(), getLanguageUseCaseProvider.get(), setLanguageUseCaseProvider.get(), checkDndTimerUseCaseProvider.get(), observeSIPRegistrationStateUseCaseProvider.get(), getAudioInputsOutputsListUseCaseProvider.get(), setAudioInputsOutputsListUseCaseProvider.get(), getThemeUseCaseProvider.get(), isLabsModeUseCaseProvider.get(), submitReportUseCaseProvider.get(), featureConfigUseCaseProvider.get(), issueReportManagerProvider.get());
  }

  /**
   * Static entry point with the same eighteen providers in the same order as the constructor; it
   * only forwards them and queries none.
   */
  public static GeneralSettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IDeviceAudioRepository> deviceAudioRepositoryProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<ISDKManager> sdkManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<SetLanguageUseCase> setLanguageUseCaseProvider,
      Provider<CheckDndTimerUseCase> checkDndTimerUseCaseProvider,
      Provider<ObserveSIPRegistrationStateUseCase> observeSIPRegistrationStateUseCaseProvider,
      Provider<GetAudioInputsOutputsListUseCase> getAudioInputsOutputsListUseCaseProvider,
      Provider<SetAudioInputsOutputsListUseCase> setAudioInputsOutputsListUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetIsLabsModeUseCase> isLabsModeUseCaseProvider,
      Provider<SubmitReportUseCase> submitReportUseCaseProvider,
      Provider<FeatureConfigUseCase> featureConfigUseCaseProvider,
      Provider<IIssueReportManager> issueReportManagerProvider) {
    return new GeneralSettingsViewModel_Factory(appContextProvider, settingsRepositoryProvider, deviceAudioRepositoryProvider, getCurrentEnvironmentUseCaseProvider, userRepositoryProvider, sdkManagerProvider, getCurrentUserUseCaseProvider, getLanguageUseCaseProvider, setLanguageUseCaseProvider, checkDndTimerUseCaseProvider, observeSIPRegistrationStateUseCaseProvider, getAudioInputsOutputsListUseCaseProvider, setAudioInputsOutputsListUseCaseProvider, getThemeUseCaseProvider, isLabsModeUseCaseProvider, submitReportUseCaseProvider, featureConfigUseCaseProvider, issueReportManagerProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model without wrapping each
   * one in a Provider; get() goes through this same path.
   */
  public static GeneralSettingsViewModel newInstance(Context appContext,
      ISettingsRepository settingsRepository, IDeviceAudioRepository deviceAudioRepository,
      GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase, IUserRepository userRepository,
      ISDKManager sdkManager, GetCurrentUserUseCase getCurrentUserUseCase,
      GetLanguageUseCase getLanguageUseCase, SetLanguageUseCase setLanguageUseCase,
      CheckDndTimerUseCase checkDndTimerUseCase,
      ObserveSIPRegistrationStateUseCase observeSIPRegistrationStateUseCase,
      GetAudioInputsOutputsListUseCase getAudioInputsOutputsListUseCase,
      SetAudioInputsOutputsListUseCase setAudioInputsOutputsListUseCase,
      GetThemeUseCase getThemeUseCase, GetIsLabsModeUseCase isLabsModeUseCase,
      SubmitReportUseCase submitReportUseCase, FeatureConfigUseCase featureConfigUseCase,
      IIssueReportManager issueReportManager) {
    // The argument order here must match the GeneralSettingsViewModel constructor exactly, since
    // this line is the only place the dependencies reach it.
    return new GeneralSettingsViewModel(appContext, settingsRepository, deviceAudioRepository, getCurrentEnvironmentUseCase, userRepository, sdkManager, getCurrentUserUseCase, getLanguageUseCase, setLanguageUseCase, checkDndTimerUseCase, observeSIPRegistrationStateUseCase, getAudioInputsOutputsListUseCase, setAudioInputsOutputsListUseCase, getThemeUseCase, isLabsModeUseCase, submitReportUseCase, featureConfigUseCase, issueReportManager);
  }
}
