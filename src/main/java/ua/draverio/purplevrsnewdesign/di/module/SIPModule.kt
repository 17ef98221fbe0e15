/*
 * Wires the SIP and call stack around one scoped ISDKManager, which chat, video, registration,
 * incoming-call handling, call management, statistics and SIP message reading all receive. The SDK
 * manager is built from settings and SIP properties bound in RepositoryModule, the certificate
 * repository provided here, and a notification handler passed as a Class. Call management needs
 * registration and the incoming-call handler, and statistics need call management, so Dagger
 * builds this chain bottom-up from the parameter types. Every binding here is @Singleton.
 */
package ua.draverio.purplevrsnewdesign.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import ua.draverio.purplevrsnewdesign.core.IncomingCallHandler
import ua.draverio.purplevrsnewdesign.usecase.CheckDndTimerUseCase

import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.ICallStatisticCollector
import us.dorvobex.core.api.ICertificateRepository
import us.dorvobex.core.api.IChatManager
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.api.IIncomingCallHandler
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.api.ISipMessageReader
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.api.IVideoManager
import us.dorvobex.core.apiImpl.CallManagerImpl
import us.dorvobex.core.apiImpl.CallStatisticCollectorImpl
import us.dorvobex.core.apiImpl.CertificateRepository
import us.dorvobex.core.apiImpl.SDKManagerImpl
import us.dorvobex.core.apiImpl.SIPRegistrationManagerImpl
import us.dorvobex.core.apiImpl.SipMessageReaderImpl
import us.dorvobex.core.apiImpl.VideoManagerImpl
import us.dorvobex.core.apiImpl.chat.ChatManagerImpl
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.sip.MultipleNotificationManagerImpl

@Module
class SIPModule {

    @Provides
    @Singleton
    internal fun provideChatManager(sdkManager: ISDKManager): IChatManager = ChatManagerImpl(sdkManager)

    /**
     * Most other bindings in this module hang off the SDK manager. The notification handler
     * arrives as a Class, so SDKManagerImpl receives a type rather than an instance.
     */
    @Provides
    @Singleton
    internal fun provideSdkManager(
            appContext: Context,
            @Named("IS_EMULATOR") isEmulator: Boolean,
            @Named("NotificationHandlerClass") notificationHandler: Class<*>,
            config: GeneralConfig, settingsRepository: ISettingsRepository,
            sipPropertiesRepository: ISIPPropertiesRepository,
            certificateRepository: ICertificateRepository): ISDKManager =
            SDKManagerImpl(appContext, config, notificationHandler, settingsRepository,
                    sipPropertiesRepository, certificateRepository)

    @Provides
    @Singleton
    internal fun provideVideoManager(sdkManager: ISDKManager): IVideoManager = VideoManagerImpl(sdkManager)

    @Provides
    @Singleton
    internal fun provideSIPRegistrationManager(appContext: Context, config: GeneralConfig, sdkManager: ISDKManager,
                                      userRepository: IUserRepository): ISIPRegistrationManager =
            SIPRegistrationManagerImpl(appContext, config, sdkManager, userRepository)

    /**
     * Only the asset manager and the private files directory path are taken from the context, so
     * the repository receives plain values instead of the Context.
     */
    @Provides
    @Singleton
    internal fun provideCertificateRepository(appContext: Context,
                                     networkManager: INetworkManager): ICertificateRepository =
            CertificateRepository(networkManager, appContext.assets, appContext.filesDir.path)

    /**
     * This binding depends on both registration and the incoming-call handler, so changing either
     * of their bindings also affects call management.
     */
    @Provides
    @Singleton
    internal fun provideCallManager(appContext: Context, config: GeneralConfig, sdkManager: ISDKManager,
                           sipRegistrationManager: ISIPRegistrationManager,
                           sipPropertiesRepository: ISIPPropertiesRepository,
                           incomingCallHandler: IIncomingCallHandler,
                           userRepository: IUserRepository): ICallManager =
            CallManagerImpl(appContext, config, sdkManager, sipRegistrationManager,
                    sipPropertiesRepository, incomingCallHandler, userRepository)

    /**
     * The user repository comes first in this constructor, unlike the parameter order here.
     * CheckDndTimerUseCase must also be injectable in the same component.
     */
    @Provides
    @Singleton
    internal fun provideIncomingCallHandler(config: GeneralConfig, sdkManager: ISDKManager,
                                   sipRegistrationManager: ISIPRegistrationManager,
                                   userRepository: IUserRepository,
                                   checkDndTimerUseCase: CheckDndTimerUseCase)
            : IIncomingCallHandler = IncomingCallHandler(userRepository, sdkManager,
            sipRegistrationManager, config, checkDndTimerUseCase)

    /**
     * Because this collector needs ICallManager, creating it forces the call manager, registration
     * manager and incoming-call handler to be built first.
     */
    @Provides
    @Singleton
    internal fun provideCallStatisticCollector(context: Context, networkManager: INetworkManager,
                                      sdkManager: ISDKManager, callManager: ICallManager,
                                      userRepository: IUserRepository) : ICallStatisticCollector =
            CallStatisticCollectorImpl(context, networkManager, sdkManager, callManager, userRepository)

    /**
     * Context is passed last to SipMessageReaderImpl, although it is the first provider parameter.
     */
    @Provides
    @Singleton
    internal fun provideSipMessageReader(context: Context, sdkManager: ISDKManager,
                                environmentRepository: IEnvironmentRepository,
                                settingsRepository: ISettingsRepository,
                                userRepository: IUserRepository) : ISipMessageReader =
            SipMessageReaderImpl(sdkManager, environmentRepository, settingsRepository,
                    userRepository, context)

    /**
     * This qualifier must match the one on provideSdkManager's parameter, otherwise that Class<*>
     * has no binding.
     */
    @Provides
    @Named("NotificationHandlerClass")
    @Singleton
    internal fun provideNotificationHandlerClass(): Class<*> =
            MultipleNotificationManagerImpl::class.java
}
