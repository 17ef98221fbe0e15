/*
 * Converts phone numbers between the database entity and the UI model. map replaces a null number
 * with an empty string.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.Number

import us.dorvobex.core.mapper.Mapper

class NumberMapper : Mapper<us.dorvobex.core.database.entity.Number, Number>() {

    override fun map(value: us.dorvobex.core.database.entity.Number): Number {

        val number = Number(value.id, value.serverId, value.contactId,
            value.isFavorite, value.isBlocked, value.number.orEmpty(),
            value.typeID)

        return number
    }

    /**
     * The UI model carries only typeID, so typeDescription is rebuilt from it through
     * Number.getTypeDescription. Any other stored description text is therefore replaced.
     */
    override fun reverseMap(value: Number): us.dorvobex.core.database.entity.Number {
    val number = us.dorvobex.core.database.entity.Number()
    number.id = value.id
    number.serverId = value.serverId
    number.contactId = value.contactId
    number.isFavorite = value.isFavorite
    number.isBlocked = value.isBlocked
    number.number = value.number
    number.typeDescription = Number.getTypeDescription(typeID = value.typeID)
    number.typeID = value.typeID

    return number
  }
}
