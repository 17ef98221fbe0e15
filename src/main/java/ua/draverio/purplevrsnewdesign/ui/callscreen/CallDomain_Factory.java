/*
 * Builds CallDomain objects for the Dagger dependency graph from seventeen providers, one for each
 * constructor argument. The providers come in through the constructor or the static create method
 * and are only stored, so nothing is resolved until get() runs. get() then asks each provider for
 * its value and passes the results to newInstance, which calls the CallDomain constructor. Because
 * of this, the provider path and a direct newInstance call build the object the same way. Argument
 * order is positional and must stay the same across the fields, the constructor, create, get,
 * newInstance and the CallDomain constructor.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.draverio.purplevrsnewdesign.usecase.BuildReservationStringUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ITRSLookupUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;

import us.dorvobex.core.api.ICallManager;
import us.dorvobex.core.api.IChatManager;
import us.dorvobex.core.api.IContactRepository;
import us.dorvobex.core.api.IDeviceAudioRepository;
import us.dorvobex.core.api.IEnvironmentRepository;
import us.dorvobex.core.api.ISDKManager;
import us.dorvobex.core.api.ISIPRegistrationManager;
import us.dorvobex.core.api.ISettingsRepository;
import us.dorvobex.core.api.IUserRepository;
import us.dorvobex.core.api.IVideoManager;
import us.dorvobex.core.models.GeneralConfig;
import us.dorvobex.core.network.INetworkManager;

/**
 * Being a Factory, this class is also a Provider<CallDomain>, so it can be passed wherever one is
 * expected, for example as the domainProvider of CallViewModel_Factory.
 */
public final class CallDomain_Factory implements Factory<CallDomain> {
  /**
   * Every field holds a provider rather than a value, so each get() looks up each dependency
   * again. Whether that gives a fresh object or a shared one is decided by the provider, not here.
   */
  private final Provider<IDeviceAudioRepository> audioDeviceRepositoryProvider;

  private final Provider<ISettingsRepository> mSettingsRepositoryProvider;

  private final Provider<IUserRepository> mUserRepositoryProvider;

  private final Provider<IVideoManager> videoManagerProvider;

  /**
   * CallViewModel_Factory also asks for an ICallManager through its own provider. Whether both end
   * up with one instance depends on how those two providers are bound.
   */
  private final Provider<ICallManager> callManagerProvider;

  private final Provider<ISDKManager> sdkManagerProvider;

  private final Provider<ISIPRegistrationManager> sipRegistrationManagerProvider;

  private final Provider<INetworkManager> mNetworkManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<GeneralConfig> mGeneralConfigProvider;

  private final Provider<IContactRepository> mContactRepositoryProvider;

  private final Provider<IEnvironmentRepository> mEnvironmentRepositoryProvider;

  private final Provider<IChatManager> mChatManagerProvider;

  private final Provider<BuildReservationStringUseCase> buildReservationStringUseCaseProvider;

  private final Provider<ITRSLookupUseCase> itrsLookupUseCaseProvider;

  private final Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider;

  public CallDomain_Factory(Provider<IDeviceAudioRepository> audioDeviceRepositoryProvider,
      Provider<ISettingsRepository> mSettingsRepositoryProvider,
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<IVideoManager> videoManagerProvider, Provider<ICallManager> callManagerProvider,
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<INetworkManager> mNetworkManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Context> mContextProvider, Provider<GeneralConfig> mGeneralConfigProvider,
      Provider<IContactRepository> mContactRepositoryProvider,
      Provider<IEnvironmentRepository> mEnvironmentRepositoryProvider,
      Provider<IChatManager> mChatManagerProvider,
      Provider<BuildReservationStringUseCase> buildReservationStringUseCaseProvider,
      Provider<ITRSLookupUseCase> itrsLookupUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider) {
    // The constructor only stores references. It calls no provider and checks none for null, so a
    // null provider shows up later as a NullPointerException inside get().
    this.audioDeviceRepositoryProvider = audioDeviceRepositoryProvider;
    this.mSettingsRepositoryProvider = mSettingsRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
    this.sipRegistrationManagerProvider = sipRegistrationManagerProvider;
    this.mNetworkManagerProvider = mNetworkManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mContextProvider = mContextProvider;
    this.mGeneralConfigProvider = mGeneralConfigProvider;
    this.mContactRepositoryProvider = mContactRepositoryProvider;
    this.mEnvironmentRepositoryProvider = mEnvironmentRepositoryProvider;
    this.mChatManagerProvider = mChatManagerProvider;
    this.buildReservationStringUseCaseProvider = buildReservationStringUseCaseProvider;
    this.itrsLookupUseCaseProvider = itrsLookupUseCaseProvider;
    this.performSIPRegistrationUseCaseProvider = performSIPRegistrationUseCaseProvider;
  }

