package ua.draverio.purplevrsnewdesign.ui.callscreen

import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.CallOnHoldType
import us.dorvobex.core.models.sip.ChannelType

/**
 * The primary constructor takes no parameters, so the view model holds no injected dependencies of
 * its own.
 */
class CallViewModel() : BaseViewModel() {

    /**
     * type is the integer index of each layout slot, 0 to 7 in declaration order, which matches
     * ordinal. The values are listed in this order: BottomLeft, TopLeft, MiddleTop, TopRight,
     * BottomRight, MiddleBottom, Half, OnlyRemote.
     */
    enum class Position(var type: Int) {
        BottomLeft(0),
        TopLeft(1),
        MiddleTop(2),
        TopRight(3),
        BottomRight(4),
        MiddleBottom(5),
        Half(6),
        OnlyRemote(7)
    }

    /**
     * Every field has a default, so State() is a valid initial value. A handle or user id of -1
     * means none is assigned yet, and callFlow starts at the SIP connection check.
     */
    data class State(
        val callHandle: Int = -1,
        val destinationUserId: Int = -1,
        val callDirection: CallDirection = CallDirection.Outgoing,
        val timerValue: String = "",
        val number: String = "",
        val connectingTextResID: Int = 0,
        val connectingCounter: Int = 0,
        val callOptions: CallOptions? = null,
        val callType: CallType = CallType.UNKNOWN,
        val callCapabilities: Int = -1,
        val channels: Set<ChannelType> = emptySet(),
        val isCameraOn: Boolean = true,
        val isMicOn: Boolean = false,
        val hvuConnectionState: HVUConnectionState = HVUConnectionState.NotAvailable,
        val isUnreadChatCounterShown: Boolean = false,
        val isChatShown: Boolean = false,
        val isDialPadShown: Boolean = false,
        val statisticsMode: Int = 0,
        val isChangeCallOnHoldStateEnable: Boolean = false,
        val isChangeVideoPrivacyStateEnable: Boolean = false,
        val isChangeMicrophoneStateEnable: Boolean = false,
        val isSwitchSurfaceEnable: Boolean = false,
        val isLabsMode: Boolean = false,
        val issueReportingEnabled: Boolean = false,
        val isChatEnable: Boolean = false,
        val callOnHoldType: Int = CallOnHoldType.None.value,
        val blockFocusOnEnd: Boolean = false,
        val autoCallerToolInfo: Int = 0,
        val autoCallerToolOn: Boolean = false,
        val callFlow: CallDomain.CallFlow = CallDomain.CallFlow(CallDomain.CallFlow.CallFlowState.CheckSIPConnection),
        val isSendSecondShown: Boolean = false,
        val isCallTransferPickerShown: Boolean = false,
        val isSendSecondNumberEnable: Boolean = false,
        val isCallTransferEnable: Boolean = false,
        val isEncrypted: Boolean = false,
        val isDialPadEnable: Boolean = false,
        val isTransferViewVisible: Boolean = false,
        val callTransferMessage: Int = 0,
        val callTransferNumber: String = "",
        val localVideoLayoutPosition: Position = Position.BottomLeft,
        val isCallTransferAvailable: Boolean = false,
    )

    /**
     * NotAvailable is the default in State. The other values can be set whatever their order here,
     * since nothing in this file checks the order.
     */
    enum class HVUConnectionState() {
        NotAvailable,
        Available,
        Dialing,
        Connected,
        Disconnected,
        Failed
    }
}
