package us.dorvobex.core.network.model

/**
 * One registered number of a hearing user's device; none of its fields are read.
 */
class HearingDeviceNumber
