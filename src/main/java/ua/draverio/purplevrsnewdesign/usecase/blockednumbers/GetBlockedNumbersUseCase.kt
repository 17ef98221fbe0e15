/*
 * Reads a user's blocked numbers from the contact repository and maps them into list items. create
 * serves the UseCase base and returns items without names. getBlockedNumbersWithDisplayName
 * follows repository updates on the io scheduler, and for each emitted list it fetches the user's
 * assembled contacts once, then fills in display names by matching numbers.
 */
package ua.draverio.purplevrsnewdesign.usecase.blockednumbers

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.BlockedNumberMapper
import ua.draverio.purplevrsnewdesign.mappers.ContactMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper
import ua.draverio.purplevrsnewdesign.model.BlockedNumberItem
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.UserEntity
import javax.inject.Inject

class GetBlockedNumbersUseCase @Inject constructor(
    private val contactRepository: IContactRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<
        UserEntity,
        List<BlockedNumberItem>
        >(workerScheduler, resultScheduler) {
    override fun create(input: UserEntity): Observable<List<BlockedNumberItem>> =
        contactRepository.getBlockedNumbers(input.id)
            .map {
                BlockedNumberMapper().map(it)
            }
            .toObservable()

    /**
     * Each new blocked-number emission triggers one contacts lookup; first(arrayListOf()) takes
     * the current contacts, or an empty list if none arrive, which leaves the mapped names
     * unchanged.
     */
    fun getBlockedNumbersWithDisplayName(id: Long): Flowable<List<BlockedNumberItem>> = contactRepository.getBlockedNumbers(id)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map {
            BlockedNumberMapper().map(it)
        }.flatMapSingle { list ->
            contactRepository.getContactsAssembled(id).first(arrayListOf())
                .map {
                    ContactMapper(NumberMapper()).map(it)
                }.map { contacts ->
                    // Each blocked number takes the display name of the first contact that has it
                    list.forEach { blockedNumberItem ->
                        contacts@ for (contact in contacts) {
                            for (number in contact.numbers) {
                                // Matching uses exact equality, so a number stored in a different
                                // format does not match.
                                if (blockedNumberItem.number == number.number) {
                                    blockedNumberItem.name = contact.displayName
                                    break@contacts
                                }
                            }
                        }
                    }
                    // Returns the same items, changed in place.
                    list
                }
        }
}
