/*
 * Supplies an ICallManager by gathering seven dependencies and handing them to SIPModule. These
 * are the app Context, a GeneralConfig, an SDK manager, a SIP registration manager, a SIP
 * properties repository, an incoming-call handler and a user repository. The constructor and
 * create() only store one provider for each, so no dependency is built until get() is called.
 * get() then resolves all seven and passes them to the static helper. The helper calls the module
 * method and throws a NullPointerException if it returns null.
 */
package ua.draverio.purplevrsnewdesign.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.IIncomingCallHandler;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPPropertiesRepository;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.models.GeneralConfig;

public final class SIPModule_ProvideCallManager$app_zvrsReleaseFactory implements Factory<ICallManager> {
  /**
   * The module whose method builds the call manager; it is used only inside get() and the static
   * helper.
   */
  private final SIPModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<GeneralConfig> configProvider;

  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider;

  private final Provider<IIncomingCallHandler> incomingCallHandlerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * Stores the providers without calling them, so building this factory does not build any of the
   * seven dependencies.
   */
  public SIPModule_ProvideCallManager$app_zvrsReleaseFactory(SIPModule module,
      Provider<Context> appContextProvider, Provider<GeneralConfig> configProvider,
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider,
      Provider<IIncomingCallHandler> incomingCallHandlerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.configProvider = configProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.sipPropertiesRepositoryProvider = sipPropertiesRepositoryProvider;
    this.incomingCallHandlerProvider = incomingCallHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ICallManager get() {
    // Arguments are evaluated left to right, so the dependencies are fetched in the order Context,
    // config, SDK manager, registration manager, properties repository, call handler, user
    // repository. A provider with side effects, such as one that builds the SDK manager on first
    // use, therefore runs before the ones to its right. Each call builds a new call manager, since
    // this factory caches none.
    return provideCallManager$app_zvrsRelease(module, appContextProvider.get(), configProvider.get(), sdkManagerProvider.get(), sipRegistrationManagerProvider.get(), sipPropertiesRepositoryProvider.get(), incomingCallHandlerProvider.get(), userRepositoryProvider.get());
  }

  public static SIPModule_ProvideCallManager$app_zvrsReleaseFactory create(SIPModule module,
      Provider<Context> appContextProvider, Provider<GeneralConfig> configProvider,
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<ISIPPropertiesRepository> sipPropertiesRepositoryProvider,
      Provider<IIncomingCallHandler> incomingCallHandlerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    // The providers are passed in the same order as the constructor parameters. Context and
    // GeneralConfig have different types from the rest, so a swap among these would fail to
    // compile, but a newly added dependency must be placed consistently in create(), the
    // constructor and get().
    return new SIPModule_ProvideCallManager$app_zvrsReleaseFactory(module, appContextProvider, configProvider, sdkManagerProvider, sipRegistrationManagerProvider, sipPropertiesRepositoryProvider, incomingCallHandlerProvider, userRepositoryProvider);
  }

  /**
   * Static so a caller that already holds all seven dependencies can get a call manager without
   * creating providers or a factory.
   */
  public static ICallManager provideCallManager$app_zvrsRelease(SIPModule instance,
      Context appContext, GeneralConfig config, ISDKManager sdkManager,
      ISIPRegistrationManager sipRegistrationManager,
      ISIPPropertiesRepository sipPropertiesRepository, IIncomingCallHandler incomingCallHandler,
      IUserRepository userRepository) {
    // The seven values go to the module in the order its method declares, and none is checked for
    // null here. Only the module's return value is checked, and a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallManager$app_zvrsRelease(appContext, config, sdkManager, sipRegistrationManager, sipPropertiesRepository, incomingCallHandler, userRepository));
  }
}
