/*
 * Mutable record pairing a local id with an optional server id and dial string.
 */
package us.dorvobex.core.database.entity

data class ITRSCallNumberEntity(
    var id: Long = 0,
    var serverId: Long? = null,
    var dialString: String? = null
)
