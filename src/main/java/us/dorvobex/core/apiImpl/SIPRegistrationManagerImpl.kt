/*
 * Manages eight SIP registration slots in the SDK, indexed 0 to 7; new user registrations never
 * take slot 0, which the device registration uses. A registration writes slot properties through
 * the API from ISDKManager, then blocks on registrationLock until a broadcast listener reports a
 * final event for that slot or the timeout passes, and then reads the slot state back from the
 * SDK. At construction, a long-lived receiver republishes every registration event and a fresh
 * snapshot of all slot states to Rx subjects. Once the SDK reports Initialized while online, every
 * eligible user is registered one after another. Registration calls are serialized on the class
 * monitor, so a caller waiting on one slot holds up every other registration until it finishes.
 */
package us.dorvobex.core.apiImpl

import android.content.Context

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import us.dorvobex.core.api.ISDKManager
import us.dorvobex.core.api.ISIPRegistrationManager
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.mapper.SDKRegistrationEventMapper
import us.dorvobex.core.mapper.SIPRegistrationStateMapper
import us.dorvobex.core.models.GeneralConfig
import us.dorvobex.core.models.sip.RegistrationEvent
import us.dorvobex.core.models.sip.SDKRegistrationEvent
import us.dorvobex.core.models.sip.SDKState
import us.dorvobex.core.models.sip.SDKStateEvent
import us.dorvobex.core.models.sip.SIPRegistrationState
import us.dorvobex.core.util.DeviceUtil
import us.dorvobex.core.util.Logger
import us.dorvobex.core.util.NetworkConnectionState
import us.dorvobex.sdk.api.API
import us.dorvobex.sdk.api.APICategory
import us.dorvobex.sdk.api.APIException
import us.dorvobex.sdk.api.APIProperty
import us.dorvobex.sdk.api.APIValue
import us.dorvobex.sdk.receiver.RegistrationBroadcastReceiver
import us.dorvobex.sdk.receiver.event.SDKRegistrationListener

