/*
 * Maps an IM address between its network model and a database row for the given user. The server's
 * id is kept in serverId, while the row's own id is passed as 0L.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.IMAddressEntity
import us.dorvobex.core.network.model.IMAddress

class IMAddressEntityMapper(
    private val mUserId: Long
) : Mapper<IMAddress, IMAddressEntity>() {

    override fun map(value: IMAddress): IMAddressEntity {
        return IMAddressEntity(
            id = 0L,
            userId = mUserId,
            serverId = value.id,
            address = value.address
        )
    }

    override fun reverseMap(value: IMAddressEntity): IMAddress {
        val im = IMAddress()
        im.id = value.serverId
        // A null stored address becomes an empty string.
        im.address = value.address ?: ""
        return im
    }
}
