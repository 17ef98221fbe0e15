package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.CallHistoryEntity
import us.dorvobex.core.models.Calls
import us.dorvobex.core.util.DateUtil

/**
 * Turns the server's call records into rows of the user's call history. The server's date texts
 * (e.g. "September 7, 2014 11:07:07") are read as UTC; the duration is end minus start, in
 * milliseconds.
 */
class CallHistoryEntityMapper(
    private val userId: Long
) : Mapper<Calls, CallHistoryEntity>() {

    override fun map(value: Calls): CallHistoryEntity {
        return CallHistoryEntity(
            serverId = value.id,
            userId = userId,
            contactName = value.contactName,
            destination = value.destination,
            duration = DateUtil.getCallDuration(value.startDate, value.endDate),
            platform = value.platform,
            source = value.source,
            type = value.type,
            isRead = value.isRead,
            startDateUTC = DateUtil.getConvertDate(value.startDate, UTC),
            endDateUTC = DateUtil.getConvertDate(value.endDate, UTC)
        )
    }

    override fun reverseMap(value: CallHistoryEntity): Calls {
        throw UnsupportedOperationException("Call history goes from the server to the database only.")
    }

    private companion object {
        const val UTC = "UTC"
    }
}
