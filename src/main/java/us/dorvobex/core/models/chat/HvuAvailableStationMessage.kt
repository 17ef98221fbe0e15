package us.dorvobex.core.models.chat

/**
 * Station message telling whether Hvu is available, as one boolean flag.
 */
data class HvuAvailableStationMessage(val hvuAvailable: Boolean) : StationMessage()
