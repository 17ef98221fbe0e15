/*
 * Loads one assembled contact from the repository for a Long key and maps it to a ContactItem. The
 * result is exposed as an Observable through the UseCase base class, which receives the worker and
 * result schedulers.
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

class GetContactUseCase @Inject constructor(val context: Context,
                                            private val contactRepository : IContactRepository,
                                            @WorkerQualifier workerScheduler: Scheduler,
                                            @ResultQualifier resultScheduler: Scheduler)
    : UseCase<Long, ContactItem>(workerScheduler, resultScheduler) {

    /**
     * The Long input goes straight to getContactAssembled. Each call builds a new ContactMapper
     * with its own NumberMapper to map the single result.
     */
    override fun create(input: Long): Observable<ContactItem> {
        return contactRepository.getContactAssembled(input)
                .map { ContactMapper(NumberMapper()).map(it) }
                .toObservable()
    }
}
