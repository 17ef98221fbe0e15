/*
 * Converts a blocked phone number string into a database row owned by the given user, and back to
 * the bare number.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.BlockedNumberEntity

class BlockedNumberEntityMapper(private val userId: Long) : Mapper<String, BlockedNumberEntity>() {

    override fun map(value: String): BlockedNumberEntity {
        return BlockedNumberEntity(
            id = 0L,
            userId = userId,
            number = value
        )
    }

    override fun reverseMap(value: BlockedNumberEntity): String {
        // A null stored number comes back as an empty string.
        return value.number ?: ""
    }

}
