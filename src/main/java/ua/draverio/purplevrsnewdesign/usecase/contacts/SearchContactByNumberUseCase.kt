/*
 * Finds the user's contacts that have a number matching a typed number. The query goes through
 * NumberUtil.unformatNumber, the user's assembled contacts are fetched and filtered by
 * mergeWithContacts, and the result is mapped to ContactItem objects. The worker and result
 * schedulers are passed to the UseCase base class.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.ContactMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.usecase.UseCase

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.Contact
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.util.NumberUtil

class SearchContactByNumberUseCase @Inject constructor(
    val context: Context,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler

) : UseCase<SearchContactByNumberUseCase.Params, List<ContactItem>>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Observable<List<ContactItem>> {

        val number = NumberUtil.unformatNumber(input.number)

        return contactRepository.getContactsAssembled(input.user.id)
            .map { mergeWithContacts(number, it) }
            .map { ContactMapper(NumberMapper()).map(it) }
            .toObservable()
    }

    // Keeps the contacts that have at least one number containing the query
    private fun mergeWithContacts(number: String, it: List<Contact>): List<Contact> {
        // Percent signs are removed before matching. A query made only of them becomes empty, and
        // contains with an empty string is true, so every contact with any non-empty number is
        // then kept.
        val cleanQuery = number.replace("%", "")
        val result = mutableListOf<Contact>()
        for (contact in it) {
            // Contacts whose numbers list is null are skipped.
            contact.numbers?.let {
                for (number in it) {
                    // Stored numbers go through the same unformatNumber call as the query, and the
                    // match ignores case. For example, query 555 matches a number whose
                    // unformatted form is 15551234.
                    if (!number.number.isNullOrEmpty() &&
                        NumberUtil.unformatNumber(number.number).contains(cleanQuery, true)
                    ) {
                        result.add(contact)
                        // Stopping at the first match adds each contact at most once and keeps the
                        // repository's order.
                        break
                    }
                }
            }
        }
        return result;
    }

    data class Params(
        val number: String,
        val user: UserEntity
    )
}
