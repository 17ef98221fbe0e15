package us.dorvobex.core.models.sip

/**
 * Handle -1 and an empty number are the defaults for when no other call or target is set.
 */
data class CallTransfer(
    val transferCallHandle: Int = -1,  // call handle of other call
    val number: String = "",  // number for transfer/connect
    val transferSide: CallTransferSide, // transfer side of this party
    val transferState: CallTransferState // state of this party
)
