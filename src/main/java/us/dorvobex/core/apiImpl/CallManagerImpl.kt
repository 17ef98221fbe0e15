/*
 * Keeps a live table of SIP calls, built from the SDK's event stream and from the app's own
 * requests, and publishes it to subscribers. SDK events arrive on one background thread and go to
 * handlers that read call state and properties from the SDK, store the result of deepCopy under
 * the call handle, and then push a full snapshot list through a BehaviorSubject. Public methods
 * such as makeCall, acceptCall, transferCall and the mic and camera controls call the SDK, and
 * some also write the table, so the event thread and callers write the same map. Incoming calls
 * also pass through an incoming-call handler that may let them ring or have them rejected as busy.
 * Their extras bundle is held until the call is accepted, fails setup or disconnects.
 */
package us.dorvobex.core.apiImpl

import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.net.MalformedURLException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import us.dorvobex.core.api.DestinationAccountAcceptCallException
import us.dorvobex.core.api.ICallManager
import us.dorvobex.core.api.IIncomingCallHandler
import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPPropertiesRepository
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.api.IncomingCallHandlerException
import us.dorvobex.core.api.TooManyCallsException
import us.dorvobex.core.mapper.CallOnHoldTypeMapper
import us.dorvobex.core.mapper.CallStateMapper
import us.dorvobex.core.mapper.CallStatisticsMapper
import us.dorvobex.core.mapper.StreamStatisticsMapper
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CameraType
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.models.sip.APIEvent
import us.dorvobex.core.models.sip.Call
import us.dorvobex.core.models.sip.CallState
import us.dorvobex.core.models.sip.CallStatistics
import us.dorvobex.core.models.sip.CallTransfer
import us.dorvobex.core.models.sip.CallTransferSide
import us.dorvobex.core.models.sip.CallTransferState
import us.dorvobex.core.models.sip.ChannelType
import us.dorvobex.core.util.Logger
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue
import us.dorvobex.sdk.api.CallType
import us.dorvobex.sdk.util.SIPContact
import us.dorvobex.sdk.util.SIPURI

/**
 * All collaborators are injected. The SDK is fetched through sdkManager.getSDK() at each use
 * rather than stored in a field.
 */
