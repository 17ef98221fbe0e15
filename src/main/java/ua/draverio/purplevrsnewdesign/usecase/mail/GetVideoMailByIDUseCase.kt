/*
 * Loads one video mail by its server id and names its sender from the user's contacts. The mail
 * lookup and a contact search by the unformatted number run together through Single.zip, and
 * mergeWithContacts joins the two results once both have emitted. A failed contact search becomes
 * an empty list, so only a failed mail lookup fails the result.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.mappers.PurpleMailMapper
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.util.NumberUtil

/**
 * get video mail by server id
 */
class GetVideoMailByIDUseCase @Inject constructor(
    private val mailRepository: IPurpleMailRepository,
    private val contactRepository: IContactRepository
) {
    fun execute(input: PurpleMailItem): Single<PurpleMailItem> {
        return Single.zip(
            mailRepository.getPurpleMailByServerId(input.serverId)
                         .map {
                             PurpleMailMapper().map(it)
                         },
            contactRepository.searchContactByNumber(
                input.userId,
                NumberUtil.unformatNumber(input.number)
            ) .onErrorReturnItem(emptyList()),
            BiFunction { mail: PurpleMailItem, contacts: List<Contact> ->
                mergeWithContacts(mail, contacts)
            }
        )
    }

    private fun mergeWithContacts(
        mail: PurpleMailItem,
        contacts: List<Contact>
    ): PurpleMailItem {
        val number = NumberUtil.unformatNumber(mail.number)
        val iterator = contacts.iterator()
        // A number equal to "private" in any letter case becomes its own sender name, but the
        // contact scan below still runs afterwards.
        if (mail.number.equals("private", ignoreCase = true)) {
            mail.senderName = mail.number
        }
        while (iterator.hasNext()) {
            val contact = iterator.next()
            contact.numbers?.forEach {
                val fromContact = NumberUtil.unformatNumber(it.number)
                // This is a suffix match on unformatted numbers: a contact number that unformats
                // to 15551234567 matches a mail number of 5551234567. The scan keeps going after a
                // match, so a later matching number overwrites the name.
                if (fromContact.endsWith(number, true)) {
                    val name = "${contact.firstName} ${contact.lastName}".trim()
                    mail.senderName = name
                    mail.isContactExists = true
                    return@forEach
                }
            }
        }
        // Falls back to the formatted number when no contact matched and the mapped mail had no
        // sender name.
        if (TextUtils.isEmpty(mail.senderName)) {
            mail.senderName = NumberUtil.getFormattedPhoneNumber(number)
        }
        return mail
    }
}
