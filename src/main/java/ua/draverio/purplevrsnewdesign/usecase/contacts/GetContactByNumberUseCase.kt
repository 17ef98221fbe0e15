/*
 * Finds the contacts that match a phone number for a given user and emits them as a list of
 * ContactItem models. The user is loaded by id first, and that user's id scopes the repository
 * search. The found contacts are then mapped through ContactMapper, and the result is turned into
 * an Observable for the UseCase base class.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.ContactMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.usecase.UseCase

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.util.NumberUtil

class GetContactByNumberUseCase @Inject constructor(private val contactRepository : IContactRepository,
                                                    private val userRepository : IUserRepository,
                                                    @WorkerQualifier workerScheduler: Scheduler,
                                                    @ResultQualifier resultScheduler: Scheduler)
    : UseCase<GetContactByNumberUseCase.Params, List<ContactItem>>(workerScheduler, resultScheduler) {

    override fun create(input: Params): Observable<List<ContactItem>> {
        // Before searching, the number goes through NumberUtil.unformatNumber, whereas
        // GetContactNameUseCase searches with its number as given. Both subscribeOn calls ask for
        // the io scheduler.
        return userRepository.getUser(input.userId).subscribeOn(Schedulers.io())
                .flatMap { currentUser ->
                    contactRepository.searchContactByNumber(currentUser.id, NumberUtil.unformatNumber(input.number))
                }.subscribeOn(Schedulers.io())
                .map { contacts -> ContactMapper(NumberMapper()).map(contacts) }
                .toObservable()
    }

    data class Params(val userId: Long, val number: String)
}
