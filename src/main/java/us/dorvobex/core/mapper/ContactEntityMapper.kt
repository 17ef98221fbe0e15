/*
 * Builds a contact database row from a contact model and converts its phone numbers through the
 * supplied NumberEntityMapper. When a converter is given, the mapper hands it the Base64 avatar,
 * keyed by the string's hash code, and the row keeps only that hash.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.Number
import us.dorvobex.core.models.Contacts
import us.dorvobex.core.util.FilesConverterUtils

class ContactEntityMapper(
    private val userId: Long,
    private val numberMapper: NumberEntityMapper,
    private val mConverterUtils: FilesConverterUtils?
) : Mapper<Contacts, Contact>() {

    /**
     * Names are trimmed, and lastUpdate is set to the time of mapping rather than any time
     * from the server.
     */
    override fun map(value: Contacts): Contact {
        val contact = Contact(
            serverId = value.id,
            userId = userId,
            lastUpdate = System.currentTimeMillis(),
            firstName = value.firstName.trim(),
            lastName = value.lastName.trim(),
            vcoPreference = value.vcoPreference,
            language = value.language,
            sourceType = value.sourceType
        )

        // When numbers is null, the contact's numbers are left as Contact sets them.
        value.numbers?.let {
            var numbers = numberMapper.map(
                it.toList()
            ).toMutableList()
            // Each mapped number gets the contact's server id as contactId, so the numbers link to
            // the contact by server id rather than by a local row id.
            for (number: Number in numbers) {
                number.contactId = value.id
            }

            contact.numbers = numbers
        }

        // The avatar step is skipped when there is no Base64 data or no converter, and then
        // avatarHash is not set here.
        if (value.avatarBase64 != null && mConverterUtils != null) {
            // The same hashCode is used as the converter key and as avatarHash, so the two stay
            // matched.
            mConverterUtils.addBase64(value.avatarBase64, value.avatarBase64?.hashCode() ?: 0)
            contact.avatarHash = value.avatarBase64?.hashCode() ?: 0
        }

        return contact
    }

    override fun reverseMap(value: Contact): Contacts {
        return Contacts()
    }
}
