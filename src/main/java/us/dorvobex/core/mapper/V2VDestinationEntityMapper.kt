/*
 * Converts server V2V destinations into rows of v2v_destinations and back. The user id given to
 * the constructor is written into every row map produces, so each user needs a mapper of their
 * own. The list forms come from Mapper and convert each element in order.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.V2VDestinationEntity
import us.dorvobex.core.network.model.V2VDestination

class V2VDestinationEntityMapper(
    private val userId: Long
) : Mapper<V2VDestination, V2VDestinationEntity>() {

    /**
     * The entity id is 0 so the database assigns one; the server's destination id keeps its own
     * field.
     */
    override fun map(value: V2VDestination): V2VDestinationEntity {
        return V2VDestinationEntity(
            id = 0L,
            userId = userId,
            destination = value.destination,
            isPrimaryDestination = value.isPrimaryDestination,
            v2VDestinationOrder = value.order,
            v2VDestinationID = value.v2vDestinationId,
            v2VDestinationTypeID = value.v2vDestinationTypeId,
            v2VDestinationTypeName = value.v2vDestinationTypeName
        )
    }

    override fun reverseMap(value: V2VDestinationEntity): V2VDestination {
        // The row's id and userId are dropped. Null text columns become empty strings, so mapping
        // a row back to the server model turns null into "".
        return V2VDestination(
            destination = value.destination ?: "",
            isPrimaryDestination = value.isPrimaryDestination,
            order = value.v2VDestinationOrder,
            v2vDestinationId = value.v2VDestinationID,
            v2vDestinationTypeId = value.v2VDestinationTypeID ?: "",
            v2vDestinationTypeName = value.v2VDestinationTypeName ?: ""
        )
    }
}
