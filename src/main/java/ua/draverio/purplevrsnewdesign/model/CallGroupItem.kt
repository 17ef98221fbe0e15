/*
 * Pairs an optional latest call with a call count, defaulting to null and zero.
 */
package ua.draverio.purplevrsnewdesign.model

data class CallGroupItem (var latestCall: CallHistoryItem? = null, var callAmount: Int = 0)
