/*
 * Tells whether a call was placed by this user or received.
 */
package us.dorvobex.core.models

enum class CallDirection {
    Incoming,
    Outgoing
}
