/*
 * Builds a contact UI item from a contact joined with its numbers. Numbers are read from the
 * joined list and converted through NumberMapper, skipping those that are null or empty. Unlike
 * ContactMapper, it never sets isFavourite, and reverseMap always throws.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.Number

import us.dorvobex.core.database.entity.ContactWithNumbers
import us.dorvobex.core.mapper.Mapper

class ContactWithNumbersMapper(private val numberMapper: NumberMapper) : Mapper<ContactWithNumbers, ContactItem>() {

    override fun map(value: ContactWithNumbers): ContactItem {
        val contact = ContactItem(value.contact.id, value.contact.serverId, value.contact.userId,
            value.contact.firstName, value.contact.lastName, null, value.contact.vcoPreference,
            value.contact.language, value.contact.sourceType)

        val numberItems = ArrayList<Number>()

        // Kept numbers stay in their original order. A null or empty number is dropped.
        value.numbers.forEach {numberEntity ->
            numberEntity.number?.let {
                if (it.isNotEmpty()) {
                    numberItems.add(numberMapper.map(numberEntity))
                }
            }
        }

        contact.numbers = numberItems
        contact.avatarHashCode = value.contact.avatarHash

        return contact
    }

    override fun reverseMap(value: ContactItem): ContactWithNumbers {
        throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
    }
}