class CallManagerImpl(
    private val appContext: Context,
    private val generalConfig: GeneralConfig,
    private val sdkManager: ISDKManager,
    private val sipRegistrationManager: ISIPRegistrationManager,
    private val sipPropertiesRepositoryImpl: ISIPPropertiesRepository,
    private val incomingCallHandler: IIncomingCallHandler,
    private val userRepository: IUserRepository
) : ICallManager {

    /**
     * Starts with an empty list, so a new subscriber gets a value at once. Each later emission is
     * a full snapshot of the table, not a delta.
     */
    private val callsSubject = BehaviorSubject.createDefault<List<Call>>(listOf())

    /**
     * Bundle for the current incoming call, as returned by prepareExtrasForIncomingCall. Only one
     * is held at a time, so a second incoming call overwrites the first one's. It is cleared on
     * accept, on disconnect of its handle, and when incoming setup fails for its handle.
     */
    private var incomingCallExtras: Bundle? = null

    /**
     * Handle that incomingCallExtras belongs to. The disconnect and failure paths compare against
     * it so they clear only their own call's extras. It is not reset when the extras are cleared.
     */
    private var incomingCallExtrasHandle: Int? = null

    /**
     * The table, keyed by SDK call handle. Each change stores a deepCopy result under the handle.
     * It is a ConcurrentHashMap, so the event thread and public-method callers can both write it,
     * and handlers can write entries while iterating it through its weakly consistent iterator.
     */
    private val calls = ConcurrentHashMap<Int, Call>()

    /**
     * Reason codes set by endCall, keyed by call handle. When that call's disconnect event
     * arrives, the stored code replaces the SDK's disconnect reason and the entry is removed.
     */
    private val customEndCallReasons = mutableMapOf<Int, Int>()

    init {
        // The same single thread is used for subscribing and observing. Events are therefore
        // handled one at a time, in arrival order, and no two handlers run at once.
        val executor = Executors.newSingleThreadExecutor()
        // An upstream error is replaced by one placeholder event, and the stream then completes.
        // The filter drops events that have no type. An exception that escapes a handler errors
        // the flatMapCompletable chain, which is logged and completed, and no further events are
        // handled after that. For this reason the handlers that can fail catch their own errors.
        sdkManager.getAPIEvents()
            .onErrorReturnItem(APIEvent(-1, -1, -1))
            .filter { apiEvent -> apiEvent.event != null }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(Schedulers.from(executor))
            .flatMapCompletable { apiEvent ->
                Completable.fromAction {
                    // Every event is logged with its raw parameters before dispatch, including
                    // events that are then ignored.
                    Logger.i(
                        TAG,
                        "apiEvent: ${apiEvent.event} param1:${apiEvent.param1} param2:${apiEvent.param2}"
                    )
                    // For most events param1 is the call handle. CallReferInitiated carries the
                    // new call in param1 and the existing call in param2. CategoryChanged carries
                    // an SDK category in param1.
                    when (apiEvent.event) {
                        APIEvent.APIEventType.CallProceeding -> handleCallProceeding(apiEvent)
                        // A ringing event is treated as a new incoming call, and its handler
                        // creates the entry in calls.
                        APIEvent.APIEventType.CallRinging -> handleIncomingCallEvent(apiEvent)
                        APIEvent.APIEventType.CallConnected -> handleCallConnectedEvent(apiEvent)
                        APIEvent.APIEventType.CallDisconnected -> handleCallDisconnectedEvent(apiEvent)
                        APIEvent.APIEventType.CallOnHoldStatus -> handleCallOnHold(apiEvent)
                        // Any media channel opening or closing refreshes that call's set of open
                        // channels and its mic flag. Events for handles not in calls are ignored.
                        APIEvent.APIEventType.AudioInChannelOpen,
                        APIEvent.APIEventType.AudioOutChannelOpen,
                        APIEvent.APIEventType.AudioInChannelClose,
                        APIEvent.APIEventType.AudioOutChannelClose,

                        APIEvent.APIEventType.VideoInChannelOpen,
                        APIEvent.APIEventType.VideoOutChannelOpen,
                        APIEvent.APIEventType.VideoInChannelClose,
                        APIEvent.APIEventType.VideoOutChannelClose,

                        APIEvent.APIEventType.DataInChannelOpen,
                        APIEvent.APIEventType.DataInChannelClose,
                        APIEvent.APIEventType.DataOutChannelOpen,
                        APIEvent.APIEventType.DataOutChannelClose,

                        APIEvent.APIEventType.TextInChannelOpen,
                        APIEvent.APIEventType.TextInChannelClose,
                        APIEvent.APIEventType.TextOutChannelOpen,
                        APIEvent.APIEventType.TextOutChannelClose -> {
                            calls[apiEvent.param1]?.also { call ->
                                var microphoneOn = true
                                // If the mute property cannot be read, the mic is reported as on
                                // and the channel refresh still goes ahead.
                                try {
                                    microphoneOn = isMicOn()
                                } catch (apiException: APIException) {
                                }
                                val newState = call.deepCopy(
                                    channels = getCallChannels(call.callHandle),
                                    micOn = microphoneOn
                                )
                                // The call was found under param1, so its own handle is the same
                                // key.
                                calls[newState.callHandle] = newState
                                updateCallsSubject()
                            }
                        }
                        APIEvent.APIEventType.CategoryChanged -> {
                            // Only categories from CAMERA_1 to CAMERA_LAST, both inclusive,
                            // refresh the preview camera type. Other category changes are ignored.
                            val value1 = APICategory.find(apiEvent.param1)
                            if (APICategory.CAMERA_1.category() <= value1.category() &&
                                value1.category() <= APICategory.CAMERA_LAST.category()
                            ) {
                                handleSelfPreviewCameraChanged()
                            }
                        }
                        APIEvent.APIEventType.TransferStatus -> {
                            // An interim transfer status moves an existing transfer record to
                            // Inited. A call with no record gets a copy that still has none, and a
                            // snapshot is emitted anyway.
                            calls[apiEvent.param1]?.also { call ->
                                val callTransfer = call.callTransfer?.copy(
                                    transferState = CallTransferState.Inited
                                )
                                val newState = call.deepCopy(callTransfer = callTransfer)
                                calls[newState.callHandle] = newState
                                updateCallsSubject()
                            }
                        }
                        APIEvent.APIEventType.TransferStatusFinal -> {
                            calls[apiEvent.param1]?.also { call ->
                                if (apiEvent.param2 == 200) {
                                    val callTransfer = call.callTransfer?.copy(
                                        transferState = CallTransferState.Completed
                                    )
                                    val newState = call.deepCopy(callTransfer = callTransfer)
                                    calls[newState.callHandle] = newState
                                    updateCallsSubject()

                                    endCall(newState.callHandle)
                                } else {
                                    // Any other final status publishes Failed first and then a
                                    // second snapshot with the record removed, so subscribers see
                                    // the failure before it disappears. Both copies are built from
                                    // the call as it was before this event.
                                    val callTransfer = call.callTransfer?.copy(
                                        transferState = CallTransferState.Failed
                                    )
                                    val newStateWithCallTransfer =
                                        call.deepCopy(callTransfer = callTransfer)
                                    calls[newStateWithCallTransfer.callHandle] =
                                        newStateWithCallTransfer
                                    updateCallsSubject()

                                    val newState = call.deepCopy(callTransfer = null)
                                    calls[call.callHandle] = newState
                                    updateCallsSubject()
                                }
                            }
                        }
                        APIEvent.APIEventType.CallReferInitiated -> handleCallReferInitiated(
                            apiEvent
                        )
                        APIEvent.APIEventType.CallReferFailed -> handleCallReferFailed(apiEvent)
                        // A property change may affect any call, so the encryption flag of every
                        // tracked call is read again, with one snapshot emitted per call. The
                        // facilities value is read only for the log line.
                        APIEvent.APIEventType.PropertyChanged -> {
                            calls.entries.forEach { entry ->
                                val callHandle1 = entry.value.callHandle
                                val callFacilities =
                                    sdkManager.getSDK().getPropertyInt(
                                        callHandleToApiCategory(entry.value.callHandle),
                                        APIProperty.CALL_FACILITIES.property()
                                    )

                                Logger.i(
                                    TAG,
                                    "callFacilities for callHandle: $callHandle1 " +
                                            "${APIValue.CALL_FACILITIES.toString(callFacilities)}"
                                )

                                val newState = entry.value.deepCopy(
                                    encrypted = isCallEncrypted(entry.value.callHandle)
                                )
                                calls[newState.callHandle] = newState
                                updateCallsSubject()
                            }
                        }
                        APIEvent.APIEventType.CallWaiting,
                        APIEvent.APIEventType.Dtmftone -> {
                            // do nothing
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            .doOnError { throwable -> Logger.e(TAG, "apiEvent error", throwable) }
            .onErrorComplete()
            .subscribe(
                {
                },
                { throwable -> Logger.e(TAG, "getAPIEvents error: ", throwable) }
            )
    }

    /**
     * Asks the SDK for the call's state and checks all eight pairs of media type and direction. If
     * getCallState or any check throws, the error is logged and the channels found so far are
     * returned, which may be an empty set. Example: audio in both directions plus inbound video
     * gives AudioIn, VideoIn and AudioOut.
     */
    private fun getCallChannels(callHandle: Int): Set<ChannelType> {
        val channels = mutableSetOf<ChannelType>()

        try {
            val sdkCallState = sdkManager.getSDK().getCallState(callHandle)

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Audio,
                    API.SDKCallState.Direction.Inbound
                )
            ) {
                channels.add(ChannelType.AudioIn)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Video,
                    API.SDKCallState.Direction.Inbound
                )
            ) {
                channels.add(ChannelType.VideoIn)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Text,
                    API.SDKCallState.Direction.Inbound
                )
            ) {
                channels.add(ChannelType.TextIn)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Data,
                    API.SDKCallState.Direction.Inbound
                )
            ) {
                channels.add(ChannelType.DataIn)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Audio,
                    API.SDKCallState.Direction.Outbound
                )
            ) {
                channels.add(ChannelType.AudioOut)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Video,
                    API.SDKCallState.Direction.Outbound
                )
            ) {
                channels.add(ChannelType.VideoOut)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Text,
                    API.SDKCallState.Direction.Outbound
                )
            ) {
                channels.add(ChannelType.TextOut)
            }

            if (sdkCallState.hasChannel(
                    API.SDKCallState.ChannelType.Data,
                    API.SDKCallState.Direction.Outbound
                )
            ) {
                channels.add(ChannelType.DataOut)
            }
        } catch (exception: Exception) {
            Logger.e(TAG, "getCallChannels getCallState error: ${exception.localizedMessage}")
        }

        return channels.toSet()
    }

    /**
     * param1 is the new call created by the refer, and param2 is the call being referred. The
     * existing call gets a Referrer-side record pointing at the new handle, in state Inited. The
     * proceeding, connected and disconnected handlers later find that record by
     * transferCallHandle.
     */
    private fun handleCallReferInitiated(apiEvent: APIEvent) {
        Logger.i(TAG, "handleCallReferInitiated()")
        val callHandleReferred = apiEvent.param1
        calls[apiEvent.param2]?.also { call ->
            val callTransfer = CallTransfer(
                transferCallHandle = callHandleReferred,
                transferSide = CallTransferSide.Referrer,
                transferState = CallTransferState.Inited
            )
            val newState = call.deepCopy(callTransfer = callTransfer)
            calls[newState.callHandle] = newState
            updateCallsSubject()
        }
    }

    private fun handleCallReferFailed(apiEvent: APIEvent) {
        Logger.i(TAG, "handleCallReferFailed()")
    }

    private fun handleCallOnHold(apiEvent: APIEvent) {
        Logger.i(TAG, "handleCallOnHold()")
        // The hold code in param2 is mapped before the call is looked up, so the mapper also runs
        // for unknown handles.
        val callOnHoldType = CallOnHoldTypeMapper().map(apiEvent.param2)
        calls[apiEvent.param1]?.also { call ->
            val newCallStateWithOnHold = call.deepCopy(callOnHoldType = callOnHoldType)
            calls[newCallStateWithOnHold.callHandle] = newCallStateWithOnHold
            updateCallsSubject()
        }
    }

    /**
     * Runs in two passes. First, any call whose transfer points at the proceeding handle is a
     * Referrer, and the proceeding handle is its new leg: an entry is created for that leg on the
     * referrer's SIP slot, and the referrer's record gets the remote number. Second, the
     * proceeding call itself is set to CallProceeding with fresh encryption and transfer-support
     * flags. This includes a leg just added in the first pass.
     */
    private fun handleCallProceeding(apiEvent: APIEvent) {
        Logger.i(TAG, "handleCallProceeding()")

        calls.entries
            .forEach { oldCallState ->
                oldCallState.value.callTransfer?.also { callTransfer ->
                    if (callTransfer.transferCallHandle == apiEvent.param1) {
                        try {
                            val callRegistrarIndexForCall =
                                oldCallState.value.sipSlotIndex
                            // Takes the username of the registration whose index matches the
                            // referrer's slot. blockingGet waits on the event thread for the first
                            // registration snapshot. If no index matches, first throws
                            // NoSuchElementException, the catch logs it, and the new leg is not
                            // created.
                            val destinationNumber = sipRegistrationManager.getSIPRegistrationStates()
                                .firstOrError()
                                .map { states -> states.first { it.index == callRegistrarIndexForCall } }
                                .blockingGet()
                                .username

                            val callHandel = apiEvent.param1
                            val apiCallState = sdkManager.getSDK().getCallState(callHandel)
                            val callerID =
                                sdkManager.getSDK().getPropertyString(
                                    callHandleToApiCategory(callHandel),
                                    APIProperty.CALL_CALLING_PARTY.property()
                                )
                            // The calling-party property is parsed as a SIP contact, and only the
                            // user part of its URI is kept. An empty property gives an empty
                            // number without parsing.
                            val sipCallerID = if (callerID.isNotEmpty()) {
                                val sipContact = SIPContact(callerID)
                                sipContact.sipuri.userName
                            } else {
                                ""
                            }

                            // Reads the entry again rather than using the iterated value, so the
                            // update starts from the latest stored copy.
                            calls[oldCallState.value.callHandle]?.also { call ->
                                val callTransfer = call.callTransfer
                                val newState = call.deepCopy(
                                    callTransfer = callTransfer?.copy(
                                        number = sipCallerID
                                    )
                                )

                                calls[oldCallState.value.callHandle] = newState
                                updateCallsSubject()
                            }

                            // The new leg is an outgoing call from this registration's user to the
                            // calling party reported for it. It gets a random callId because no
                            // caller supplied one.
                            val call = Call(
                                callId = UUID.randomUUID().toString(),
                                callHandle = callHandel,
                                sipSlotIndex = callRegistrarIndexForCall,
                                callState = CallStateMapper().map(apiCallState.callStatus),
                                from = destinationNumber,
                                to = sipCallerID,
                                direction = CallDirection.Outgoing,
                                micOn = isInitialMicOn(),
                                videoPreviewCameraType = getCameraType(),
                                callCapabilities = apiCallState.callType
                            )

                            calls[call.callHandle] = call
                            updateCallsSubject()
                        } catch (exception: Exception) {
                            Logger.e(
                                TAG,
                                "Error while setup call transfer on Referrer side", exception
                            )
                        }
                    }
                }
            }

        // Only a call already in the table is updated; an unknown handle is ignored here.
        calls[apiEvent.param1]?.also { callState ->
            val callState = callState.deepCopy(
                callState = CallState.CallProceeding,
                encrypted = isCallEncrypted(callState.callHandle),
                isCallTransferSupported = isTransferSupported(callState.callHandle)
            )
            calls[callState.callHandle] = callState
            updateCallsSubject()
        }
    }

    /**
     * Handles the end of a call in this order: transfers that targeted this handle fail and are
     * cleared, the call is published once as disconnected and then removed, and a missed incoming
     * call is reported. A failure at any step is logged and the later steps are skipped. The
     * finally block still releases this call's extras.
     */
    private fun handleCallDisconnectedEvent(apiEvent: APIEvent) {
        Logger.i(
            TAG, "handleCallDisconnectedEvent() apiEvent: " +
                    "${apiEvent.event} ${apiEvent.param1} ${apiEvent.param2}"
        )
        try {
            calls.entries
                .forEach { oldCallState ->
                    oldCallState.value.callTransfer?.also { callTransfer ->
                        if (callTransfer.transferCallHandle == apiEvent.param1) {
                            try {
                                oldCallState.value.also { call ->
                                    val callTransfer = oldCallState.value.callTransfer
                                    val newStateWithCallTransfer = call.deepCopy(
                                        callTransfer = callTransfer?.copy(
                                            transferState = CallTransferState.Failed
                                        )
                                    )
                                    calls[newStateWithCallTransfer.callHandle] =
                                        newStateWithCallTransfer
                                    updateCallsSubject()

                                    val newState = newStateWithCallTransfer.deepCopy(callTransfer = null)
                                    calls[newStateWithCallTransfer.callHandle] = newState
                                    updateCallsSubject()
                                }
                            } catch (exception: Exception) {
                                Logger.e(
                                    TAG,
                                    "Error while setup call transfer on Referrer side", exception
                                )
                            }
                        }
                    }
                }

            val callHandel = apiEvent.param1
            // Read before the call is removed, so wasConnected and the reason come from the SDK's
            // state for this handle. If this throws, the call stays in calls and no missed call is
            // reported.
            val sdkCallState = sdkManager.getSDK().getCallState(callHandel)

            // A reason stored by endCall takes precedence over the SDK's reason. Example: after
            // endCall(3, 17), the disconnect of handle 3 reports 17 and the stored entry is
            // dropped. With no stored entry, the SDK's callDisconnectReason is used.
            calls[apiEvent.param1]?.also { callState ->
                val newState = callState.deepCopy(
                    callState = CallState.CallDisconnected,
                    wasConnected = sdkCallState.wasConnected(),
                    disconnectionReason = customEndCallReasons[callHandel]
                        ?: sdkCallState.callDisconnectReason,
                    disconnectedTimestamp = System.currentTimeMillis()
                )
                customEndCallReasons.remove(callHandel)
                calls[newState.callHandle] = newState
                updateCallsSubject()

                // The disconnected state is emitted before removal, so subscribers can see how the
                // call ended. The next snapshot no longer contains the call, so getCall for this
                // handle stops emitting.
                calls.remove(newState.callHandle)
                updateCallsSubject()
            }

            // Only this call's extras are checked. A missing direction string makes valueOf throw,
            // and the outer catch logs it. A call counts as missed when it was incoming and the
            // SDK reports that it never connected.
            incomingCallExtras?.takeIf { incomingCallExtrasHandle == callHandel }?.also { extras ->
                val call = extras.getString("CallInfoExtras.CALL_DIRECTION")
                val direction = CallDirection.valueOf(call ?: "")

                val missedCall = direction == CallDirection.Incoming && !sdkCallState.wasConnected()
                if (missedCall) {
                    incomingCallHandler.onMissedIncomingCall(appContext, extras)
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error onMissedIncomingCall", e)
        } finally {
            // Extras belong to one incoming call only. They are cleared when that call
            // disconnects, even when a step above failed.
            if (incomingCallExtrasHandle == apiEvent.param1) incomingCallExtras = null
        }
    }

    /**
     * Publishes every current entry as a new list. The order follows the map's iteration, not the
     * order in which calls were added.
     */
    private fun updateCallsSubject() {
        val newCallList = calls.toList().map { it.second }
        callsSubject.onNext(newCallList)
    }

    /**
     * First marks as Completed any Referrer whose new leg has now connected, keeping the record.
     * Then it fills in the connected call's parties, timestamp and flags from the SDK.
     */
    private fun handleCallConnectedEvent(apiEvent: APIEvent) {
        Logger.i(TAG, "handleCallConnectedEvent()")

        calls.entries.forEach { mutableEntry ->
            mutableEntry.value.callTransfer?.also { callTransfer ->
                if (callTransfer.transferCallHandle == apiEvent.param1) {
                    try {
                        mutableEntry.value.also { newCallState ->
                            val callTransfer = mutableEntry.value.callTransfer
                            val newStateWithCallTransfer = newCallState.deepCopy(
                                callTransfer = callTransfer?.copy(
                                    transferState = CallTransferState.Completed
                                )
                            )
                            calls[newStateWithCallTransfer.callHandle] = newStateWithCallTransfer
                            updateCallsSubject()
                        }
                    } catch (exception: Exception) {
                        Logger.e(TAG, "Error while setup call transfer on Referrer side", exception)
                    }
                }
            }
        }

        try {
            val callHandel = apiEvent.param1
            val sdkCallState = sdkManager.getSDK().getCallState(callHandel)

            val callerID =
                sdkManager.getSDK().getPropertyString(
                    sdkCallState.getAPICategory().category(),
                    APIProperty.CALL_CALLING_PARTY.property()
                )
            // Throws when no registrar matches the call. The catch then logs it, and the call
            // keeps its earlier state.
            val callRegistrarIndexForCall =
                callRegistrarIndexForCall(sdkManager.getSDK(), callHandel)
            val destinationNumber = sipRegistrationManager.getSIPRegistrationStates()
                .firstOrError()
                .map { states -> states.first { it.index == callRegistrarIndexForCall } }
                .blockingGet()
                .username

            val sipCallerID = if (callerID.isNotEmpty()) {
                val sipContact = SIPContact(callerID)
                sipContact.sipuri.userName
            } else {
                ""
            }

            val sipCaller: String
            val sipRecipient: String
            // For an outbound call the local registration user is the caller and the reported
            // calling party is the recipient; for an inbound call the two swap. Example: local
            // user 1001 dialling 2002 gives from=1001 and to=2002.
            if (sdkCallState.isCallOutbound()) {
                sipCaller = destinationNumber
                sipRecipient = sipCallerID
            } else {
                sipCaller = sipCallerID
                sipRecipient = destinationNumber
            }

            // Read only for the log line.
            val callFacilities = sdkManager.getSDK().getPropertyInt(
                callHandleToApiCategory(callHandel),
                APIProperty.CALL_FACILITIES.property()
            )

            Logger.i(
                TAG,
                "callFacilities for callHandle: " +
                        "$callHandel ${APIValue.CALL_FACILITIES.toString(callFacilities)}"
            )

            // param2 of the connected event replaces the capabilities set when the call was
            // created. isMicOn may throw, which also lands in the catch and leaves the call
            // unchanged.
            calls[apiEvent.param1]?.also { callState ->
                val newState = callState.deepCopy(
                    callState = CallState.CallConnected,
                    callCapabilities = apiEvent.param2,
                    wasConnected = sdkCallState.wasConnected(),
                    from = sipCaller,
                    to = sipRecipient,
                    connectedTimestamp = System.currentTimeMillis(),
                    encrypted = isCallEncrypted(callState.callHandle),
                    micOn = isMicOn(),
                    isCallTransferSupported = isTransferSupported(callState.callHandle)
                )
                calls[newState.callHandle] = newState
                updateCallsSubject()
            }
        } catch (exception: Exception) {
            Logger.e(TAG, "Error onIncomingCallAccepted", exception)
        }
    }

    /**
     * Builds a Call for a ringing handle, stores and publishes it, and then asks
     * incomingCallHandler whether the call can be taken. The Call is stored before that check, so
     * a refused call stays in calls until its disconnect event removes it.
     */
    private fun handleIncomingCallEvent(apiEvent: APIEvent) {
        Logger.i(TAG, "handleIncomingCallEvent()")
        try {
            val sdk = sdkManager.getSDK()
            // Throws if no registrar matches the call. The catch below then logs it, and the call
            // is never added.
            val callRegistrarIndexForCall =
                callRegistrarIndexForCall(sdk, apiEvent.param1)
            val destinationNumber =
                sipRegistrationManager.getSIPRegistrationStates()
                    .firstOrError()
                    .map { states ->
                        states.first { it.index == callRegistrarIndexForCall }
                    }
                    .blockingGet()
                    .username

            val callHandel = apiEvent.param1
            val sdkCallState = sdk.getCallState(callHandel)
            val callerID = sdk.getPropertyString(
                sdkCallState.getAPICategory().category(),
                APIProperty.CALL_CALLING_PARTY.property()
            )
            val contact = SIPContact(callerID)
            val sipCallerID = contact.sipuri.userName
            // A contact without a display name gets an empty name. The URI user part is used as
            // the caller's number.
            val givenName = contact.displayName ?: ""

            val callDirection = CallDirection.Incoming

            val call = Call(
                callHandle = callHandel,
                sipSlotIndex = callRegistrarIndexForCall,
                callState = CallStateMapper().map(sdkCallState.callStatus),
                from = sipCallerID,
                to = destinationNumber,
                direction = callDirection,
                micOn = isInitialMicOn(),
                videoPreviewCameraType = getCameraType(),
                callCapabilities = apiEvent.param2
            )
            calls[call.callHandle] = call
            updateCallsSubject()

            Logger.i(
                TAG, "handleIncomingCallEvent() " +
                        "sipSlotIndex: $callRegistrarIndexForCall " +
                        "callHandle: $callHandel " +
                        "destinationNumber: $destinationNumber " +
                        "callerID: $callerID sipContact: $contact number: $sipCallerID " +
                        "displayName: $givenName"
            )

            // The extras carry the call's parties, handle and direction under fixed string keys.
            // acceptCall and handleCallDisconnectedEvent later read CALL_DIRECTION back from
            // incomingCallExtras.
            val extras = Bundle()
            extras.putString("CallInfoExtras.FROM", sipCallerID)
            extras.putString("CallInfoExtras.FROM_NAME", givenName)
            extras.putString("CallInfoExtras.TO", destinationNumber)
            extras.putInt("CallInfoExtras.CALL_HANDLE", callHandel)
            extras.putString("CallInfoExtras.CALL_DIRECTION", callDirection.name)
            // USER_ID is set to -1 only when the call arrived on slot 0. Other slots leave the key
            // out.
            if (callRegistrarIndexForCall == 0) {
                extras.putLong("CallInfoExtras.USER_ID", -1L)
            }

            // Every refusal rejects the call as busy. getOrThrow then rethrows the failure into
            // the catch, which clears the extras only if they are this call's.
            incomingCallHandler.canAcceptIncomingCall(extras)
                .blockingGet()
                .onSuccess {
                    // The prepared extras and their handle are stored before onIncomingCall runs,
                    // so getIncomingCallExtras already returns them while it is running.
                    incomingCallExtras = incomingCallHandler.prepareExtrasForIncomingCall(extras)
                    incomingCallExtrasHandle = callHandel

                    // Runs on the io scheduler and reports on the main thread. If it fails, the
                    // call is rejected as busy from the main thread.
                    incomingCallHandler
                        .onIncomingCall(appContext, extras)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Logger.i(TAG, "onIncomingCall success")
                            },
                            { throwable ->
                                Logger.e(TAG, "onIncomingCall error", throwable)
                                rejectCall(callHandel, ICallManager.RejectionReason.Busy)
                            }
                        )
                }
                .onFailure { error ->
                    when (error) {
                        is DestinationAccountAcceptCallException -> {
                            rejectCall(callHandel, ICallManager.RejectionReason.Busy)
                        }
                        is TooManyCallsException -> {
                            rejectCall(callHandel, ICallManager.RejectionReason.Busy)
                        }
                        is IncomingCallHandlerException -> {
                            rejectCall(callHandel, ICallManager.RejectionReason.Busy)
                        }
                        else -> {
                            rejectCall(callHandel, ICallManager.RejectionReason.Busy)
                        }
                    }
                }
                .getOrThrow()
        } catch (exception: Exception) {
            // The extras are cleared only when they belong to this handle, so a failure here does
            // not drop another call's extras.
            if (incomingCallExtrasHandle == apiEvent.param1) incomingCallExtras = null
            Logger.e(TAG, "Error while handling incoming call", exception)
        }
    }

    /**
     * Only connected calls get the new camera type, read from the SDK for each one. One snapshot
     * is emitted afterwards even if no call changed.
     */
    private fun handleSelfPreviewCameraChanged() {
        Logger.i(TAG, "handleSelfPreviewCameraChanged()")
        calls.entries.forEach { mutableCallState ->
            val callState = mutableCallState.value
            if (callState.callState == CallState.CallConnected) {
                val newState =
                    callState.deepCopy(videoPreviewCameraType = getCameraType())
                calls[newState.callHandle] = newState
            }
        }
        updateCallsSubject()
    }

    /**
     * SDK errors are logged and rethrown as SIPException carrying the SDK result name. The hold
     * state in the table is set later by the CallOnHoldStatus event, not here.
     */
    override fun callOnHold(callHandle: Int) {
        Logger.i(TAG, "callOnHold() callHandle: $callHandle")
        try {
            sdkManager.getSDK().holdCall(callHandle)
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while call on hold", apiException)
            throw ISDKManager.SIPException(apiException.sdkResult.name)
        }
    }

    /**
     * Uses the same error mapping as callOnHold. The table changes only when the SDK reports the
     * new hold status.
     */
    override fun retrieveCall(callHandle: Int) {
        Logger.i(TAG, "retrieveCall() callHandle: $callHandle")
        try {
            sdkManager.getSDK().retrieveCall(callHandle)
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while retrieve call", apiException)
            throw ISDKManager.SIPException(apiException.sdkResult.name)
        }
    }

    /**
     * Accepts the call in the SDK with the given capability mask. It then notifies
     * incomingCallHandler if the held extras say the call is incoming. The extras are cleared in
     * finally, whether the accept worked or threw.
     */
    override fun acceptCall(callHandle: Int, supportedCallCapabilities: Int) {
        Logger.i(
            TAG, "acceptCall " +
                    "callHandle: $callHandle, " +
                    "supportedCallCapabilities: " +
                    CallType.interpret(supportedCallCapabilities)
        )
        try {
            sdkManager.getSDK().acceptCall(callHandle, supportedCallCapabilities)
            incomingCallExtras?.also { extras ->
                val call = extras.getString("CallInfoExtras.CALL_DIRECTION")
                val direction = CallDirection.valueOf(call ?: "")

                val acceptedCall = direction == CallDirection.Incoming
                if (acceptedCall) {
                    incomingCallHandler.onAcceptIncomingCall(appContext, extras)
                }
            }
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while accept call", apiException)
            throw ISDKManager.SIPException(apiException.sdkResult.name)
        } finally {
            incomingCallExtras = null
        }
    }

    /**
     * Maps the reason to the status code passed to the SDK: 603 for UserRejectCall and 486 for
     * Busy. Other reasons make no SDK call.
     */
    override fun rejectCall(callHandle: Int, reason: ICallManager.RejectionReason) {
        Logger.i(TAG, "rejectCall() callHandle: $callHandle reason: $reason")
        try {
            when (reason) {
                ICallManager.RejectionReason.UserRejectCall -> {
                    sdkManager.getSDK()
                        .rejectCall(callHandle, 603)
                }
                ICallManager.RejectionReason.Busy -> {
                    sdkManager.getSDK()
                        .rejectCall(callHandle, 486)
                }
                else -> {
                }
            }
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while reject call", apiException)
            throw ISDKManager.SIPException(apiException.sdkResult.name)
        }
    }

    /**
     * Looks the handle up among the SDK's current call states; if it is not there, nothing
     * happens. A nonzero reason is stored before the SDK's endCall so the disconnect handler
     * reports it, and 0 means no custom reason. An APIException from endCall is ignored, and one
     * from reading call states is logged. Neither reaches the caller.
     */
    override fun endCall(callHandle: Int, reason: Int) {
        Logger.i(TAG, "endCall() callHandle: $callHandle reason: $reason")
        try {
            val endCallHandler = sdkManager.getSDK().callStates
                .find { it.callHandle == callHandle }
            endCallHandler?.also { sdkCallState ->
                try {
                    Logger.i(
                        TAG,
                        "endCall >>> callHandle: ${sdkCallState.callHandle} reason: $reason"
                    )
                    if (reason != 0) customEndCallReasons[sdkCallState.callHandle] =
                        reason
                    sdkManager.getSDK().endCall(sdkCallState.callHandle)
                } catch (disconnectException: APIException) {
                }
            }
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while end call", apiException)
        }
    }

    /**
     * Places an outgoing call, adds it to calls at once, before any SDK event, and returns the new
     * handle. With no caller ID and no reservation, the first registrar's address is used.
     * Otherwise makeCallWithParams receives both values. Any failure becomes a SIPException,
     * carrying the SDK result name when the cause is an APIException.
     */
    override fun makeCall(
        callID: String?,
        numberToDial: String,
        callerID: String,
        callType: Int,
        reservation: String
    ): Int {
        Logger.i(
            TAG, "makeCall[ numberToDial: $numberToDial, " +
                    "callerID: $callerID, callType: $callType, reservation: $reservation ]"
        )
        try {
            if (callerID.isEmpty() && reservation.isEmpty()) {
                val sdk = sdkManager.getSDK()
                // Reads the address of the first registrar slot, at offset 0 from SIP_REG_1. The
                // part before the first @ is taken as the local username; for example, 1001@host
                // gives 1001.
                val registrarAddress = sdk.getPropertyString(
                    APICategory.SIP_REG_1.category() + 0,
                    APIProperty.SIPREG_REGISTRAR_ADDRESS.property()
                )
                val username = registrarAddress.split("@")[0]
                val sipRegistrationStates =
                    sipRegistrationManager.getSIPRegistrationStates().blockingFirst()
                val sipRegistration = sipRegistrationStates.firstOrNull {
                    it.username == username
                }
                // -1 marks a call whose username matches no known registration. The call is still
                // placed.
                val sipSlotIndex = sipRegistration?.index ?: -1
                val newCallHandle = sdk.makeCall(numberToDial, registrarAddress, callType)
                val newCallState = sdk.getCallState(newCallHandle)

                val call = Call(
                    callId = callID ?: UUID.randomUUID().toString(),
                    callHandle = newCallState.callHandle,
                    sipSlotIndex = sipSlotIndex,
                    callState = CallStateMapper().map(newCallState.callStatus),
                    from = username,
                    to = numberToDial,
                    direction = CallDirection.Outgoing,
                    encrypted = isCallEncrypted(newCallHandle),
                    micOn = isInitialMicOn(),
                    videoPreviewCameraType = getCameraType(),
                    callCapabilities = newCallState.callType
                )
                calls[call.callHandle] = call
                updateCallsSubject()

                return newCallHandle
            } else {
                // The caller ID's user part selects the slot in the same way. An ID without @ is
                // used whole.
                val username = callerID.split("@")[0]
                val sipRegistrationStates =
                    sipRegistrationManager.getSIPRegistrationStates().blockingFirst()
                val sipRegistration =
                    sipRegistrationStates.find { it.username == username }
                val sipSlotIndex = sipRegistration?.index ?: -1

                val sdk = sdkManager.getSDK()
                val newCallHandle =
                    sdk.makeCallWithParams(numberToDial, callerID, callType, reservation)
                val newCallState = sdk.getCallState(newCallHandle)

                val call = Call(
                    callId = callID ?: UUID.randomUUID().toString(),
                    callHandle = newCallState.callHandle,
                    sipSlotIndex = sipSlotIndex,
                    callState = CallStateMapper().map(newCallState.callStatus),
                    from = username,
                    to = numberToDial,
                    direction = CallDirection.Outgoing,
                    encrypted = isCallEncrypted(newCallHandle),
                    micOn = isInitialMicOn(),
                    videoPreviewCameraType = getCameraType(),
                    callCapabilities = newCallState.callType
                )
                calls[call.callHandle] = call
                updateCallsSubject()

                return newCallHandle
            }
        } catch (exception: Exception) {
            Logger.e(TAG, "Error while makeCallWithParams", exception)
            if (exception is APIException) {
                throw ISDKManager.SIPException(exception.sdkResult.name)
            } else {
                throw ISDKManager.SIPException("Unknown exception: ${exception.message}")
            }
        }
    }

    /**
     * Call handles start at 1, so handle 1 maps to CALL_1 and handle 3 to CALL_1 + 2. There is no
     * range check here; getCallReference adds one.
     */
    private fun callHandleToApiCategory(callHandle: Int): Int {
        return APICategory.CALL_1.category() + callHandle - 1
    }

    /**
     * True when bit value 2 of the call's facilities is set. Example: facilities 6 gives 6 and 2 =
     * 2, so true; facilities 5 gives 0, so false. An SDK error counts as unsupported.
     */
    override fun isTransferSupported(callHandle: Int): Boolean {
        return try {
            val callFacilities = sdkManager.getSDK().getPropertyInt(
                callHandleToApiCategory(callHandle), APIProperty.CALL_FACILITIES.property()
            )

            callFacilities and 2 != 0
        } catch (rex: APIException) {
            rex.printStackTrace()
            false
        }
    }

    /**
     * Records a Redirectee transfer in state Requested and publishes it before asking the SDK,
     * then puts the call on hold. An untracked handle sends nothing to the SDK. An APIException
     * from the transfer publishes Failed, then clears the record, then rethrows as SIPException.
     */
    override fun transferCall(callHandle: Int, number: String) {
        Logger.i(TAG, "transferCall() callHandle: $callHandle, number: $number")

        try {
            calls[callHandle]?.also { call ->
                val callTransfer = CallTransfer(
                    number = number,
                    transferSide = CallTransferSide.Redirectee,
                    transferState = CallTransferState.Requested
                )

                val newStatus = call.deepCopy(callTransfer = callTransfer)
                calls[callHandle] = newStatus
                updateCallsSubject()

                sdkManager.getSDK().transferCall(callHandle, number)
                callOnHold(callHandle)
            }
        } catch (apiException: APIException) {
            Logger.e(TAG, "Error while transfer call", apiException)

            calls[callHandle]?.also { call ->
                val callTransfer = CallTransfer(
                    number = number,
                    transferSide = CallTransferSide.Redirectee,
                    transferState = CallTransferState.Failed
                )

                val newState = call.deepCopy(callTransfer = callTransfer)
                calls[callHandle] = newState
                updateCallsSubject()

                // Built from the call as it was before the request, so the cleared copy also drops
                // the Requested record.
                calls[callHandle] = call.deepCopy(callTransfer = null)
                updateCallsSubject()
            }

            throw ISDKManager.SIPException(apiException.sdkResult.name)
        }
    }

    override fun turnSpeakerOn() {
        Logger.i(TAG, "turnSpeakerOn()")
        turnSpeaker(true)
    }

    override fun turnSpeakerOff() {
        Logger.i(TAG, "turnSpeakerOff()")
        turnSpeaker(false)
    }

    /**
     * Has no effect if the audio service is unavailable. Turning the speaker off also solos the
     * voice-call stream and switches to in-call mode; turning it on releases the solo and returns
     * to normal mode. These are device-wide audio settings, not settings for one call.
     */
    private fun turnSpeaker(speaker: Boolean) {
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.let {
            audioManager.isSpeakerphoneOn = speaker
            audioManager.setStreamSolo(AudioManager.STREAM_VOICE_CALL, !speaker)
            audioManager.mode = if (speaker) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_CALL
        }
    }

    override fun turnMicOn(callHandle: Int) {
        Logger.i(TAG, "turnMicOn() callHandle: $callHandle")
        turnMic(callHandle, true)
    }

    override fun turnMicOff(callHandle: Int) {
        Logger.i(TAG, "turnMicOff() callHandle: $callHandle")
        turnMic(callHandle, false)
    }

    /**
     * Unmutes both the current and the initial mute property. isInitialMicOn reads the initial
     * value when a new call is created, so this also sets the mic flag of later calls. The micOn
     * flag of existing calls is not updated here.
     */
    override fun turnMicOn() {
        Logger.i(TAG, "turnMicOn()")
        sdkManager.getSDK().setPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_INITIAL_MUTE.property(),
            0
        )
        sdkManager.getSDK().setPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_MUTE.property(),
            0
        )
    }

    /**
     * Mutes both properties, mirroring turnMicOn(). The micOn flag in existing entries is left as
     * it was.
     */
    override fun turnMicOff() {
        Logger.i(TAG, "turnMicOff()")
        sdkManager.getSDK().setPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_INITIAL_MUTE.property(),
            1
        )
        sdkManager.getSDK().setPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_MUTE.property(),
            1
        )
    }

    /**
     * Mute is one global audio property, so every tracked call gets the new micOn value, not only
     * callHandle, with one snapshot emitted per call. If the SDK set fails, it throws before any
     * entry changes.
     */
    private fun turnMic(callHandle: Int, mic: Boolean) {
        Logger.i(TAG, "turnMic() callHandle: $callHandle mic: $mic")
        sdkManager.getSDK().setPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_MUTE.property(),
            if (mic) 0 else 1
        )

        calls.entries.forEach { oldCallState ->
            val callState = oldCallState.value
            Logger.i(TAG, "turnMic() callHandle: $callHandle mic: $mic")
            val newState = callState.deepCopy(micOn = mic)
            Logger.i(TAG, "turnMic() newState: $newState")
            calls[newState.callHandle] = newState
            updateCallsSubject()
        }
    }

    /**
     * A value of 0 means not muted. An SDK error propagates to the caller.
     */
    private fun isMicOn() =
        (sdkManager.getSDK().getPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_MUTE.property()
        ) == 0).also {
            Logger.i(TAG, "isMicOn() $it")
        }

    /**
     * Reads the mute value that new calls start with; 0 means the mic starts on.
     */
    private fun isInitialMicOn() =
        (sdkManager.getSDK().getPropertyInt(
            APICategory.AUDIO.category(),
            APIProperty.AUDIO_INITIAL_MUTE.property()
        ) == 0).also {
            Logger.i(TAG, "isInitialMicOn() $it")
        }

    /**
     * The lock on the class object serialises camera on and off requests. This method clears the
     * call's overlay drawing and then marks the camera on. Unknown handles are ignored.
     */
    override fun turnCameraOn(callHandle: Int) {
        synchronized(CallManagerImpl::class.java) {
            calls[callHandle]?.also { call ->
                Logger.i(TAG, "turnCameraOn() callHandle: $callHandle")
                sdkManager.getSDK().overlayDrawControl(callHandle, API.DRAWCONTROL.CLEAR, 0)
                val newState = call.deepCopy(cameraOn = true)
                calls[newState.callHandle] = newState
                updateCallsSubject()
            }
        }
    }

    /**
     * Draws the privacy image over the call's video on the io scheduler. cameraOn is set to false
     * only after the drawing succeeds; on failure the state is unchanged and the error is logged.
     * The lock covers only starting this work, not the drawing.
     */
    override fun turnCameraOff(callHandle: Int) {
        synchronized(CallManagerImpl::class.java) {
            calls[callHandle]?.also { call ->
                Logger.i(TAG, "turnCameraOff() callHandle: $callHandle")

                val disposable = sipPropertiesRepositoryImpl.getPrivacyImagePath()
                    .flatMapCompletable { imagePath ->
                        Completable.defer {
                            Completable.fromAction {
                                sdkManager.getSDK().overlayDrawImage(
                                    callHandle,
                                    Rect(0, 0, 100, 100),
                                    imagePath,
                                    513
                                )
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        {
                            // Copied from the call as read when turnCameraOff was invoked, so this
                            // copy replaces any change stored for the call in the meantime.
                            val newState = call.deepCopy(cameraOn = false)
                            calls[newState.callHandle] = newState
                            updateCallsSubject()
                        },
                        { throwable -> Logger.e(TAG, "turnCameraOff error", throwable) }
                    )
            }
        }
    }

    /**
     * Reads the active video input index, then that camera's feature flags at CAMERA_1 plus the
     * index. Any SDK error gives Unknown.
     */
    private fun getCameraType(): CameraType {
        try {
            val sdk = sdkManager.getSDK()
            val currentCamera = sdk.getPropertyInt(
                APICategory.VIDEO.category(),
                APIProperty.VIDEO_INPUT.property()
            )

            val currentFlags = sdk.getPropertyInt(
                APICategory.CAMERA_1.category() + currentCamera,
                APIProperty.CAMERA_FEATURES.property()
            )

            // 0x1000000 marks a front-facing camera
            val isCurrentCameraFront =
                currentFlags and 0x1000000 == 0x1000000

            Logger.i(
                TAG,
                "getCameraType() " +
                        "currentCamera $currentCamera " +
                        "currentFlags $currentFlags " +
                        "isCurrentCameraFront $isCurrentCameraFront"
            )

            return if (isCurrentCameraFront) CameraType.FaceCamera else CameraType.BackCamera
        } catch (e: APIException) {
            return CameraType.Unknown
        }
    }

    /**
     * Walks every video input and selects each one whose front-facing bit differs from the current
     * camera's. currentFlags is read once, so every comparison is against the original camera and
     * the last differing input wins. Example: three inputs, with 0 front and current and 1 and 2
     * back: input 1 is set, then input 2. If none differ, the input is unchanged.
     */
    override fun switchSelfPreviewCamera() {
        Logger.i(TAG, "switchSelfPreviewCamera()")

        try {
            val sdk = sdkManager.getSDK()
            val currentCamera = sdk.getPropertyInt(
                APICategory.VIDEO.category(),
                APIProperty.VIDEO_INPUT.property()
            )

            val currentFlags = sdk.getPropertyInt(
                APICategory.CAMERA_1.category() + currentCamera,
                APIProperty.CAMERA_FEATURES.property()
            )

            val cameras = sdk.getPropertyInt(
                APICategory.PHONE.category(),
                APIProperty.PHONE_VIDEOINPUTS.property()
            )

            for (i in 0 until cameras) {
                if (i != currentCamera) {
                    val otherCameraFlags = sdk.getPropertyInt(
                        APICategory.CAMERA_1.category() + i,
                        APIProperty.CAMERA_FEATURES.property()
                    )

                    if (currentFlags and 0x1000000 !=
                        otherCameraFlags and 0x1000000
                    ) {
                        sdk.setPropertyInt(
                            APICategory.VIDEO.category(),
                            APIProperty.VIDEO_INPUT.property(),
                            i
                        )
                    }
                }
            }
        } catch (e: APIException) {
            Logger.e(TAG, "Failed to switch camera: $e")
            throw ISDKManager.SIPException(e.sdkResult.name)
        }
    }

    /**
     * No call handle is passed to the SDK. Errors become SIPException.
     */
    override fun sendDTMFTone(tone: String) {
        Logger.i(TAG, "sendDTMFTone() tone: $tone")
        try {
            sdkManager.getSDK().sendDTMF(tone)
        } catch (e: APIException) {
            Logger.e(TAG, "Failed to send DTMF tone: $tone", e)
            throw ISDKManager.SIPException(e.sdkResult.name)
        }
    }

    /**
     * True only if some tracked call is in CallConnected; proceeding or alerting calls do not
     * count.
     */
    override fun isOnCall(): Boolean {
        return calls.values.any {
            it.callState == CallState.CallConnected
        }.also {
            Logger.d(TAG, "isOnCall() $it")
        }
    }

    /**
     * Looks for a call in CallAlerting rather than checking incomingCallExtras.
     */
    override fun isIncomingCallPresent(): Boolean {
        return calls.values.any {
            it.callState == CallState.CallAlerting
        }
    }

    /**
     * Returns null once the incoming call has been accepted, has failed setup, or has
     * disconnected.
     */
    override fun getIncomingCallExtras(): Bundle? {
        return incomingCallExtras
    }

    /**
     * Maps the SDK's statistics on each request, with nothing cached. Errors become SIPException.
     */
    override fun getCallStatistics(callHandle: Int): CallStatistics {
        try {
            val sdkCallStatistics = sdkManager.getSDK().getCallStatistics(callHandle)
            return CallStatisticsMapper(
                StreamStatisticsMapper()
            ).map(sdkCallStatistics)
        } catch (e: APIException) {
            Logger.e(TAG, "Failed get call statistics for callHandle: $callHandle", e)
            throw ISDKManager.SIPException(e.sdkResult.name)
        }
    }

    /**
     * The result depends only on the secure bit of the call type. Any exception, including one for
     * an unknown handle, gives false.
     */
    override fun isCallEncrypted(callHandle: Int): Boolean {

        try {
            val isMediaEncrypted =
                sdkManager.getSDK().getPropertyInt(
                    callHandleToApiCategory(callHandle),
                    APIProperty.CALL_MEDIA_IS_ENCRYPTED.property()
                )
            Logger.d(
                TAG,
                "isCallEncrypted isMediaEncrypted: $isMediaEncrypted"
            )

            // 0x1000 marks a secure call type
            val isSecureCall =
                (sdkManager.getSDK()
                    .getCallState(callHandle).callType and 0x1000) == 0x1000

            Logger.d(
                TAG, "isCallEncrypted callHandle: " +
                        "$callHandle " +
                        " isSecureCall: $isSecureCall"
            )

            return isSecureCall
        } catch (exception: Exception) {
            Logger.e(TAG, "isCallEncrypted error: ${exception.message}")

            return false
        }
    }

    /**
     * Subscribers get the latest snapshot first, then each later one.
     */
    override fun getCalls(): Observable<List<Call>> =
        callsSubject

    /**
     * Emits the matching Call from every snapshot that contains it, including snapshots where only
     * other calls changed. Snapshots without it are skipped, so after the call is removed the
     * stream goes quiet without completing.
     */
    override fun getCall(callHandler: Int): Observable<Call> =
        callsSubject
            .map { calls ->
                calls.filter { it.callHandle == callHandler }
            }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .doOnEach { t -> Logger.d(TAG, "getCall ${t.error}   ${t.value}") }

    /**
     * Finds the registrar the call came through by comparing the call's reference,
     * case-insensitively, with username@host for each SIP registrar slot. Returns the slot's
     * offset from SIP_REG_1; for example, a match at SIP_REG_1 + 2 returns 2. Slots that fail to
     * read are skipped, and no match throws IllegalStateException.
     */
    private fun callRegistrarIndexForCall(api: API, callHandle: Int): Int {
        val callReference = getCallReference(api, callHandle)

        for (index in APICategory.SIP_REG_1.category()..APICategory.SIP_REG_LAST.category()) {
            try {
                val username = api.getPropertyString(
                    index,
                    APIProperty.SIPREG_REGISTRAR_USERNAME.property()
                )
                var registrarAddress = api.getPropertyString(
                    index,
                    APIProperty.SIPREG_REGISTRAR_ADDRESS.property()
                )

                // The host comes from parsing the address as a SIP URI. If that fails, everything
                // from the first colon on is cut off, so host:port becomes host.
                registrarAddress = try {
                    val sipURI = SIPURI(registrarAddress)
                    sipURI.host
                } catch (e: MalformedURLException) {
                    val colon = registrarAddress.indexOf(':')
                    (if (colon != -1) registrarAddress.substring(0, colon) else registrarAddress)
                }

                if (callReference.equals("$username@$registrarAddress", ignoreCase = true)) {
                    return index - APICategory.SIP_REG_1.category()
                }
            } catch (e: APIException) {
                e.printStackTrace()
            }
        }
        throw IllegalStateException("Can't find call registrar index for callHandle: $callHandle")
    }

    /**
     * Rejects handles whose category falls outside CALL_1 to CALL_LAST; handle 0, for example,
     * maps below CALL_1. A missing reference property is reported as a SIPException saying the
     * call was not routed through a registrar.
     */
    private fun getCallReference(api: API, callHandle: Int): String {
        val apiCallCategory = callHandleToApiCategory(callHandle)

        if (apiCallCategory < APICategory.CALL_1.category()
            || apiCallCategory > APICategory.CALL_LAST.category()
        ) {
            throw IllegalArgumentException("callHandle: $callHandle is out of available call handel range.")
        }

        try {
            return api.getPropertyString(apiCallCategory, APIProperty.CALL_REFERENCE.property())
        } catch (e: APIException) {
            throw ISDKManager.SIPException("Call on callHandle: $callHandle was not routed via a Registrar")
        }
    }

    companion object {
        const val TAG = "CallManagerImpl"
    }
}
