/*
 * Converts contacts between the database entity and the UI item, passing each phone number to the
 * injected NumberMapper. map drops numbers that are null or empty and marks the contact favourite
 * if any kept number is favourite. reverseMap rebuilds the entity with all of the item's numbers.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.Number

import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.mapper.Mapper

class ContactMapper(private val numberMapper: NumberMapper) : Mapper<Contact, ContactItem>() {

    override fun map(value: Contact): ContactItem {

        val contact = ContactItem(value.id, value.serverId, value.userId, value.firstName,
            value.lastName, null, value.vcoPreference, value.language, value.sourceType)

        val numberItems = ArrayList<Number>()

        var isAnyFavouriteNumber = false
        // A favourite number that is null or empty is skipped before the favourite check, so it
        // does not make the contact favourite.
        value.numbers.forEach {numberEntity ->
            numberEntity.number?.let {
                if (it.isNotEmpty()) {
                    numberItems.add(numberMapper.map(numberEntity))
                    if (numberEntity.isFavorite) {
                        isAnyFavouriteNumber = true
                    }
                }
            }
        }

        contact.isFavourite = isAnyFavouriteNumber
        contact.numbers = numberItems
        contact.avatarHashCode = value.avatarHash

        return contact
    }

    override fun reverseMap(value: ContactItem): us.dorvobex.core.database.entity.Contact {
        val contact = us.dorvobex.core.database.entity.Contact()

        val contactId = value.id
        // An id of -1 is not copied, so the new entity keeps its default id.
        if (contactId != -1L) {
            contact.id = contactId
        }

        contact.serverId = value.serverId
        contact.userId = value.userId
        contact.firstName = value.firstName
        contact.lastName = value.lastName
        contact.vcoPreference = value.vcoPreference
        contact.sourceType = value.sourceType
        contact.avatarHash = value.avatarHashCode
        contact.language = value.language
        // Unlike map, this converts every number in the item with no null or empty filtering.
        contact.numbers = numberMapper.reverseMap(value.numbers).toMutableList()

        return contact
    }


}
