/*
 * Sets up one call for the call screen and manages its in-call settings. A caller hands a CallInfo
 * to setCallInfo, which branches on transfer state, direction and type. It waits for the SDK and
 * SIP registration, resolves P2P versus VRS through an ITRS lookup, builds a reservation string
 * and places the call. Progress goes out on the CallFlow stream and the resulting handle on the
 * handle stream. The stored CallInfo is shared state that many other methods read for the
 * destination user id, number or handle, so setCallInfo must run first; the rest apply mic, video,
 * layout and audio-device settings and relay chat streams and the emailed chat log.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.model.CallInfo;
import ua.draverio.purplevrsnewdesign.model.CallOptions;
import ua.draverio.purplevrsnewdesign.usecase.BuildReservationStringUseCase;
import ua.draverio.purplevrsnewdesign.usecase.ITRSLookupUseCase;
import ua.draverio.purplevrsnewdesign.usecase.PerformSIPRegistrationUseCase;
import ua.draverio.purplevrsnewdesign.utils.ChatUtils;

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
import us.dorvobex.core.database.entity.TenDigitNumberEntity;
import us.dorvobex.core.database.entity.UserEntity;
import us.dorvobex.core.database.entity.UserSettingsEntity;
import us.dorvobex.core.models.CallDirection;
import us.dorvobex.core.models.CallType;
import us.dorvobex.core.models.Environment;
import us.dorvobex.core.models.GeneralConfig;
import us.dorvobex.core.models.chat.ChatMessage;
import us.dorvobex.core.models.devices.AudioDevice;
import us.dorvobex.core.models.sip.SDKResult;
import us.dorvobex.core.network.INetworkManager;
import us.dorvobex.core.network.model.request.SendChatToPWSRequest;
import us.dorvobex.core.util.DeviceUtil;
import us.dorvobex.core.util.Logger;
import us.dorvobex.core.util.Utils;
import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APIException;

public class CallDomain {
    private static final String LOG_TAG = "CallDomain";
    protected ISettingsRepository mSettingsRepository;
    protected IUserRepository mUserRepository;
    protected ICallManager callManager;
    protected ISDKManager sdkManager;
    protected IVideoManager videoManager;
    protected ISIPRegistrationManager sipRegistrationManager;
    protected INetworkManager mNetworkManager;
    protected GeneralConfig mGeneralConfig;
    protected Gson mGson;
    protected Context mContext;
    protected IContactRepository mContactRepository;
    /**
     * Assigned only by setCallInfo; until then it is null, and methods that read the destination
     * user id, number or handle through it throw a NullPointerException.
     */
    private CallInfo callInfo;
    /**
     * A PublishSubject does not replay, so an observer must subscribe through getCallFlow before
     * the Completable from setCallInfo runs, or it misses MakeCall and CallError events.
     */
    private final PublishSubject<CallFlow> callFlowSate = PublishSubject.create();
    /**
     * A BehaviorSubject keeps the latest handle, so a late subscriber through getCallHandleSubject
     * still receives the handle of the current call.
     */
    BehaviorSubject<Integer> callHandleSubject = BehaviorSubject.create();
    private final IEnvironmentRepository mEnvironmentRepository;
    private final IChatManager mChatManager;
    private final IDeviceAudioRepository audioDeviceRepository;
    private final BuildReservationStringUseCase buildReservationStringUseCase;
    private final ITRSLookupUseCase itrsLookupUseCase;
    private final PerformSIPRegistrationUseCase performSIPRegistrationUseCase;

    @Inject
    public CallDomain(IDeviceAudioRepository audioDeviceRepository,
                      ISettingsRepository settingsRepository,
                      IUserRepository userRepository,
                      IVideoManager videoManager,
                      ICallManager callManager,
                      ISDKManager sdkManager,
                      ISIPRegistrationManager sipRegistrationManager,
                      INetworkManager networkManager,
                      Gson gson,
                      Context context,
                      GeneralConfig mGeneralConfig,
                      IContactRepository mContactRepository,
                      IEnvironmentRepository mEnvironmentRepository,
                      IChatManager mChatManager,
                      BuildReservationStringUseCase buildReservationStringUseCase,
                      ITRSLookupUseCase itrsLookupUseCase,
                      PerformSIPRegistrationUseCase performSIPRegistrationUseCase
    ) {
        this.mSettingsRepository = settingsRepository;
        this.mUserRepository = userRepository;
        this.callManager = callManager;
        this.sdkManager = sdkManager;
        this.videoManager = videoManager;
        this.sipRegistrationManager = sipRegistrationManager;
        this.mNetworkManager = networkManager;
        this.mContext = context;
        this.mGson = gson;
        this.mGeneralConfig = mGeneralConfig;
        this.mContactRepository = mContactRepository;
        this.mEnvironmentRepository = mEnvironmentRepository;
        this.mChatManager = mChatManager;
        this.audioDeviceRepository = audioDeviceRepository;
        this.buildReservationStringUseCase = buildReservationStringUseCase;
        this.itrsLookupUseCase = itrsLookupUseCase;
        this.performSIPRegistrationUseCase = performSIPRegistrationUseCase;
    }

    /**
     * Returns an empty string below API 23. Otherwise it joins the connected device's firmware
     * name and version with a slash, shortening the name when the pair is over 20 characters.
     */
    private String getConnectedUSBFirmwareVersion() {
        String connectedFirmwareVersion = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String manufacturer = audioDeviceRepository.getConnectedDeviceFirmwareName();
            String model = audioDeviceRepository.getConnectedDeviceFirmwareVersion();
            String firmwareVersion = manufacturer + model;
            // Example: a 15-character name and an 8-character version give 23, so 3 characters are
            // removed and the name is cut to its first 12 characters before the slash is added.
            int charsToBeDeleted = firmwareVersion.length() - 20;
            if (charsToBeDeleted > 0) {
                // shortens the name so that name and version fit into 20 characters
                int originalLength = manufacturer.length();
                manufacturer = manufacturer.replace(" ", "");
                manufacturer = manufacturer.substring(0, originalLength - charsToBeDeleted);
            }
            connectedFirmwareVersion = manufacturer + "/" + model;
        }
        return connectedFirmwareVersion;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    /**
     * Stores the call and returns the work needed before the call screen can proceed, chosen by
     * transfer state, then direction; a direction that is neither Outgoing nor Incoming yields an
     * IllegalStateException error. No SIP work starts until the returned Completable is
     * subscribed.
     */
    public Completable setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
        // A transferred call already has a handle, so it is published right away and only the
        // P2P/VRS type is resolved; a true lookup result means P2P.
        if (callInfo.wasTransferred()) {
            callHandleSubject.onNext(callInfo.getCallHandle());
            // Deferred so the ITRS lookup runs at subscribe time and reads the number from the
            // CallInfo current at that moment.
            return Single.defer(() -> itrsLookupUseCase.execute(getCallInfo().getNumber(), true).firstOrError())
                    .map(isP2P -> isP2P ? CallType.P2P : CallType.VRS)
                    .doOnSuccess(callType -> getCallInfo().setCallType(callType))
                    .ignoreElement();
        } else if (this.callInfo.getCallDirection() == CallDirection.Outgoing) {
            // Customer-care calls register the device itself rather than the user, so they take a
            // separate path; its errors are also reported as CallError on the flow stream and
            // still propagate to the subscriber.
            if (this.callInfo.getCallType() == CallType.CUSTOMER_CARE_CALL) {
                return setupCallToCustomerCare()
                    .doOnError(e ->
                        this.callFlowSate.onNext(new CallFlow(CallFlow.CallFlowState.CallError, e)));
            } else {
                // Sequence: SDK ready and user registered, call type resolved, user and matching
                // contacts loaded, then the call is placed. A failure at any step stops the chain
                // and emits CallError.
                return waitForSipRegistration() // wait for any type of call
                    .andThen(Single.just(this.callInfo.getCallType()))
                    .flatMapCompletable(callType -> {
                        // Service calls skip the lookup and keep their type. Every other type is
                        // overwritten with P2P or VRS according to the ITRS result.
                        if (callType == CallType.CUSTOMER_CARE_CALL || callType == CallType.SERVICE_CALL)
                            return Completable.complete();
                        else
                            // for P2p and VRS we should wait for itrs result
                            return itrsLookupUseCase.execute(this.callInfo.getNumber(), true).firstOrError()
                                .doOnSuccess(isP2P -> this.callInfo.setCallType(isP2P ? CallType.P2P : CallType.VRS))
                                .ignoreElement();
                    })
                    .andThen(mUserRepository.getUser(getCallInfo().getDestinationUserId()))
                    .flatMap(entity -> this.mContactRepository.searchContactByNumber(entity.getId(), this.callInfo.getNumber()).map(contacts -> new Pair<>(entity, contacts)))
                    .doOnSuccess(pair -> Logger.INSTANCE.i("CallFlowLog", "setCallInfo ready to call"))
                    .flatMapCompletable(pair ->
                        Completable.defer(() ->
                            Completable.fromAction(() -> {
                                // The user's first ten-digit number is the caller identity and the
                                // SIP user part; an empty list makes get(0) throw, and the error
                                // ends the chain as a CallError.
                                List<TenDigitNumberEntity> tenDigitNumbers = pair.first.getTenDigitNumbers();
                                String destination = this.callInfo.getCallType() == CallType.CUSTOMER_CARE_CALL ? DeviceUtil.getDeviceId(mContext) : tenDigitNumbers.get(0).getNumber();
                                String destinationSipAddress = destination + "@" + pair.first.getSipDomain();
                                // P2P calls send an empty reservation string. Other types build
                                // one synchronously with blockingFirst, which holds the
                                // subscribing thread until the builder emits.
                                String stringToHaiSDK = CallType.P2P == this.callInfo.getCallType() ? "" : buildReservationStringUseCase.execute(
                                    new BuildReservationStringUseCase.Params(
                                        tenDigitNumbers.get(0).getNumber(),
                                        this.callInfo.getNumber(),
                                        true,
                                        Integer.toString(Utils.getVersionCode(mContext)),
                                        DeviceUtil.getDeviceId(mContext),
                                        this.callInfo.getCallOptions(),
                                        mGeneralConfig.getPlatformEndpointIdentifier(),
                                        pair.second),
                                    true).blockingFirst();
                                // MakeCall is emitted before the busy check, so observers see
                                // MakeCall followed by CallError when another call is still
                                // active.
                                this.callFlowSate.onNext(new CallFlow(CallFlow.CallFlowState.MakeCall));
                                // Only one live call is allowed; an SDK call in any state other
                                // than CallDisconnected makes this attempt fail with a
                                // too-many-calls SIP error instead of dialing.
                                if (alreadyHaveAnotherCall()) {
                                    this.callFlowSate.onNext(new CallFlow(CallFlow.CallFlowState.CallError, new ISDKManager.SIPException(SDKResult.HAPIRET_TOO_MANY_CALLS.name())));
                                } else {
                                    // The handle returned by the call manager identifies this call
                                    // in later mic, chat and stream calls; it is published and
                                    // stored on the CallInfo.
                                    int handle = callManager.makeCall(null, this.callInfo.getNumber(), destinationSipAddress, getCallType(this.callInfo.getNumber()), stringToHaiSDK);
                                    callHandleSubject.onNext(handle);
                                    this.callInfo.setCallHandle(handle);
                                }
                            })))
                    .doOnError(e ->
                        this.callFlowSate.onNext(new CallFlow(CallFlow.CallFlowState.CallError, e)));
            }
        } else if (this.callInfo.getCallDirection() == CallDirection.Incoming) {
            // An incoming call already carries its handle from the SDK, so only the type is
            // resolved, using the same rule as for transfers.
            callHandleSubject.onNext(callInfo.getCallHandle());
            return this.getCallTypeForIncomingCall().ignoreElement();
        } else
            return Completable.error(new IllegalStateException());
    }


    /**
     * Completes once the SDK is available and the destination user's SIP registration finishes.
     * The log step reads the first ten-digit number, so a user without one makes this Completable
     * fail.
     */
    private Completable waitForSipRegistration() {
        return sdkManager.getSDKAsync()
                .ignoreElement()
                .andThen(mUserRepository.getUser(getCallInfo().getDestinationUserId()))
                .doOnSuccess(user -> Logger.INSTANCE.i("CallFlowLog", "waitForSipRegistration get user with 10D number: "+ user.getTenDigitNumbers().get(0).getNumber()))
                .flatMapCompletable(user ->
                        Completable.defer(() -> performSIPRegistrationUseCase.execute(user, true).ignoreElements())
                );
    }

    /**
     * Registers the device id against the environment's MSC server, then places the call to the
     * same server. The reservation string uses the device id as the caller number and passes an
     * empty contact list.
     */
    private Completable setupCallToCustomerCare() {
        return sdkManager.getSDKAsync()
                .ignoreElement()
                .toSingleDefault(DeviceUtil.getDeviceId(mContext))
                .flatMap(deviceId -> {
                    // The environment is read again in the action below, so a change between
                    // registration and dialing is picked up when the address is rebuilt.
                    Environment environment = mEnvironmentRepository.getCurrentEnvironment();
                    String mscServer = environment.getMscServer();
                    String sipServerAddress = (mscServer.contains(":") ? mscServer.substring(0, mscServer.indexOf(":")) : mscServer) + ":" + environment.getMscPort();
                    return sipRegistrationManager
                            .performDeviceSipRegistrationAsync(deviceId, sipServerAddress);
                })
                .ignoreElement()
                .andThen(Completable.fromAction(() -> {
                    Environment environment = mEnvironmentRepository.getCurrentEnvironment();
                    // Any port already in the MSC server string is dropped before the configured
                    // port is appended; for example "host:5060" with port 5061 gives "host:5061".
                    // The registration step above strips the port the same way.
                    String server = environment.getMscServer().contains(":") ?
                            environment.getMscServer().substring(0, environment.getMscServer().indexOf(":")) :
                            environment.getMscServer();
                    String address = server + ":" + environment.getMscPort();

                    String deviceId = DeviceUtil.getDeviceId(mContext);
                    // The destination is the device id at the MSC host and port, not a user's SIP
                    // domain, which separates this path from regular outgoing calls.
                    String destinationSipAddress = deviceId + "@" + address;

                    String stringToHaiSDK = buildReservationStringUseCase.execute(
                            new BuildReservationStringUseCase.Params(
                                    deviceId,
                                    callInfo.getNumber(),
                                    true,
                                    Integer.toString(Utils.getVersionCode(mContext)),
                                    DeviceUtil.getDeviceId(mContext),
                                    callInfo.getCallOptions(),
                                    mGeneralConfig.getPlatformEndpointIdentifier(),
                                    new ArrayList<>()),
                            true).blockingFirst();
                    
                    // The MakeCall event, busy check and handle publication follow the same order
                    // and rules as the regular outgoing path.
                    callFlowSate.onNext(new CallFlow(CallFlow.CallFlowState.MakeCall));
                    if (alreadyHaveAnotherCall()) {
                        callFlowSate.onNext(new CallFlow(CallFlow.CallFlowState.CallError, new ISDKManager.SIPException(SDKResult.HAPIRET_TOO_MANY_CALLS.name())));
                    } else {
                        int handle = callManager.makeCall(null, callInfo.getNumber(), destinationSipAddress, getCallType(callInfo.getNumber()), stringToHaiSDK);
                        callInfo.setCallHandle(handle);
                        callHandleSubject.onNext(handle);
                    }
                }));
    }

    /**
     * True when any SDK call state is other than CallDisconnected; an empty state list gives
     * false.
     */
    private boolean alreadyHaveAnotherCall() {
        return sdkManager.getSDK().getCallStates().stream().filter(callState -> callState.getCallStatus() != API.SDKCallState.CallState.CallDisconnected).toArray().length > 0;
    }

    /**
     * "108" maps to 3 and any other destination to 7. A null destination throws a
     * NullPointerException from equals.
     */
    public static int getCallType(String destination) {
        return destination.equals("108") ? 3 : 7;
    }

    /**
     * Applies the starting mic state to the call's handle. If the user cannot be loaded or has no
     * settings, the mic defaults to on.
     */
    public Completable initCallParams() {
        return this.mUserRepository.getUser(this.getCallInfo().getDestinationUserId())
                .map(userEntity -> userEntity.getUserSettings() != null ? userEntity.getUserSettings().isMicOn() : true)
                .onErrorReturnItem(true)
                .flatMapCompletable(isMicOn ->
                        Completable.fromAction(() -> {
                            CallOptions callOptions = this.getCallInfo().getCallOptions();
                            // With null options the mic is left untouched. A VRS call whose VCO
                            // type is 0 is always muted whatever the user setting; otherwise the
                            // user's mic setting decides.
                            if (callOptions == null) {
                                Logger.INSTANCE.i(LOG_TAG, "Call options are null");
                            } else if (this.getCallInfo().getCallType() == CallType.VRS && callOptions.getVCOType() == 0) {
                                Logger.INSTANCE.i(LOG_TAG, "call is VRS. vco type is 0 (!isOneLineVCO() && !isVCOUser()) turning off mic:");
                                callManager.turnMicOff(this.getCallInfo().getCallHandle());
                            } else if (isMicOn) {
                                Logger.INSTANCE.i(LOG_TAG, "call is not VRS or vco type is not zero but: " + callOptions.getVCOType() + ". mic state by user settings is ON");
                                callManager.turnMicOn(this.getCallInfo().getCallHandle());
                            } else {
                                Logger.INSTANCE.i(LOG_TAG, "call is not VRS or vco type is not zero but: " + callOptions.getVCOType() + ". mic state by user settings is OFF");
                                callManager.turnMicOff(this.getCallInfo().getCallHandle());
                            }
                        }));
    }

    /**
     * Sets the mic without a handle. For a transferred call the passed flag decides; otherwise the
     * user's stored setting does, and the flag is ignored.
     */
    public Completable setupInitialMuteState(boolean isMicOn) {
        // A fallback user with default settings is used when the lookup fails, so the mic then
        // follows the isMicOn default of a new UserSettingsEntity.
        UserEntity mockUser = new UserEntity();
        mockUser.setUserSettings(new UserSettingsEntity());
        if (callInfo.wasTransferred()) {
            return Completable.fromAction(() -> {
               if (isMicOn) {
                   callManager.turnMicOn();
               } else {
                   callManager.turnMicOff();
               }
            });
        }
        return mUserRepository.getUser(getCallInfo().getDestinationUserId())
                .onErrorReturnItem(mockUser)
                .map(user -> user.getUserSettings().isMicOn())
                .flatMapCompletable(muted -> Completable.fromCallable(() -> {
                    // The value here is the isMicOn setting, so true turns the mic on.
                    if (muted) {
                        callManager.turnMicOn();
                    } else {
                        callManager.turnMicOff();
                    }
                    return muted;
                }));
    }

    /**
     * Customer-care and service calls keep their type. Other calls are set to P2P or VRS from a
     * deferred ITRS lookup on the call's number, and the result is also written back to the
     * CallInfo.
     */
    private Single<CallType> getCallTypeForIncomingCall(){
        if (getCallInfo().getCallType() == CallType.CUSTOMER_CARE_CALL || getCallInfo().getCallType() == CallType.SERVICE_CALL)
            return Single.just(getCallInfo().getCallType());
        else
            return Single.defer(() -> itrsLookupUseCase.execute(getCallInfo().getNumber(), true)
                    .firstOrError())
                    .map(isP2P -> isP2P ? CallType.P2P : CallType.VRS)
                    .doOnSuccess(callType -> getCallInfo().setCallType(callType));
    }

    public Single<Boolean> isHardwareRendering() {
        return Single.defer(() -> mSettingsRepository.isHardwareRendering());
    }

    public Single<Integer> getPosition() {
        return mSettingsRepository.getCallLayoutMode();
    }

    /**
     * Stores a layout mode only if it indexes the call_mode_array resource; any other value, such
     * as 5 with a three-entry array or -1, is stored as 0.
     */
    public Completable setPosition(int mode) {
        return Single.just(mode).filter(i -> {
            String[] callLayoutModes = mContext.getResources().getStringArray(R.array.call_mode_array);
            return i >= 0 && i < callLayoutModes.length;
        }).defaultIfEmpty(0).flatMapCompletable((i) -> {
            return mSettingsRepository.setCallLayoutMode(i);
        });
    }

    /**
     * Loads the destination user, then reloads that user's settings by id, and maps them to the
     * isCallStatsOn value; all steps run on the IO scheduler.
     */
    public Single<Integer> getStatisticsVisibility() {
        return mUserRepository.getUser(getCallInfo().getDestinationUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(userEntity -> mUserRepository.getUserSettings(userEntity.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(userSettingsEntity -> userSettingsEntity.isCallStatsOn());
    }

    /**
     * A transferred call returns the passed P2P flag as the video state.
     */
    public Single<Boolean> isVideoOn(boolean isP2P) {
        if (this.callInfo.wasTransferred())
            return Single.just(isP2P);
        // Otherwise the user's video setting is used. A failed lookup is replaced by an empty
        // UserEntity with no settings, so errors and missing settings both give true.
        return mUserRepository.getUser(getCallInfo().getDestinationUserId())
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new UserEntity()) // pass mock user entity in case of error
                .map(userEntity -> {
                    UserSettingsEntity userSettingsEntity = userEntity.getUserSettings();
                    if (userSettingsEntity == null)
                        return true; // default value when no settings are present
                    else
                        return userSettingsEntity.isVideoOn();
                });
    }

    /**
     * Chat start, finish and incoming stream are all keyed by the handle currently stored on the
     * CallInfo, so they need a handle assigned first.
     */
    public Completable startChat() {
        return mChatManager.startChat(getCallInfo().getCallHandle());
    }

    public Completable finishChat() {
        return mChatManager.finishChat(getCallInfo().getCallHandle());
    }

    public Flowable<CharSequence> observeIncomingStream() {
        return mChatManager.observeIncomingStream(getCallInfo().getCallHandle());
    }

    /**
     * Builds the chat-log request from the user's details and the rendered conversation template,
     * posts it, and succeeds with the user's email address. A response flagged isError becomes an
     * error carrying its result message.
     */
    private Single<String> sendChatConversation(UserEntity userEntity,
                                                String contactName,
                                                List<ChatMessage> conversation,
                                                String remoteCallerNumber,
                                                String toEmail) {
        SendChatToPWSRequest sendChatToPWSRequest = new SendChatToPWSRequest();
        // The request name joins first and last names with no separator, while the template below
        // receives them with a space.
        sendChatToPWSRequest.setName(userEntity.getFirstName() + userEntity.getLastName());
        sendChatToPWSRequest.setSubject("Text Chat Session");
        sendChatToPWSRequest.setEmail(userEntity.getEmailAddress());
        sendChatToPWSRequest.setCompanyName("ExampleCo");
        String emTemplate = ChatUtils.collectChatData(
                mContext.getString(R.string.chat_log_template),
                conversation,
                remoteCallerNumber,
                contactName,
                userEntity.getFirstName() + " " + userEntity.getLastName(),
                toEmail);
        sendChatToPWSRequest.setMessage(emTemplate);
        return Single.fromObservable(mNetworkManager.getUserApi()
                .sendChatConversation(sendChatToPWSRequest)).flatMap(baseNetModel -> {
            if (baseNetModel.isError) {
                return Single.error(new Exception(baseNetModel.resultMessage));
            }
            return Single.just(userEntity.getEmailAddress());
        });
    }

    /**
     * Emails the chat log only when the user's emailChatLog setting is 0 and the conversation
     * holds real chat. Otherwise, including when the user lookup fails and an empty UserEntity
     * without settings is used, it fails with a message giving both flags.
     */
    public Single<String> sendChatLog(List<ChatMessage> chatMessageList) {
        return getUser()
                .onErrorReturnItem(new UserEntity())
                .subscribeOn(Schedulers.io())
                .flatMap((UserEntity userEntity) -> {
                    UserSettingsEntity userSettingsEntity = userEntity.getUserSettings();
                    boolean emailEnabled = userSettingsEntity != null && userSettingsEntity.getEmailChatLog() == 0;
                    String relayOffMsg = mContext.getString(R.string.announce_relay_off_msg);
                    String relayOnMsg = mContext.getString(R.string.announce_relay_on_msg);
                    boolean shouldTriggerEmailSend = shouldSendMessages(relayOffMsg, relayOnMsg, chatMessageList);
                    if (emailEnabled && shouldTriggerEmailSend) {
                        // The contact name is looked up for the call's number and passed with the
                        // support address resource to sendChatConversation.
                        return getContactNameByNumber(userEntity.getId(), getCallInfo().getNumber())
                                .subscribeOn(Schedulers.io())
                                .flatMap(contactName -> sendChatConversation(userEntity, contactName, chatMessageList, getCallInfo().getNumber(), mContext.getString(R.string.support_email)));
                    } else {
                        return Single.error(new Exception("email not sent! emailEnabled: " + emailEnabled + " shouldSendMessage: " + shouldTriggerEmailSend));
                    }
                });
    }

    /**
     * Returns the first matching contact's first and last names joined without a space, or the
     * number itself when the result is null or empty.
     */
    public Single<String> getContactNameByNumber(long userId, String number) {
        return mContactRepository.searchContactByNumber(userId, number)
                .map(contacts -> (contacts != null && !contacts.isEmpty()) ? contacts.get(0).getFirstName() + contacts.get(0).getLastName() : number);
    }

    /**
     * Decides whether a conversation holds real chat. More than three messages always count, and
     * an empty list does not.
     */
    public boolean shouldSendMessages(String relayOffMsg, String relayOnMsg, List<ChatMessage> mConversation) {
        // Works on a copy, so a caller modifying its list during the check does not change the
        // result or cause a concurrent modification error.
        List<ChatMessage> conversation = new ArrayList<>(mConversation);
        boolean result = false;
        if (conversation.size() > 3) {
            return true;
        } else {
            for (int i = 0; i < conversation.size(); i++) {
                String message = conversation.get(i).getMessage();
                // Relay on/off announcements and messages containing "interprete" or "Dialing" are
                // skipped; the first message matching none of these makes the result true and
                // stops the loop.
                if (message.equals(relayOffMsg) || message.equals(relayOnMsg) || message.contains("interprete") || message.contains("Dialing")) {
                    result = false;
                } else {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Loads the call's destination user; sendChatLog uses it to read the email setting and the
     * user's details.
     */
    public Single<UserEntity> getUser() {
        return this.mUserRepository.getUser(this.getCallInfo().getDestinationUserId());
    }

    /**
     * Exposes the subject as a plain Observable, so callers can subscribe but cannot emit states.
     */
    public Observable<CallFlow> getCallFlow() {
        return this.callFlowSate;
    }

    public void applySelectedAudioDevice() throws APIException {
        // Re-applies the microphone and speaker already stored as selected so the active call uses
        // them; a kind with no available device is left as it is.
        AudioDevice mic = audioDeviceRepository.getSelectedMicrophone();
        if (mic != null) audioDeviceRepository.selectMicrophone(mic);
        AudioDevice speaker = audioDeviceRepository.getSelectedSpeaker();
        if (speaker != null) audioDeviceRepository.selectSpeaker(speaker);
    }

    /**
     * Maps each chat lifecycle event for the given handle to the message list it carries. The
     * handle is passed in rather than read from the stored CallInfo.
     */
    public Observable<List<ChatMessage>> getChatMessageList(int callHandle) {
        return mChatManager.getChatLifecycleEvents(callHandle)
                .map(event -> event.getChatMessageList());
    }

    public Single<Boolean> isLabsModeEnabled() {
        return this.mSettingsRepository.isLabsModeOn();
    }

    /**
     * Exposes the handle subject as an Observable; new subscribers receive the latest handle at
     * once.
     */
    public Observable<Integer> getCallHandleSubject() {return this.callHandleSubject;}

    /**
     * One step of call setup as seen by the call screen. The error is set only through the
     * two-argument constructor and stays null otherwise.
     */
    public static class CallFlow {
        public enum CallFlowState {
            CheckSIPService,
            CheckSIPConnection,
            ReconnectSIP,
            SipConnectionError,
            SipConnectionSuccess,
            MakeCall,
            Ringing,
            CallConnected,
            CallDisconnected,
            CallError
        }

        public CallFlowState state;
        public Throwable error = null;

        public CallFlow(CallFlowState state) {
            this.state = state;
        }

        public CallFlow(CallFlowState state, Throwable error) {
            this.state = state;
            this.error = error;
        }
    }
}
