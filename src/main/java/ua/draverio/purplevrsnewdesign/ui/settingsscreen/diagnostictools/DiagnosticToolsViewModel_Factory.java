/*
 * Builds DiagnosticToolsViewModel instances for Dagger from twelve Providers covering settings,
 * users, SIP properties, SIP registration and unregistration, the SDK manager and log level
 * reading and writing. The providers are stored once at construction; each get() resolves all
 * twelve and passes the values to newInstance, which calls the view model constructor. create is a
 * static wrapper over the constructor, and newInstance serves callers that already hold concrete
 * dependencies. Adding or reordering a view model constructor parameter means changing the fields,
 * both constructors, get, create and newInstance together, since each repeats the same ordered
 * list.
 */
package ua.draverio.purplevrsnewdesign.ui.settingsscreen.diagnostictools;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.GetCurrentUserUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetUserListUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPUnregistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetCurrentLogLevelUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLogLevelsUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.SetLogLevelUseCase;

import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPPropertiesRepository;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;

public final class DiagnosticToolsViewModel_Factory implements Factory<DiagnosticToolsViewModel> {
  /**
   * Each field holds a source rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetUserListUseCase> getUserListUseCaseProvider;

  private final Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider;

  private final Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider;

  private final Provider<PerformSIPUnregistrationUseCase> performSIPUnregistrationUseCaseProvider;

  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<GetLogLevelsUseCase> getLogLevelsUseCaseProvider;

  private final Provider<GetCurrentLogLevelUseCase> getCurrentLogLevelUseCaseProvider;

  private final Provider<SetLogLevelUseCase> setLogLevelUseCaseProvider;

  public DiagnosticToolsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider,
      Provider<PerformSIPUnregistrationUseCase> performSIPUnregistrationUseCaseProvider,
      Provider<ISDKManager> sdkManagerProvider,
      Provider<GetLogLevelsUseCase> getLogLevelsUseCaseProvider,
      Provider<GetCurrentLogLevelUseCase> getCurrentLogLevelUseCaseProvider,
      Provider<SetLogLevelUseCase> setLogLevelUseCaseProvider) {
    // Only stores references; no provider is called here, so building the factory has no side
    // effects on the dependencies.
    this.appContextProvider = appContextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getUserListUseCaseProvider = getUserListUseCaseProvider;
    this.sipPropertiesRepositoryProvider = sipPropertiesRepositoryProvider;
    this.performSIPRegistrationUseCaseProvider = performSIPRegistrationUseCaseProvider;
    this.performSIPUnregistrationUseCaseProvider = performSIPUnregistrationUseCaseProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.getLogLevelsUseCaseProvider = getLogLevelsUseCaseProvider;
    this.getCurrentLogLevelUseCaseProvider = getCurrentLogLevelUseCaseProvider;
    this.setLogLevelUseCaseProvider = setLogLevelUseCaseProvider;
  }

  @Override
  public DiagnosticToolsViewModel get() {
    // One call performs twelve provider lookups, in the listed order, and then one constructor
    // call; a throw from, say, the ninth provider leaves the first eight already resolved and no
    // view model created. Every call returns a new view model, while sharing of the dependencies
    // inside it follows each provider's own binding.
    return newInstance(appContextProvider.get(), settingsRepositoryProvider.get(), userRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), getUserListUseCaseProvider.get(), sipPropertiesRepositoryProvider.get(), performSIPRegistrationUseCaseProvider.get(), performSIPUnregistrationUseCaseProvider.get(), sdkManagerProvider.get(), getLogLevelsUseCaseProvider.get(), getCurrentLogLevelUseCaseProvider.get(), setLogLevelUseCaseProvider.get());
  }

  public static DiagnosticToolsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetUserListUseCase> getUserListUseCaseProvider,
      Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider,
      Provider<PerformSIPUnregistrationUseCase> performSIPUnregistrationUseCaseProvider,
      Provider<ISDKManager> sdkManagerProvider,
      Provider<GetLogLevelsUseCase> getLogLevelsUseCaseProvider,
      Provider<GetCurrentLogLevelUseCase> getCurrentLogLevelUseCaseProvider,
      Provider<SetLogLevelUseCase> setLogLevelUseCaseProvider) {
    // Forwards all twelve providers unchanged, in the constructor's order, and holds no state of
    // its own.
    return new DiagnosticToolsViewModel_Factory(appContextProvider, settingsRepositoryProvider, userRepositoryProvider, getCurrentUserUseCaseProvider, getUserListUseCaseProvider, sipPropertiesRepositoryProvider, performSIPRegistrationUseCaseProvider, performSIPUnregistrationUseCaseProvider, sdkManagerProvider, getLogLevelsUseCaseProvider, getCurrentLogLevelUseCaseProvider, setLogLevelUseCaseProvider);
  }

  public static DiagnosticToolsViewModel newInstance(Context appContext,
      ISettingsRepository settingsRepository, IUserRepository userRepository,
      GetCurrentUserUseCase getCurrentUserUseCase, GetUserListUseCase getUserListUseCase,
      ISIPPropertiesRepository sipPropertiesRepository,
      PerformSIPRegistrationUseCase performSIPRegistrationUseCase,
      PerformSIPUnregistrationUseCase performSIPUnregistrationUseCase, ISDKManager sdkManager,
      GetLogLevelsUseCase getLogLevelsUseCase,
      GetCurrentLogLevelUseCase getCurrentLogLevelUseCase, SetLogLevelUseCase setLogLevelUseCase) {
    // The order must follow the DiagnosticToolsViewModel constructor exactly; the registration and
    // unregistration use cases sit next to each other, and their different types are what make the
    // compiler reject an accidental swap, unless one type is assignable to the other.
    return new DiagnosticToolsViewModel(appContext, settingsRepository, userRepository, getCurrentUserUseCase, getUserListUseCase, sipPropertiesRepository, performSIPRegistrationUseCase, performSIPUnregistrationUseCase, sdkManager, getLogLevelsUseCase, getCurrentLogLevelUseCase, setLogLevelUseCase);
  }
}
