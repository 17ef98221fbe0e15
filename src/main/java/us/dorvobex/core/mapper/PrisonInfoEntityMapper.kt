/*
 * Maps prison call settings between the network model and a per-user database row, widening
 * callTimer to Long for storage and narrowing it back to Int.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.PrisonInfoEntity
import us.dorvobex.core.network.model.PrisonInfo

class PrisonInfoEntityMapper(private val userId: Long) : Mapper<PrisonInfo, PrisonInfoEntity>() {

    override fun map(value: PrisonInfo): PrisonInfoEntity {
        return PrisonInfoEntity(
            id = 0L,
            userId = userId,
            callTimer = value.callTimer.toLong(),
            isPrison = value.isPrison,
            isSingleCallMode = value.isSingleCallMode,
            outboundAnnouncement = value.outboundAnnouncement
        )
    }

    override fun reverseMap(value: PrisonInfoEntity): PrisonInfo {
        return PrisonInfo(
            callTimer = value.callTimer.toInt(),
            isPrison = value.isPrison,
            isSingleCallMode = value.isSingleCallMode,
            outboundAnnouncement = value.outboundAnnouncement ?: ""
        )
    }
}
