/*
 * Runs a free-text contact search for one user. The repository's searchContacts result for the
 * user's id and query is mapped to ContactItem objects. Scheduling is handed to the UseCase base
 * class.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.ContactWithNumbersMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.usecase.UseCase

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.UserEntity

class SearchContactUseCase @Inject constructor(
    val context: Context,
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<SearchContactUseCase.Params, List<ContactItem>>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Observable<List<ContactItem>> {
        // The third argument is always false here. Any search error becomes an empty list, so
        // subscribers get no results instead of an error, and the mapper still runs on that empty
        // list.
        return contactRepository.searchContacts(input.user.id, input.query, false)
            .onErrorReturnItem(arrayListOf())
            .map { ContactWithNumbersMapper(NumberMapper()).map(it) }
            .toObservable()
    }

    data class Params(
        val query: String,
        val user: UserEntity
    )
}
