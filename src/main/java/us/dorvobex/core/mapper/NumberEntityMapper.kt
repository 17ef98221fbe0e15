/*
 * Converts phone numbers between the model and the database entity. The blocked flag is decided
 * only at map time, by matching each number against the blocked list given at construction.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.models.Number
import us.dorvobex.core.database.entity.Number as NumberEntity

class NumberEntityMapper(private val blockedNumbers : List<String>) : Mapper<Number, NumberEntity>() {

    override fun map(value: Number): NumberEntity {

        return NumberEntity().apply {
            this.isFavorite = value.isFavorite
            // Matching is exact string equality, so "5551234567" and "(555) 123-4567" count as
            // different numbers.
            this.isBlocked = blockedNumbers.contains(value.number)
            this.number = value.number
            this.serverId = value.id
            this.typeDescription = value.typeDescription
            this.typeID = value.typeId
        }
    }

    override fun reverseMap(value: NumberEntity): Number {
        return Number().apply {
            this.id = value.serverId
            this.number = value.number
            this.typeId = value.typeID
            this.typeDescription = value.typeDescription
            this.isFavorite = value.isFavorite
            // Going back, isBlocked is copied from the entity and not checked against the list
            // again.
            this.isBlocked = value.isBlocked
        }
    }

}
