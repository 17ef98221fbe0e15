/*
 * Moves an E911 address between its network model and a database row owned by the given user id,
 * building each new row with id 0L. Going back, every null field becomes an empty string, so the
 * network model always gets non-null text.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.E911AddressEntity
import us.dorvobex.core.network.model.E911Address

class E911AddressEntityMapper(
    private val mUserId: Long
) : Mapper<E911Address, E911AddressEntity>() {

    override fun map(value: E911Address): E911AddressEntity {
        return E911AddressEntity(
            id = 0L,
            userId = mUserId,
            addressIsHomeOrWork = value.addressIsHomeOrWork,
            city = value.city,
            state = value.state,
            street1 = value.street1,
            street2 = value.street2,
            zip = value.zip
        )
    }

    override fun reverseMap(value: E911AddressEntity): E911Address {
        return E911Address(
            addressIsHomeOrWork = value.addressIsHomeOrWork ?: "",
            city = value.city ?: "",
            state = value.state ?: "",
            street1 = value.street1 ?: "",
            street2 = value.street2 ?: "",
            zip = value.zip ?: ""
        )
    }
}
