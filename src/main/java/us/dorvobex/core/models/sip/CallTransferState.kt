/*
 * Steps of a call transfer: set up, asked for, then completed or failed.
 */
package us.dorvobex.core.models.sip

enum class CallTransferState {
    Inited,
    Requested,
    Completed,
    Failed
}