class SIPRegistrationManagerImpl(
    private val appContext: Context,
    private val generalConfig: GeneralConfig,
    private val sdkManager: ISDKManager,
    private val userRepository: IUserRepository
) : ISIPRegistrationManager {

    /**
     * Monitor for every wait in this class and for every listener that ends a wait. The waits run
     * inside blocks synchronized on the class object, which is shared by all instances, so at most
     * one thread waits here at a time. A notifyAll from a matching listener therefore wakes that
     * one caller.
     */
    private val registrationLock = Object()

    companion object {
        const val TAG = "SIPRegManagerImpl"
        // Bound in milliseconds for each Object.wait on registrationLock, so 60 seconds. When it
        // passes, the caller carries on and decides from the slot state it reads, not from the
        // event that never came.
        const val SIP_CONNECTION_WAIT_TIMEOUT = 60_000L
    }

    /**
     * Long-lived receiver registered in init; it feeds both subjects for every slot.
     */
    private val registrationReceiver = RegistrationBroadcastReceiver()

    /**
     * Has no replay, so subscribers only get events that arrive after they subscribe.
     */
    private val registrationEventSubject = PublishSubject.create<SDKRegistrationEvent>()

    /**
     * Seeded with default states for slots 0 to 7, so a subscriber gets an eight-element array
     * before any event arrives. Array position equals slot index, as in getRegistrationStates.
     */
    private val registrationStateSubject = BehaviorSubject
        .createDefault(
            arrayOf(
                SIPRegistrationState.defaultState(0),
                SIPRegistrationState.defaultState(1),
                SIPRegistrationState.defaultState(2),
                SIPRegistrationState.defaultState(3),
                SIPRegistrationState.defaultState(4),
                SIPRegistrationState.defaultState(5),
                SIPRegistrationState.defaultState(6),
                SIPRegistrationState.defaultState(7)
            )
        )

    init {
        registrationReceiver.Register(appContext, SDKRegistrationListener {
            Logger.i(TAG, "Received registration event: $it")
            val registrationEvent = SDKRegistrationEventMapper().map(it)
            // This state is read only to be logged; the published snapshot is read again below.
            val registrationState = sdkManager.getSDK().getRegistrationState(it.index)
            Logger.i(TAG, "User RegistrationStatus: $registrationState")
            registrationEventSubject.onNext(registrationEvent)
            // Publishes a fresh read of all eight slots rather than patching the one slot named by
            // the event, so the array reflects the SDK as it is now.
            registrationStateSubject.onNext(getRegistrationStates())
        })

        // Errors from the SDK state stream are replaced by an Uninitialised event, which the next
        // filter drops, so a failing stream registers nobody. Each later Initialized event starts
        // another pass over the users.
        sdkManager.getSDKState()
            .onErrorReturnItem(SDKStateEvent(SDKState.Uninitialised, SDKState.Uninitialised))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter { it.newState == SDKState.Initialized}
            .doOnNext {
                Logger.i(TAG, "SDK state: $it")
            }
            .filter { NetworkConnectionState.isOnline(appContext) }
            .flatMapSingle {
                // Takes only the first user list. An error yields an empty list, so the pass ends
                // with an empty result list.
                userRepository.getUsersList().firstOrError()
                    .onErrorReturnItem(listOf())
            }
            .map {
                // Keeps users with at least one ten-digit number, a non-null guid and no deleted
                // flag; only these are registered.
                it.filter { user ->
                    user.tenDigitNumbers.isNotEmpty()
                }.filter { user ->
                    user.guid != null && !user.isDeleted
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMapSingle { users ->
                Observable.fromIterable(users.toMutableList()).concatMapSingle {
                    Single.defer {
                        Single.create<Int> { emitter ->
                            try {
                                // Uses only the first ten-digit number. The display name trims the
                                // joined names, so "Ann" and "" give "Ann". A null field hit by !!
                                // throws inside the try and becomes this Single's error.
                                val result = performRegistration(
                                    tenDigitNumber = it.tenDigitNumbers[0].number!!,
                                    displayName = (it.firstName + " " + it.lastName).trim(),
                                    sipDomain = it.sipDomain!!,
                                    sipUsername = it.sipUsername!!,
                                    sipPassword = it.sipPassword!!,
                                    isEncrypted = it.userSettings!!.isEncryptedProxy,
                                    encryptedProxy = if (it.userSettings!!.isEncryptedProxy) it.userSettings!!.encryptedProxy!! else ""
                                )
                                emitter.onSuccess(result)
                            } catch (ex : Throwable) {
                                // Skips reporting once the subscriber is gone, since an emitter
                                // that has been disposed does not deliver the error.
                                if (!emitter.isDisposed)
                                    emitter.onError(ex)
                            }
                        }
                    }
                }
                .doOnError {
                    Logger.e(TAG, "Error perform Look-ForegroundCall slot ${it.message}", it)
                }
                .onErrorReturnItem(-1)
                .toList()
            }
            .subscribeOn(Schedulers.single())
            .observeOn(Schedulers.single())
            .subscribe({
                Logger.i(TAG, "Result SIP regs: $it")
            }, {
                Logger.e(TAG, "Error perform Look-ForegroundCall: ${it.message}", it)
            })
    }

    /**
     * @return index of the registration
     */
    @Throws(InterruptedException::class)
    override fun performRegistration(
        tenDigitNumber: String,
        displayName: String,
        sipDomain: String,
        sipUsername: String,
        sipPassword: String,
        isEncrypted: Boolean, encryptedProxy: String) : Int {

        // Returns the slot index now registered for tenDigitNumber; the number serves as the
        // registrar username. A slot already reported OK is first re-registered and checked.
        // Otherwise the existing or first free slot is configured from scratch and the call waits
        // for the outcome. It throws SIPException if no slot is free or the final state is not
        // RegistrationOk.
        Logger.i(TAG, "${Thread.currentThread().name} performRegistration() before synchronized block")
        // Locks on the class object, not this instance, so it is serialized with
        // performDeviceSipRegistration and with every other instance as well.
        synchronized(SIPRegistrationManagerImpl::class.java) {
            val platformName = generalConfig.platformName

            Logger.i(TAG, "${Thread.currentThread().name} performRegistration() Check slot in synchronized block")
            val regState = getRegistrationStateByUserName(tenDigitNumber)
            // Only a slot already reported as RegistrationOk goes through the re-check; any other
            // state goes straight to full configuration.
            if (regState != null && regState.event == RegistrationEvent.RegistrationOk) {
                Logger.i(TAG, "Xyclps SDK says that SIP reg already exists for $tenDigitNumber on sipSlotIndex: ${regState.index}" +
                        " registration state: ${regState.event} but we don't believe!!!")
                try {
                    val sdk = sdkManager.getSDK()
                    // A separate receiver is used so its listener can be removed without touching
                    // the long-lived one from init.
                    val registrationReceiverForChangeExpiry = RegistrationBroadcastReceiver()
                    registrationReceiverForChangeExpiry.Register(appContext, SDKRegistrationListener {
                        val registrationEvent = SDKRegistrationEventMapper().map(it)
                        Logger.i(TAG, "${Thread.currentThread().name} performRegistration() after changing expiry SIP registration event: $registrationEvent")
                        // Wakes the waiter only for a final outcome, OK or failed, on this slot.
                        // Events for other slots or intermediate events are ignored.
                        if(registrationEvent.index == regState.index &&
                            (registrationEvent.event == RegistrationEvent.RegistrationOk
                                    || registrationEvent.event == RegistrationEvent.RegistrationFailed)) {
                            synchronized(registrationLock) {
                                registrationReceiverForChangeExpiry.Unregister()
                                registrationLock.notifyAll()
                            }
                        }
                    })
                    Logger.i(TAG, "${Thread.currentThread().name} performRegistration() change expiry for SIP registration")
                    val sipSlot = getAPICategory(regState.index).category()
                    val regExpiry = sdk.getPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property())
                    // Raising the expiry by one and restoring it forces the SDK to send a new
                    // registration. For example, 300 becomes 301 and then 300 again, so the stored
                    // value does not change.
                    sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property(), regExpiry + 1)
                    sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property(), regExpiry)
                    Logger.i(TAG, "${Thread.currentThread().name} performRegistration() wait after change expiry for SIP registration...")
                    synchronized(registrationLock) {
                        registrationLock.wait(SIP_CONNECTION_WAIT_TIMEOUT)
                    }
                    // Removes the receiver as well when the wait ended by timeout, because then
                    // the listener never unregistered itself.
                    registrationReceiverForChangeExpiry.Unregister()
                    val registrationState = sdkManager.getSDK().getRegistrationState(regState.index)
                    Logger.i(TAG, "${Thread.currentThread().name} performRegistration() check SIP registration after changing expiry. registrationState: $registrationState")
                    // Returns early only on a confirmed OK. Otherwise control falls through and
                    // the same slot is configured again from scratch.
                    if(registrationState.state == us.dorvobex.sdk.receiver.event.SDKRegistrationEvent.Event.RegistrationOk) {
                        return regState.index
                    }
                } catch (ex : Exception) {
                    // Any failure in the re-check is swallowed, and control falls through to the
                    // full registration on the same slot.
                    Logger.w(TAG, "Error while change expiry for SIP registration we ignore it")
                }
            }
            // Reuses the slot that already holds this number, whatever its state; only an unknown
            // number takes a new slot. For example, a number already on slot 3 keeps slot 3, while
            // a new one gets the lowest free slot from 1 to 7.
            val sipSlotIndex = regState?.index ?: getFirstFreeSIPSlotIndex()
            // getFirstFreeSIPSlotIndex returns -1 when slots 1 to 7 are all taken.
            if (sipSlotIndex == -1) {
                throw ISDKManager.SIPException("Can't find free slot for SIP registration.")
            }
            val sipSlot = getAPICategory(sipSlotIndex).category()

            Logger.i(TAG, "sipSlot: $sipSlot")
            Logger.i(TAG, "tenDigitNumber: $tenDigitNumber")
            Logger.i(TAG, "sipUsername: $sipUsername")
            // The password is never logged; only a mask is printed.
            Logger.i(TAG, "sipPassword: ***")
            Logger.i(TAG, "sipDomain: $sipDomain")
            Logger.i(TAG, "displayName: $displayName")
            Logger.i(TAG, "platformName: $platformName")

            // Only APIException is caught and wrapped below; other exceptions and
            // InterruptedException from the wait propagate unchanged.
            try {
                val sdk = sdkManager.getSDK()

                // Toggle the expiry value before and after setting the credentials
                sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property(), 299)
                sdk.setPropertyInt(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_EXPIRY.property(),
                    300
                )
                // Credentials are written between the two expiry toggles. Both toggles leave the
                // expiry at 300 seconds.
                sdk.setPropertyString(sipSlot, APIProperty.SIPREG_REGISTRAR_USERNAME.property(), tenDigitNumber)
                sdk.setPropertyString(sipSlot, APIProperty.SIPREG_REGISTRAR_ADDRESS.property(), sipDomain)
                sdk.setPropertyString(sipSlot, APIProperty.SIPREG_DISPLAYNAME.property(), displayName)
                sdk.setPropertyString(sipSlot, APIProperty.SIPREG_REGISTRAR_ACCOUNT.property(), sipUsername)
                sdk.setPropertyString(sipSlot, APIProperty.SIPREG_REGISTRAR_PASS.property(), sipPassword)
                sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property(), 299)
                sdk.setPropertyInt(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_EXPIRY.property(),
                    300
                )
                // TCP is set first, and setupEncryption runs last, so with encryption on its TLS
                // transport replaces TCP.
                sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_SIGNAL_TRANSPORT.property(), APIValue.SIP_SIGNAL_TRANSPORT.TCP.value())
                setupEncryption(sdk, sipSlot, isEncrypted, encryptedProxy)

                // Wait for the registration result event
                val registrationReceiver = RegistrationBroadcastReceiver()
                // Like the expiry re-check, this listener only wakes the waiter for final events on
                // sipSlotIndex. The state of sipSlotIndex is then read directly.
                registrationReceiver.Register(appContext, SDKRegistrationListener { sdkRegistrationEvent ->
                    val registrationEvent = SDKRegistrationEventMapper().map(sdkRegistrationEvent)
                    Logger.i(TAG, "${Thread.currentThread().name} performRegistration() SIP registration event: $registrationEvent")
                    if(registrationEvent.index == sipSlotIndex &&
                        (registrationEvent.event == RegistrationEvent.RegistrationOk || registrationEvent.event == RegistrationEvent.RegistrationFailed)) {
                        synchronized(registrationLock) {
                            registrationReceiver.Unregister()
                            registrationLock.notifyAll()
                        }
                    }
                })
                Logger.i(TAG, "${Thread.currentThread().name} performRegistration() wait SIP registration...")

                // Blocks for at most SIP_CONNECTION_WAIT_TIMEOUT. The class monitor stays held
                // during the wait, so other registrations queue behind this one.
                synchronized(registrationLock) {
                    registrationLock.wait(SIP_CONNECTION_WAIT_TIMEOUT)
                }
                // Also covers the timeout case, in which the listener never removed itself.
                registrationReceiver.Unregister()
                Logger.i(TAG, "${Thread.currentThread().name} performRegistration() after wait SIP registration...")
                // The outcome comes from the SDK state read here, not from the event, so a timeout
                // still yields a result.
                val registrationState = sdkManager.getSDK().getRegistrationState(sipSlotIndex)
                Logger.i(TAG, "${Thread.currentThread().name} performRegistration() registrationState: $registrationState")

                if(registrationState.state != us.dorvobex.sdk.receiver.event.SDKRegistrationEvent.Event.RegistrationOk){
                    // The SIP result name from the SDK becomes the exception message when present.
                    throw ISDKManager.SIPException(registrationState.genericResult?.sipResult?.name ?: "unknown error")
                }
                return sipSlotIndex
            } catch (ex: APIException) {
                // Logs every setting except the masked password before rethrowing the API error as
                // SIPException.
                Logger.e(
                    TAG,
                    "sipSlot: ${sipSlot}, " +
                            "tenDigitNumber: $tenDigitNumber, " +
                            "sipUsername: $sipUsername, " +
                            "sipPassword: ***, " +
                            "sipDomain: $sipDomain, " +
                            "displayName: $displayName, " +
                            "platformName: $platformName",
                    ex
                )
                throw ISDKManager.SIPException(ex.message ?: "")
            }
        }
    }

    /**
     * Writes the same five properties in both branches, so a reused slot keeps none of the
     * previous transport, encryption or proxy values.
     */
    private fun setupEncryption(
        api: API,
        sipSlot: Int,
        isEncrypted: Boolean,
        encryptedProxy: String = ""
    ) {
        if (isEncrypted) {
            Logger.i(TAG, "setupEncryption ON")
            // Encrypted mode means SIP over TLS with signalling encryption required, DTLS media
            // encryption required, and the given proxy address.
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_SIGNAL_TRANSPORT.property(),
                APIValue.SIP_SIGNAL_TRANSPORT.SIPOverTLS.value()
            )
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_SIGNAL_ENCRYPTION_DIRECTIVE.property(),
                APIValue.SIP_ENCRYPTION_DIRECTIVE.Required.value()
            )
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_MEDIA_ENCRYPTION_TYPE.property(),
                APIValue.SIP_MEDIA_ENCRYPTION_TYPE.DTLS.value()
            )
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_MEDIA_ENCRYPTION_DIRECTIVE.property(),
                APIValue.SIP_ENCRYPTION_DIRECTIVE.Required.value()
            )
            api.setPropertyString(
                sipSlot,
                APIProperty.SIPREG_PROXY_ADDRESS.property(),
                encryptedProxy
            )
        } else {
            Logger.i(TAG, "setupEncryption OFF")
            // Plain mode means TCP, both encryption directives disabled, no media encryption type,
            // and an empty proxy address.
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_SIGNAL_TRANSPORT.property(),
                APIValue.SIP_SIGNAL_TRANSPORT.TCP.value()
            )
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_SIGNAL_ENCRYPTION_DIRECTIVE.property(),
                APIValue.SIP_ENCRYPTION_DIRECTIVE.Disabled.value()
            )
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_MEDIA_ENCRYPTION_TYPE.property(),
                APIValue.SIP_MEDIA_ENCRYPTION_TYPE.None.value()
            )
            api.setPropertyInt(
                sipSlot,
                APIProperty.SIPREG_MEDIA_ENCRYPTION_DIRECTIVE.property(),
                APIValue.SIP_ENCRYPTION_DIRECTIVE.Disabled.value()
            )
            api.setPropertyString(
                sipSlot,
                APIProperty.SIPREG_PROXY_ADDRESS.property(),
                ""
            )
        }
    }

    /**
     * Clears the credential properties on every slot that is not already RegistrationRemoved,
     * including slot 0. The first exception stops the loop and is only logged, so later slots stay
     * as they were.
     */
    override fun performUnregistering() {
        try {
            val regStates = getRegistrationStates()
            for (state in regStates) {
                // getFirstFreeSIPSlotIndex treats a slot as free only when it is
                // RegistrationRemoved with an empty username and registrar. Clearing these fields
                // is what prepares a slot for reuse.
                if (state.event != RegistrationEvent.RegistrationRemoved) {
                    val sipSlot = getAPICategory(state.index).category()
                    sdkManager.getSDK()
                        .setPropertyString(
                            sipSlot,
                            APIProperty.SIPREG_REGISTRAR_USERNAME.property(),
                            ""
                        )
                    sdkManager.getSDK().setPropertyString(
                        sipSlot,
                        APIProperty.SIPREG_DISPLAYNAME.property(),
                        ""
                    )
                    sdkManager.getSDK().setPropertyString(
                        sipSlot,
                        APIProperty.SIPREG_REGISTRAR_PASS.property(),
                        ""
                    )
                    sdkManager.getSDK().setPropertyString(
                        sipSlot,
                        APIProperty.SIPREG_REGISTRAR_ADDRESS.property(),
                        ""
                    )
                    sdkManager.getSDK().setPropertyString(
                        sipSlot,
                        APIProperty.SIPREG_REGISTRAR_ACCOUNT.property(),
                        ""
                    )
                }
            }
        } catch (ex: Exception) {
            Logger.e(
                TAG, "Error while perform unregistering on all slots", ex
            )
        }
    }

    /**
     * Looks the slot up by registrar username and clears the same fields as the method for all
     * slots. Only APIException is caught; other exceptions reach the caller.
     */
    override fun performUnregistering(number: String) {
        try {
            // An empty number matches the first slot whose username is empty.
            val regState = getRegistrationStateByUserName(number)
            if (regState != null) {
                val sipSlot = getAPICategory(regState.index).category()
                Logger.i(TAG, "performUnregistering: sipSlot: $sipSlot username: ${regState.username}")
                sdkManager.getSDK()
                    .setPropertyString(
                        sipSlot,
                        APIProperty.SIPREG_REGISTRAR_USERNAME.property(),
                        ""
                    )
                sdkManager.getSDK().setPropertyString(
                    sipSlot,
                    APIProperty.SIPREG_DISPLAYNAME.property(),
                    ""
                )
                sdkManager.getSDK().setPropertyString(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_PASS.property(),
                    ""
                )
                sdkManager.getSDK().setPropertyString(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_ADDRESS.property(),
                    ""
                )
                sdkManager.getSDK().setPropertyString(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_ACCOUNT.property(),
                    ""
                )
            } else {
                // An unknown number is logged, not thrown, so callers see no failure.
                Logger.e(TAG, "Can't unregister: state was not found for: $number")
            }
        } catch (ex: APIException) {
            Logger.e(
                TAG, "Error while perform Unregistering: $number", ex
            )
        }
    }

    /**
     * defer with fromCallable runs the blocking registration only on subscription and on the
     * subscriber's thread. Its exceptions, including SIPException, arrive as onError.
     */
    override fun performDeviceSipRegistrationAsync(deviceId: String, sipDomain: String): Single<Int> {
        return Single.defer {
            Single.fromCallable {
                performDeviceSipRegistration(
                    deviceId = deviceId,
                    sipDomain = sipDomain
                )
            }
        }
    }

    /**
     * Registers the device on slot 0 with deviceId as the username and its hash as the password.
     * The call blocks until a final event or the timeout. It returns the slot index and throws
     * SIPException when the state read afterwards is not RegistrationOk.
     */
    @Throws(InterruptedException::class, APIException::class)
    override fun performDeviceSipRegistration(
        deviceId: String,
        sipDomain: String
    ) : Int {
        Logger.i(TAG, "${Thread.currentThread().name} performDeviceSipRegistration()")
        val deviceIdHash = DeviceUtil.getDeviceIdHash(deviceId)
        Logger.i(TAG, "deviceId: $deviceId")
        // The hash serves as the password, so only a mask is logged.
        Logger.i(TAG, "deviceIdHash: ***")

        val sipSlotIndexForDeviceSip = 0
        val sipSlotForDeviceSip = getAPICategory(sipSlotIndexForDeviceSip).category()
        // This fast check runs outside the lock, so an existing OK registration returns without
        // waiting behind a user registration in progress.
        val deviceRegState = getRegistrationStateByUserName(deviceId)

        if(deviceRegState != null && deviceRegState.event == RegistrationEvent.RegistrationOk) {
            Logger.i(TAG, "${Thread.currentThread().name} SIP reg already exists on sipSlotIndex: ${deviceRegState.index} registration state: ${deviceRegState.event}")
            return deviceRegState.index
        }
        // The check is repeated under the class lock, because another thread may have registered
        // the device between the first check and acquiring the lock.
        return synchronized(SIPRegistrationManagerImpl::class.java) {
            Logger.i(TAG, "${Thread.currentThread().name} performDeviceSipRegistration() Check slot in synchronized block")
            val deviceRegState = getRegistrationStateByUserName(deviceId)

            if (deviceRegState != null && deviceRegState.event == RegistrationEvent.RegistrationOk) {
                Logger.i(TAG, "SIP reg already exists on sipSlotIndex: $sipSlotIndexForDeviceSip " +
                        "registration state: ${deviceRegState.event}")
                // Returns the slot where the username was found, which is not necessarily slot 0.
                deviceRegState.index
            } else {
                val sdk = sdkManager.getSDK()
                // Same toggle as for users, but the expiry ends at 3600 seconds, with 3599 written
                // first.
                sdk.setPropertyInt(
                    sipSlotForDeviceSip,
                    APIProperty.SIPREG_REGISTRAR_EXPIRY.property(),
                    3599
                );
                sdk.setPropertyInt(
                    sipSlotForDeviceSip,
                    APIProperty.SIPREG_REGISTRAR_EXPIRY.property(),
                    3600
                );
                sdk.setPropertyString(
                    sipSlotForDeviceSip,
                    APIProperty.SIPREG_REGISTRAR_USERNAME.property(),
                    deviceId
                );
                sdk.setPropertyString(
                    sipSlotForDeviceSip,
                    APIProperty.SIPREG_REGISTRAR_ADDRESS.property(),
                    sipDomain,
                )
                sdk.setPropertyString(
                    sipSlotForDeviceSip,
                    APIProperty.SIPREG_REGISTRAR_PASS.property(),
                    deviceIdHash);
                // Only TCP is configured. No encryption settings, display name or account are
                // written for the device slot.
                sdk.setPropertyInt(
                    sipSlotForDeviceSip,
                    APIProperty.SIPREG_SIGNAL_TRANSPORT.property(),
                    APIValue.SIP_SIGNAL_TRANSPORT.TCP.value()
                );
                // Wakes the waiter only for a final OK or failed event on slot 0.
                val registrationReceiver = RegistrationBroadcastReceiver()
                registrationReceiver.Register(appContext, SDKRegistrationListener { event_ ->
                    val event = SDKRegistrationEventMapper().map(event_)
                    if(sipSlotIndexForDeviceSip == event.index &&
                        (event.event == RegistrationEvent.RegistrationOk
                                || event.event == RegistrationEvent.RegistrationFailed)) {
                        synchronized(registrationLock) {
                            registrationReceiver.Unregister()
                            registrationLock.notifyAll()
                        }
                    }
                })
                Logger.i(TAG, "${Thread.currentThread().name} performDeviceSipRegistration() wait SIP registration...")

                // Held under the class monitor like the user wait, for at most
                // SIP_CONNECTION_WAIT_TIMEOUT.
                synchronized(registrationLock) {
                    registrationLock.wait(SIP_CONNECTION_WAIT_TIMEOUT)
                }
                Logger.i(TAG, "${Thread.currentThread().name} performDeviceSipRegistration() after wait SIP registration...")
                // The result comes from the slot state read after the wait, whether an event
                // arrived or not.
                val updatedDeviceRegState = sdkManager.getSDK().getRegistrationState(sipSlotIndexForDeviceSip)

                if(updatedDeviceRegState.state != us.dorvobex.sdk.receiver.event.SDKRegistrationEvent.Event.RegistrationOk){
                    // As in performRegistration, a fallback message is used when
                    // genericResult or sipResult is absent.
                    throw ISDKManager.SIPException(updatedDeviceRegState.genericResult?.sipResult?.name ?: "unknown error")
                }
                sipSlotIndexForDeviceSip
            }
        }
    }

    /**
     * Writes the expiry in seconds to the slot. An APIException is only logged, so the caller
     * cannot tell whether the write took effect.
     */
    override fun setSipRegistrationTimeout(index: Int, timeoutSeconds: Int) {
        Logger.i(TAG, "setSipRegistrationTimeout: index: $index, timeoutSeconds: $timeoutSeconds")
        try {
            val sipSlot = getAPICategory(index).category()
            sdkManager.getSDK()
                .setPropertyInt(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_EXPIRY.property(),
                    timeoutSeconds
                )
        } catch (ex: APIException) {
            Logger.e(TAG, "setSipRegistrationTimeout error", ex)
        }
    }

    /**
     * Forces a new registration with the same +1 and restore expiry trick used in
     * performRegistration. It does not wait for the outcome and throws SIPException when the API
     * fails.
     */
    override fun refreshSipRegistration(index: Int) {
        Logger.i(TAG, "refreshSipRegistration: index: $index")
        try {
            val sdk = sdkManager.getSDK()
            val sipSlot = getAPICategory(index).category()
            Logger.i(TAG, "refreshSipRegistration slot: $sipSlot")
            val regExpiry = sdk.getPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property())
            sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property(), regExpiry + 1)
            sdk.setPropertyInt(sipSlot, APIProperty.SIPREG_REGISTRAR_EXPIRY.property(), regExpiry)
        } catch (ex: APIException) {
            Logger.e(TAG, "refreshSipRegistration: index: $index error", ex)
            throw ISDKManager.SIPException("Error while refreshing SIP registration")
        }
    }

    /**
     * Replaces only the stored password on the slot and does not wait for a new registration. Any
     * exception is logged and swallowed.
     */
    override fun refreshSipPassword(index: Int, sipPassword: String) {
        try {
            Logger.i(TAG, "refreshSipPassword index: $index, sipPassword: ***")
            val sipSlot = getAPICategory(index).category()
            sdkManager.getSDK()
                .setPropertyString(
                    sipSlot,
                    APIProperty.SIPREG_REGISTRAR_PASS.property(),
                    sipPassword
                )
        } catch (ex: Exception) {
            Logger.e(
                TAG, "Error while performDeviceUnregistering", ex
            )
        }
    }

    /**
     * Clears the credential fields on slot 0, the fixed device slot, without checking its state
     * first. Errors are logged and swallowed.
     */
    override fun performDeviceUnregistering() {
        try {
            val deviceSipSlot = getAPICategory(0).category()
            sdkManager.getSDK()
                .setPropertyString(
                    deviceSipSlot,
                    APIProperty.SIPREG_REGISTRAR_USERNAME.property(),
                    ""
                )
            sdkManager.getSDK().setPropertyString(
                deviceSipSlot,
                APIProperty.SIPREG_DISPLAYNAME.property(),
                ""
            )
            sdkManager.getSDK().setPropertyString(
                deviceSipSlot,
                APIProperty.SIPREG_REGISTRAR_PASS.property(),
                ""
            )
            sdkManager.getSDK().setPropertyString(
                deviceSipSlot,
                APIProperty.SIPREG_REGISTRAR_ADDRESS.property(),
                ""
            )
            sdkManager.getSDK().setPropertyString(
                deviceSipSlot,
                APIProperty.SIPREG_REGISTRAR_ACCOUNT.property(),
                ""
            )
        } catch (ex: Exception) {
            Logger.e(
                TAG, "Error while performDeviceUnregistering", ex
            )
        }
    }

    /**
     * Defers the blocking unregister until subscription. The action swallows its own errors, so
     * this Completable completes even when clearing fails.
     */
    override fun performDeviceUnregisteringAsync(): Completable {
        return Completable.defer {
            Completable.fromAction {
                performDeviceUnregistering()
            }
        }
    }

    /**
     * BehaviorSubject gives each new subscriber the latest eight-slot array at once. With LATEST,
     * a slow consumer skips intermediate snapshots and gets the newest one.
     */
    override fun getSIPRegistrationStates(): Flowable<Array<SIPRegistrationState>> {
        return registrationStateSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Slow consumers skip intermediate events and get the most recent one.
     */
    override fun getRegistrationEvents(): Flowable<SDKRegistrationEvent> {
        return registrationEventSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Scans slots from 0 to 7 and returns the first one whose username equals the argument, or
     * null if there is none. It queries the SDK each time instead of the cached subject.
     */
    private fun getRegistrationStateByUserName(username: String):SIPRegistrationState? {
        for(state in getRegistrationStates()) {
            if(state != null && state.username == username) {
                return state;
            }
        }
        return null;
    }

    private fun getAPICategory(index: Int): APICategory {
        // Slot categories are consecutive from SIP_REG_1, so index 3 maps to the category
        // SIP_REG_1.category() plus 3.
        return APICategory.find(APICategory.SIP_REG_1.category() + index);
    }

    /**
     * Makes eight live SDK queries, one per slot, and maps each result. Position i in the array
     * always holds slot i.
     */
    private fun getRegistrationStates(): Array<SIPRegistrationState> {
        val states: MutableList<SIPRegistrationState> = mutableListOf()
        val mapper = SIPRegistrationStateMapper()
        for (i in 0..7) {
            states.add(mapper.map(sdkManager.getSDK().getRegistrationState(i)))
            Logger.d(TAG, "SIPReg: ${states[i]}")
        }
        return states.toTypedArray()
    }

    /**
     * Returns the lowest index from 1 to 7 that is RegistrationRemoved with an empty username and
     * registrar, or -1 if there is none. For example, if slots 1 and 2 are in use and slot 3 is
     * cleared and removed, it returns 3.
     */
    private fun getFirstFreeSIPSlotIndex(): Int {
        val states = getRegistrationStates()

        // Slot 0 is used for the device registration
        for (state in states) {
            if (state.event == RegistrationEvent.RegistrationRemoved
                && state.index != 0
                && state.username.isEmpty() && state.registrar.isEmpty()) {
                return state.index
            }
        }
        return -1
    }
}
