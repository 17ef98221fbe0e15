/*
 * Streams a user's video mails with sender names filled in from their contacts. Messages and
 * assembled contacts are combined with combineLatest, so a new list is built whenever either
 * source emits. An error in either source becomes an empty list rather than ending the stream.
 * onBackpressureLatest keeps only the newest unprocessed list before the result is turned into an
 * Observable for the UseCase base class.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import android.text.TextUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.PurpleMailMapper
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.PurpleMail
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.NumberUtil

/**
 * get list of all video mails
 */
class GetVideoMailsUseCase @Inject constructor(
    private val mailRepository: IPurpleMailRepository,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<UserEntity, List<PurpleMailItem>>(workerScheduler, resultScheduler) {

    override fun create(input: UserEntity): Observable<List<PurpleMailItem>> {
        return Flowable.combineLatest(
            mailRepository.getMessages(input.id)
                .onErrorReturnItem(mutableListOf()),
            contactRepository.getContactsAssembled(input.id)
                .onErrorReturnItem(mutableListOf())
            ,
            BiFunction { mails: List<PurpleMail>, contacts: List<Contact> ->
                // Mapped afresh on each emission, so a contacts change never sees items that an
                // earlier merge changed.
                mergeWithContacts(PurpleMailMapper().map(mails), contacts)
            }).onBackpressureLatest().toObservable()
    }

    /**
     * Names each mail's sender in one pass. Two per-call lookups mean a number that repeats across
     * mails is scanned against the contacts at most once: a matched number goes into cache with
     * its name, and a number that matched no contact goes into unknownContacts.
     */
    private fun mergeWithContacts(
        mails: List<PurpleMailItem>,
        contacts: List<Contact>
    ): List<PurpleMailItem> {

        val unknownContacts = mutableListOf<String>()
        val cache = hashMapOf<String, String>()
        mails.forEach {
            val number = NumberUtil.unformatNumber(it.number)
            val iterator = contacts.iterator()
            if (it.number.equals("private", ignoreCase = true)) {
                it.senderName = it.number
            } else if (unknownContacts.contains(number)) { // don't check same number in contact list
                // A repeated unknown number gets the formatted-number fallback when it has no name.
                if (TextUtils.isEmpty(it.senderName)) {
                    it.senderName = NumberUtil.getFormattedPhoneNumber(number)
                }
            } else if (cache.containsKey(number)) {
                it.senderName = cache.get(number)
                it.isContactExists = true
            } else {
                // The first contact with any number whose unformatted form ends with the mail
                // number wins. For example, 15551234567 matches 5551234567, and the break then
                // stops the scan.
                while (iterator.hasNext()) {
                    val contact = iterator.next()
                    if (contact.numbers != null) {
                        if (contact.numbers?.any { number1 ->
                                val fromContact = NumberUtil.unformatNumber(number1.number)
                                fromContact.endsWith(number, true)
                            }!!) {
                            val name = "${contact.firstName} ${contact.lastName}".trim()
                            it.senderName = name
                            it.isContactExists = true
                            cache.put(number, name)
                            break
                        }
                    }
                    // This is reached only when the last contact did not match, because a match
                    // breaks out first. With an empty contact list the loop never runs, so the
                    // number is not recorded and each such mail falls through to the formatting
                    // below.
                    if (!iterator.hasNext()) {
                        unknownContacts.add(number)
                    }
                }
                // An unmatched mail keeps any name the mapper set; otherwise its formatted number
                // is shown.
                if (TextUtils.isEmpty(it.senderName)) {
                    it.senderName = NumberUtil.getFormattedPhoneNumber(number)
                }
            }
        }
        return mails
    }
}
