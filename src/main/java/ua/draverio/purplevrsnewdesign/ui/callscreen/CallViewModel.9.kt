package ua.draverio.purplevrsnewdesign.ui.callscreen

import androidx.lifecycle.LiveData
import ua.draverio.purplevrsnewdesign.model.CallOptions
import ua.draverio.purplevrsnewdesign.ui.common.BaseViewModel
import us.dorvobex.core.api.IIssueReportManager
import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CallType
import us.dorvobex.core.models.sip.ChannelType

class CallViewModel : BaseViewModel() {
    private val state: LiveData<State>

    /**
     * The destination user id is a Long here, while State holds destinationUserId as an Int, so
     * values moving between them need a conversion.
     */
    class ShowSendSecondNumberAction(val destinationUserId: Long ,val callHandle: Int): Action()
    class ShowToastAction(val message: String): Action()

    /**
     * Each constant carries an explicit type number, so code that maps positions to or from
     * integers depends on these values staying as assigned, not on declaration order.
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
     * Immutable snapshot of the whole call screen; a change to any field means building a new
     * State rather than mutating this one.
     */
    data class State(
        val callHandle: Int,
        val destinationUserId: Int,
        val callDirection: CallDirection,
        val timerValue: String,
        val number: String,
        val connectingTextResID: Int,
        val connectingCounter: Int,
        val callOptions: CallOptions?,
        val callType: CallType,
        val callCapabilities: Int,
        val channels: Set<ChannelType>,
        val isCameraOn: Boolean,
        val isMicOn: Boolean,
        val hvuConnectionState: HVUConnectionState,
        val isUnreadChatCounterShown: Boolean,
        val isChatShown: Boolean,
        val isDialPadShown: Boolean,
        val statisticsMode: Int,
        val isChangeCallOnHoldStateEnable: Boolean,
        val isChangeVideoPrivacyStateEnable: Boolean,
        val isChangeMicrophoneStateEnable: Boolean,
        val isSwitchSurfaceEnable: Boolean,
        val isLabsMode: Boolean,
        val issueReportingEnabled: Boolean,
        val isChatEnable: Boolean,
        val callOnHoldType: Int,
        val blockFocusOnEnd: Boolean,
        val autoCallerToolInfo: Int,
        val autoCallerToolOn: Boolean,
        val callFlow: CallDomain.CallFlow,
        val isSendSecondShown: Boolean,
        val isCallTransferPickerShown: Boolean,
        val isSendSecondNumberEnable:Boolean,
        val isCallTransferEnable:Boolean,
        val isEncrypted:Boolean,
        val isDialPadEnable: Boolean,
        val isTransferViewVisible: Boolean,
        val callTransferMessage: Int,
        val callTransferNumber: String,
        val localVideoLayoutPosition: Position,
        val isCallTransferAvailable:Boolean
    )

    class ShowHVUTooltipAction : Action()
    class ShowDialPadNumberAction : Action()
    class HideDialPadNumberAction : Action()
    class ShowIssueReportProgress(val state: IIssueReportManager.IssueReport.State, val progress: Long): Action()
    class ShowSubmitReportError: Action()
    class HideSendSecondNumberAction(val willChatShow: Boolean) : Action()
    class ShowCallTransferAction(val destinationUserId: Long ,val callHandle: Int): Action()
    class HideCallTransferAction : Action()
    class ReqestScreenshotAction(): Action()
    class ShowChatAction(val callHandle: Int, val number: String): Action()
    class AnimateDtmfTone(val tone: Char): Action()
    class HideChatAction: Action()
    class RegisterVideoViewsAction(val isHardwareRender: Boolean, val callHandle: Int): Action()
    class ExitAction(val userLoggedIn: Boolean): Action()
    /**
     * Carries the current control state so the rebuilt screen starts with the same controls for
     * the new call handle.
     */
    class RecreateWithNewCallHandle(val callHandle: Int, val number: String, val callControlsState: CallControlsState): Action()
    class ShowSnackBarAction(val res: Int): Action()
    class ShowHVUNotAvailableAction : Action()
    class ShowHVUAvailableAction : Action()
    class ShowHVUDialingAction : Action()
    class ShowHVUConnectedAction : Action()
    class ShowHVUDisconnectedAction : Action()
    class ShowHVUFailAction : Action()
    /**
     * Base type for one-off events the screen consumes once, kept apart from the persistent State.
     */
    open class Action

    /**
     * Each constant has a matching ShowHVU action above; a new constant needs its own action too.
     */
    enum class HVUConnectionState {
        NotAvailable,
        Available,
        Dialing,
        Connected,
        Disconnected,
        Failed,
    }

    companion object
}
