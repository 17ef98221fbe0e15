/*
 * Fills the ten @Inject fields of App from Dagger providers. The constructor and create only store
 * one Provider per field. injectMembers then calls get() on each provider in declaration order and
 * passes each result to a static inject method, which assigns the matching field. The static
 * methods can also be called on their own with a ready value, which skips the providers. App calls
 * appComponent.inject(this) in onCreate, and reading a lateinit field of App before it has been
 * assigned throws.
 */
package ua.draverio.purplevrsnewdesign.core;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.analytics.IAnalyticsLogger;
import ua.draverio.purplevrsnewdesign.tools.AutoCaller;
import ua.draverio.purplevrsnewdesign.usecase.AddDeviceInventoryUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetCurrentEnvironmentUseCase;
import ua.draverio.purplevrsnewdesign.usecase.GetDeviceIdUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSecretSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.usecase.settings.GetLanguageUseCase;

import us.dorvobex.core.api.IITRSCallGroupRepository;
import us.dorvobex.core.api.ISDKManager;

/**
 * Holds providers rather than values, so each injectMembers call asks the graph again. Whether
 * get() returns a new object or a shared one depends on the scope of that binding.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider;

  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;

  private final Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider;

  private final Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ISDKManager> adkManagerProvider;

  private final Provider<AutoCaller> autoCallerProvider;

  private final Provider<IITRSCallGroupRepository> itrsCallGroupRepositoryProvider;

  /**
   * This is the only field App hands out again: androidInjector() returns it. The fragments
   * registered by the builder modules are injected through this injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Only stores the providers and fetches nothing, so building the injector creates no objects
   * from the graph.
   */
  public App_MembersInjector(Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ISDKManager> adkManagerProvider,
      Provider<AutoCaller> autoCallerProvider,
      Provider<IITRSCallGroupRepository> itrsCallGroupRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.addDeviceInventoryUseCaseProvider = addDeviceInventoryUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.getCurrentEnvironmentUseCaseProvider = getCurrentEnvironmentUseCaseProvider;
    this.performSecretSIPRegistrationUseCaseProvider = performSecretSIPRegistrationUseCaseProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.adkManagerProvider = adkManagerProvider;
    this.autoCallerProvider = autoCallerProvider;
    this.itrsCallGroupRepositoryProvider = itrsCallGroupRepositoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector<App> interface, so callers
   * depend only on that type.
   */
  public static MembersInjector<App> create(
      Provider<AddDeviceInventoryUseCase> addDeviceInventoryUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<GetCurrentEnvironmentUseCase> getCurrentEnvironmentUseCaseProvider,
      Provider<PerformSecretSIPRegistrationUseCase> performSecretSIPRegistrationUseCaseProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ISDKManager> adkManagerProvider,
      Provider<AutoCaller> autoCallerProvider,
      Provider<IITRSCallGroupRepository> itrsCallGroupRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new App_MembersInjector(addDeviceInventoryUseCaseProvider, getDeviceIdUseCaseProvider, getLanguageUseCaseProvider, getCurrentEnvironmentUseCaseProvider, performSecretSIPRegistrationUseCaseProvider, analyticsLoggerProvider, adkManagerProvider, autoCallerProvider, itrsCallGroupRepositoryProvider, dispatchingAndroidInjectorProvider);
  }

  /**
   * Each provider is resolved once per call, in the order the fields are declared. If a provider
   * throws, the fields before it stay set and the rest are not touched. Calling this again
   * replaces every field with what the providers return at that time.
   */
  @Override
  public void injectMembers(App instance) {
    injectAddDeviceInventoryUseCase(instance, addDeviceInventoryUseCaseProvider.get());
    injectGetDeviceIdUseCase(instance, getDeviceIdUseCaseProvider.get());
    injectGetLanguageUseCase(instance, getLanguageUseCaseProvider.get());
    injectGetCurrentEnvironmentUseCase(instance, getCurrentEnvironmentUseCaseProvider.get());
    injectPerformSecretSIPRegistrationUseCase(instance, performSecretSIPRegistrationUseCaseProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectAdkManager(instance, adkManagerProvider.get());
    injectAutoCaller(instance, autoCallerProvider.get());
    injectItrsCallGroupRepository(instance, itrsCallGroupRepositoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Each static inject method is one plain field assignment on the given App. It does not check
   * for null and does not touch the other fields, so a single field can be set on its own.
   */
  public static void injectAddDeviceInventoryUseCase(App instance, AddDeviceInventoryUseCase addDeviceInventoryUseCase) {
    instance.addDeviceInventoryUseCase = addDeviceInventoryUseCase;
  }

  public static void injectGetDeviceIdUseCase(App instance, GetDeviceIdUseCase getDeviceIdUseCase) {
    instance.getDeviceIdUseCase = getDeviceIdUseCase;
  }

  public static void injectGetLanguageUseCase(App instance, GetLanguageUseCase getLanguageUseCase) {
    instance.getLanguageUseCase = getLanguageUseCase;
  }

  public static void injectGetCurrentEnvironmentUseCase(App instance, GetCurrentEnvironmentUseCase getCurrentEnvironmentUseCase) {
    instance.getCurrentEnvironmentUseCase = getCurrentEnvironmentUseCase;
  }

  public static void injectPerformSecretSIPRegistrationUseCase(App instance, PerformSecretSIPRegistrationUseCase performSecretSIPRegistrationUseCase) {
    instance.performSecretSIPRegistrationUseCase = performSecretSIPRegistrationUseCase;
  }

  public static void injectAnalyticsLogger(App instance, IAnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectAdkManager(App instance, ISDKManager adkManager) {
    instance.adkManager = adkManager;
  }

  public static void injectAutoCaller(App instance, AutoCaller autoCaller) {
    instance.autoCaller = autoCaller;
  }

  public static void injectItrsCallGroupRepository(App instance, IITRSCallGroupRepository itrsCallGroupRepository) {
    instance.itrsCallGroupRepository = itrsCallGroupRepository;
  }

  /**
   * Must be set before any framework class asks App for an injector, since androidInjector()
   * returns this field as it stands.
   */
  public static void injectDispatchingAndroidInjector(App instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
