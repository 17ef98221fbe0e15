/*
 * Lifecycle states of the SDK, from uninitialised through running to stopping.
 */
package us.dorvobex.core.models.sip

enum class SDKState {
    Uninitialised,
    Initialized,
    Starting,
    Running,
    Stopping
}
