/*
 * Creates a contact on the server from a ContactItem, then creates each of its phone numbers under
 * the new contact's server id. create validates the input, sends the contact request, maps the
 * first returned contact to an entity, posts one number request per item, attaches the returned
 * numbers and converts the result back to a ContactItem. Validation, network and mapping errors
 * are never emitted as stream errors. Instead, onErrorReturn wraps each one in a Result that
 * carries the Throwable, so a subscriber always receives one Result.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.ContactMapper
import ua.draverio.purplevrsnewdesign.mappers.NumberMapper
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.ContactEntityMapper
import us.dorvobex.core.mapper.NumberEntityMapper
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.ContactsListRequest
import us.dorvobex.core.util.FilesConverterUtils

class CreateContactUseCase @Inject constructor(
        val networkManager: INetworkManager,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier  resultScheduler: Scheduler
) : UseCase<CreateContactUseCase.State.Params, CreateContactUseCase.State.Result>(workerScheduler, resultScheduler) {

    override fun create(input: State.Params): Observable<State.Result> {
        // validate signals failure by throwing ContactException, and its Boolean result is
        // ignored. An invalid contact therefore skips every network call and goes straight to
        // onErrorReturn.
        return Single.just(input)
                .doOnSuccess { validate(it.contact) }
                .map { params ->
                    ContactsListRequest().also {
                        it.lastName = params.contact.lastName?.trim()
                        it.firstName = params.contact.firstName?.trim()
                        it.guid = params.user.guid
                        // A null or empty language leaves the request's language unset.
                        if (!params.contact.language.isNullOrEmpty())
                            it.language = params.contact.language

                        it.vcoPreference = params.contact.vcoPreference
                    }
                }
                .flatMap {
                    // Single.fromObservable fails if createContact emits no item or more than one.
                    // The next step keeps only the first contact mapped from the response.
                    Single.fromObservable(networkManager.contactsApi.createContact(it)) }
                .map { response ->
                    ContactEntityMapper(input.user.id, NumberEntityMapper(emptyList()), FilesConverterUtils()).map(response.contacts)[0]
                }
                .flatMap { createdContact ->
                    Observable.fromIterable(input.contact.numbers)
                            .flatMap {
                                val request = ContactsListRequest().also { cr ->
                                    cr.contactId = createdContact.serverId
                                    cr.number = it.number
                                    cr.typeId = it.typeID
                                    cr.isFavorite = it.isFavorite
                                    cr.guid = input.user.guid
                                }

                                // The number requests run inside flatMap, so they may overlap, and
                                // their results are collected in the order the responses arrive
                                // rather than the input order.
                                networkManager.contactsApi.createNumber(request)
                            }
                            .map { numberResponse ->
                                NumberEntityMapper(emptyList()).map(numberResponse.contacts[0].numbers[0]).apply {
                                    // Each returned number is tied to the server id of the contact
                                    // created in the first request.
                                    contactId = createdContact.serverId
                                }
                            }
                            .toList()
                            .map { insertedNumbers ->
                                createdContact.apply {
                                    // The entity's numbers become exactly the ones the server
                                    // returned. If any single number request fails, the whole
                                    // chain ends in an error Result.
                                    numbers = insertedNumbers
                                }
                            }
                }
                .map { ContactMapper(NumberMapper()).map(it) }
                .map { State.Result(contact = it) }
                .onErrorReturn { State.Result(error = it) }
                .toObservable()
    }

    private fun validate(contact: ContactItem): Boolean {
        val firstName = contact.firstName ?: ""
        val lastName = contact.lastName ?: ""
        if (firstName.trim().isEmpty() && lastName.trim().isEmpty()) {
            throw ContactException(R.string.edit_contact_invalid_name_error)
        }

        if (contact.numbers.isEmpty()) {
            throw ContactException(R.string.edit_contact_no_numbers)
        }
        contact.numbers.forEach {
            if (!isValidNumberLength(it.number.trim())) {
                throw ContactException(R.string.edit_contact_not_all_number_valid)
            }
        }
        // Numbers are grouped by their exact string. For example, two items that both hold
        // 5551234567 give a count of 2 and fail with the duplicate-numbers message.
        val duplicates = contact.numbers
                .groupingBy {
                    it.number
                }
                .eachCount()
                .filter {
                    it.value > 1
                }
        if (duplicates.isNotEmpty()) {
            throw ContactException(R.string.edit_contact_duplicate_numbers)
        }
        return true
    }

    // 10 to 18 characters, except a 10-character number starting with "1"
    private fun isValidNumberLength(number: String): Boolean {
        val length = number.length
        val isBetweenNumLengthValid = length in 10..18
        // For example, 1234567890 is rejected by the leading-1 rule, 2125550100 passes, and a
        // 19-character string fails the range check.
        return isBetweenNumLengthValid && !(number.length == 10  && number.startsWith("1"))
    }

    /**
     * Params carries the contact to create and the user. The user's guid goes on every request,
     * and the user's id goes to the entity mapper. Result holds either the created contact or the
     * error.
     */
    sealed class State {
        data class Params(
                val contact: ContactItem,
                val user: UserEntity
        )

        data class Result(
                val contact: ContactItem? = null,
                val error: Throwable? = null
        )
    }


    /**
     * msgResID holds the string resource id that validate passes for each failure; it defaults to
     * 0 when none is given.
     */
    open class ContactException(val msgResID: Int = 0): Exception()

}
