/*
 * Mutable phone number record for a contact, with favorite and blocked flags, type fields and
 * lastUpdate.
 */
package us.dorvobex.core.database.entity

data class Number(
    var id: Long = 0,
    var serverId: Long = 0,
    var lastUpdate: Long = 0,
    var contactId: Long = 0,
    var isFavorite: Boolean = false,
    var isBlocked: Boolean = false,
    var number: String? = null,
    var typeDescription: String? = null,
    var typeID: Int = 0
)
