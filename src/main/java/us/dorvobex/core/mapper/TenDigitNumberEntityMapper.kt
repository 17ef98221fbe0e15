package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.TenDigitNumberEntity
import us.dorvobex.core.network.model.TenDigitNumber

class TenDigitNumberEntityMapper(
    private val mUserId: Long
) : Mapper<TenDigitNumber, TenDigitNumberEntity>() {

    override fun map(value: TenDigitNumber): TenDigitNumberEntity {
        // The entity id is always 0, and the server id is kept in its own field.
        return TenDigitNumberEntity(
            id = 0L,
            userId = mUserId,
            serverId = value.id,
            number = value.number,
            type = value.type
        )
    }

    override fun reverseMap(value: TenDigitNumberEntity): TenDigitNumber {
        // This copies serverId, not the local entity id, into id, so a round trip gives
        // back the server id.
        return TenDigitNumber(
            id = value.serverId,
            number = value.number ?: "",
            type = value.type ?: ""
        )
    }
}
