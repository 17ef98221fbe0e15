/*
 * Call holds one SIP call's state as an immutable value, and a changed state is made as a new
 * instance through deepCopy with only the changed fields named. Its fields start at sentinels: -1
 * for handle, slot, reason, timestamps and capabilities, a disconnected state, and no transfer.
 * Sets and maps of calls keep one entry per handle and id pair, so a newer state replaces an older
 * one only by removal and reinsertion.
 */
package us.dorvobex.core.models.sip

import us.dorvobex.core.models.CallDirection
import us.dorvobex.core.models.CameraType

/**
 * Equality and hashCode use only callHandle and callId, so calls that differ only in state are
 * treated as the same entry in sets or map keys.
 */
data class Call(
    val callId: String? = null,
    val callHandle: Int = -1,
    val sipSlotIndex: Int = -1,
    val callState: CallState = CallState.CallDisconnected,
    val disconnectionReason: Int = -1,
    val wasConnected: Boolean = false,
    val from: String = "",
    val to: String = "",
    val direction: CallDirection = CallDirection.Outgoing,
    val connectedTimestamp: Long = -1,
    val disconnectedTimestamp: Long = -1,
    val callOnHoldType: CallOnHoldType = CallOnHoldType.None,
    val encrypted: Boolean = false,
    val cameraOn: Boolean = true,
    val micOn: Boolean = true,
    val speakerOn: Boolean = true,
    val videoPreviewCameraType: CameraType = CameraType.Unknown,
    val channels: Set<ChannelType> = emptySet(),
    val callCapabilities: Int = -1,
    val isCallTransferSupported: Boolean = false,
    val callTransfer: CallTransfer? = null
) {
    // Two calls are the same call when handle and id match, regardless of their current state.
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Any object that is not a Call, such as a bare handle or id, is never equal to a Call.
        if (other is Call) {
            return other.callHandle == callHandle && other.callId == callId
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, so equal calls always hash alike; for
        // example, a default call with handle -1 and a null id hashes to 31 * -1 + 0 = -31.
        return 31 * callHandle + (callId?.hashCode() ?: 0)
    }

    /**
     * Each parameter defaults to this call's current value, so callers pass only what changes;
     * channels and every other value except the transfer go into the new call as passed.
     */
    fun deepCopy(
        callId: String? = this.callId,
        callHandle: Int = this.callHandle,
        sipSlotIndex: Int = this.sipSlotIndex,
        callState: CallState = this.callState,
        disconnectionReason: Int = this.disconnectionReason,
        wasConnected: Boolean = this.wasConnected,
        from: String = this.from,
        to: String = this.to,
        direction: CallDirection = this.direction,
        connectedTimestamp: Long = this.connectedTimestamp,
        disconnectedTimestamp: Long = this.disconnectedTimestamp,
        callOnHoldType: CallOnHoldType = this.callOnHoldType,
        encrypted: Boolean = this.encrypted,
        cameraOn: Boolean = this.cameraOn,
        micOn: Boolean = this.micOn,
        speakerOn: Boolean = this.speakerOn,
        videoPreviewCameraType: CameraType = this.videoPreviewCameraType,
        channels: Set<ChannelType> = this.channels,
        callCapabilities: Int = this.callCapabilities,
        isCallTransferSupported: Boolean = this.isCallTransferSupported,
        callTransfer: CallTransfer? = this.callTransfer?.copy()
    ): Call {
        // Every field is named explicitly, so adding a constructor property also needs a matching
        // deepCopy parameter here, or the new copy falls back to that property's default.
        return Call(
            callId = callId,
            callHandle = callHandle,
            sipSlotIndex = sipSlotIndex,
            callState = callState,
            disconnectionReason = disconnectionReason,
            wasConnected = wasConnected,
            from = from,
            to = to,
            direction = direction,
            connectedTimestamp = connectedTimestamp,
            disconnectedTimestamp = disconnectedTimestamp,
            callOnHoldType = callOnHoldType,
            encrypted = encrypted,
            cameraOn = cameraOn,
            micOn = micOn,
            speakerOn = speakerOn,
            videoPreviewCameraType = videoPreviewCameraType,
            channels = channels,
            callCapabilities = callCapabilities,
            isCallTransferSupported = isCallTransferSupported,
            callTransfer = callTransfer?.copy()
        )
    }
}
