/*
 * Copies a calling device between its network model and a database row tagged with the user id
 * given at construction, keeping the device's own id in both directions.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.CallingDeviceEntity
import us.dorvobex.core.network.model.CallingDevice

class CallingDeviceEntityMapper(
    private val userId: Long
) : Mapper<CallingDevice, CallingDeviceEntity>() {

    override fun map(value: CallingDevice): CallingDeviceEntity {
        return CallingDeviceEntity(
            id = value.id,
            userId = userId,
            destination = value.destination,
            destinationType = value.destinationType,
            primaryDestination = value.primaryDestination
        )
    }

    /**
     * A null destination or destinationType becomes an empty string, so the network model never
     * gets nulls from here. The id and primaryDestination are copied as they are.
     */
    override fun reverseMap(value: CallingDeviceEntity): CallingDevice {
        return CallingDevice(
            id = value.id,
            destinationType = value.destinationType ?: "",
            destination = value.destination ?: "",
            primaryDestination = value.primaryDestination
        )
    }
}
