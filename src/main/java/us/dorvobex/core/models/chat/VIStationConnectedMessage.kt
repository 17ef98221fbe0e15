/*
 * A StationMessage with no fields of its own, told apart only by its type.
 */
package us.dorvobex.core.models.chat

class VIStationConnectedMessage : StationMessage()
