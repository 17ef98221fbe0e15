/*
 * Converts blocked-number records to list items and back by copying id, user id and number. A null
 * number becomes an empty string in map, so a round trip stores an empty string, not null.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.BlockedNumberItem

import us.dorvobex.core.database.entity.BlockedNumberEntity
import us.dorvobex.core.mapper.Mapper

class BlockedNumberMapper: Mapper<BlockedNumberEntity, BlockedNumberItem>() {

  override fun map(value: BlockedNumberEntity): BlockedNumberItem =
      BlockedNumberItem(value.id, value.userId, value.number.orEmpty())

  override fun reverseMap(value: BlockedNumberItem): BlockedNumberEntity =
      BlockedNumberEntity().apply {
        id = value.id
        userId = value.userId
        number = value.number
      }
}