  @Override
  public CallDomain get() {
    // Arguments are evaluated left to right, so the seventeen providers are queried in exactly
    // this order on every call. If one throws, the later ones are never asked and no CallDomain is
    // built. Nothing is cached here, so two get() calls produce two distinct CallDomain objects.
    return newInstance(audioDeviceRepositoryProvider.get(), mSettingsRepositoryProvider.get(), mUserRepositoryProvider.get(), videoManagerProvider.get(), callManagerProvider.get(), sdkManagerProvider.get(), sipRegistrationManagerProvider.get(), mNetworkManagerProvider.get(), mGsonProvider.get(), mContextProvider.get(), mGeneralConfigProvider.get(), mContactRepositoryProvider.get(), mEnvironmentRepositoryProvider.get(), mChatManagerProvider.get(), buildReservationStringUseCaseProvider.get(), itrsLookupUseCaseProvider.get(), performSIPRegistrationUseCaseProvider.get());
  }

  public static CallDomain_Factory create(
      Provider<IDeviceAudioRepository> audioDeviceRepositoryProvider,
      Provider<ISettingsRepository> mSettingsRepositoryProvider,
      Provider<IUserRepository> mUserRepositoryProvider,
      Provider<IVideoManager> videoManagerProvider, Provider<ICallManager> callManagerProvider,
      Provider<ISDKManager> sdkManagerProvider,
      Provider<ISIPRegistrationManager> sipRegistrationManagerProvider,
      Provider<INetworkManager> mNetworkManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Context> mContextProvider, Provider<GeneralConfig> mGeneralConfigProvider,
      Provider<IContactRepository> mContactRepositoryProvider,
      Provider<IEnvironmentRepository> mEnvironmentRepositoryProvider,
      Provider<IChatManager> mChatManagerProvider,
      Provider<BuildReservationStringUseCase> buildReservationStringUseCaseProvider,
      Provider<ITRSLookupUseCase> itrsLookupUseCaseProvider,
      Provider<PerformSIPRegistrationUseCase> performSIPRegistrationUseCaseProvider) {
    // Static twin of the constructor with the same parameter list in the same order, so callers
    // can build the factory without naming the constructor. It adds no checks of its own.
    return new CallDomain_Factory(audioDeviceRepositoryProvider, mSettingsRepositoryProvider, mUserRepositoryProvider, videoManagerProvider, callManagerProvider, sdkManagerProvider, sipRegistrationManagerProvider, mNetworkManagerProvider, mGsonProvider, mContextProvider, mGeneralConfigProvider, mContactRepositoryProvider, mEnvironmentRepositoryProvider, mChatManagerProvider, buildReservationStringUseCaseProvider, itrsLookupUseCaseProvider, performSIPRegistrationUseCaseProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so a caller holding the objects
   * can build a CallDomain without any provider. get() also goes through here, which keeps a
   * single construction path.
   */
  public static CallDomain newInstance(IDeviceAudioRepository audioDeviceRepository,
      ISettingsRepository mSettingsRepository, IUserRepository mUserRepository,
      IVideoManager videoManager, ICallManager callManager, ISDKManager sdkManager,
      ISIPRegistrationManager sipRegistrationManager, INetworkManager mNetworkManager, Gson mGson,
      Context mContext, GeneralConfig mGeneralConfig, IContactRepository mContactRepository,
      IEnvironmentRepository mEnvironmentRepository, IChatManager mChatManager,
      BuildReservationStringUseCase buildReservationStringUseCase,
      ITRSLookupUseCase itrsLookupUseCase,
      PerformSIPRegistrationUseCase performSIPRegistrationUseCase) {
    // Parameters reach the CallDomain constructor by position. Adding, removing or reordering a
    // dependency means changing the field, the constructor, create, get and this method together.
    return new CallDomain(audioDeviceRepository, mSettingsRepository, mUserRepository, videoManager, callManager, sdkManager, sipRegistrationManager, mNetworkManager, mGson, mContext, mGeneralConfig, mContactRepository, mEnvironmentRepository, mChatManager, buildReservationStringUseCase, itrsLookupUseCase, performSIPRegistrationUseCase);
  }
}
