/*
 * Validates an edited contact, sends its name fields to the contacts API, then reconciles each of
 * its phone numbers with the server and the local repository. create builds one Rx chain in a
 * fixed order: strip blank numbers and validate, update the contact remotely, map it to an entity,
 * update or create each number in turn, store the entity with the resulting numbers, and finally
 * delete the numbers marked for removal. cleanEmptyNumbers changes input.resultContact.numbers in
 * place, and every later step reads that trimmed list. Any thrown error, including
 * ContactException from validation, ends as a Result with ERROR status carrying the throwable, not
 * as an error signal.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import com.google.gson.Gson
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
import ua.draverio.purplevrsnewdesign.model.Number
import ua.draverio.purplevrsnewdesign.usecase.UseCase
import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.database.entity.UserEntity
import us.dorvobex.core.mapper.NumberEntityMapper
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.ContactsListRequest

class UpdateContactUseCase @Inject constructor(
        private val networkManager: INetworkManager,
        private val contactRepository: IContactRepository,
        private val gson: Gson,
        @WorkerQualifier workerScheduler: Scheduler,
        @ResultQualifier resultScheduler: Scheduler
) : UseCase<UpdateContactUseCase.State.Params, UpdateContactUseCase.State.Result>(workerScheduler, resultScheduler) {

    /**
     * Program flow:
     * <ol>
     * <li>Remove empty numbers and validate contact</li>
     * <li>Fill params for updating the contact</li>
     * <li>Take request params and update the contact via API</li>
     * <li>Update existing numbers or create new ones, then store the contact</li>
     * <li>Delete removed numbers</li>
     * </ol>
     */
    override fun create(input: State.Params): Observable<State.Result> =
            Single.just(input)
                    .doOnSuccess { cleanEmptyNumbers(it.resultContact) }
                    .doOnSuccess { validate(it.resultContact) }
                    .map {
                        // Values may be null: FirstName and LastName are null when absent, and an
                        // empty Language becomes null through takeIf.
                        val params = HashMap<String, String?>()

                        // The GUID is passed as is here and may be null, while the number requests
                        // below substitute an empty string.
                        params["GUID"] = it.user.guid
                        params["ContactID"] = it.resultContact.serverId.toString()
                        params["FirstName"] = it.resultContact.firstName?.trim()
                        params["Language"] = it.resultContact.language?.takeIf { it.isNotEmpty() }
                        params["LastName"] = it.resultContact.lastName?.trim()
                        params["VCOPreference"] = it.resultContact.vcoPreference

                        params
                    }
                    .flatMap { Single.fromObservable(networkManager.contactsApi.updateContact(it)) }
                    .map { ContactMapper(NumberMapper()).reverseMap(input.resultContact) }
                    .flatMap { contactToUpdate ->
                        Observable.fromIterable(input.resultContact.numbers)
                                .concatMap { number ->
                                    return@concatMap if (number.serverId != 0L
                                            && isInitialContactContainsNumber(input.initialContact.numbers, number.serverId)) {
                                        // update number
                                        val params = hashMapOf<String, Any?>()
                                        // Reached only when the number has a nonzero serverId that
                                        // also appears among the initial contact's numbers. A
                                        // number with serverId 0, or one the initial contact never
                                        // had, takes the create branch instead.
                                        params["GUID"] = input.user.guid ?: ""
                                        params["ContactID"] = input.resultContact.serverId.toString()
                                        params["NumberID"] = number.serverId.toString()
                                        params["TypeID"] = number.typeID.toString()
                                        params["Number"] = number.number
                                        params["IsFavorite"] = number.isFavorite.toString()

                                        // The update request is sent as a JSON string. The stored
                                        // entity is mapped from the local number, not from the
                                        // response.
                                        networkManager.contactsApi.updateNumber(gson.toJson(params))
                                                .map { NumberMapper().reverseMap(number) }
                                    } else {
                                        // create number
                                        val params = ContactsListRequest()
                                        // contactToUpdate.serverId comes from the mapped result
                                        // contact, so the new number is attached to the same
                                        // server contact.
                                        params.contactId = contactToUpdate.serverId
                                        params.number = number.number
                                        params.typeId = number.typeID
                                        params.isFavorite = number.isFavorite
                                        params.guid = input.user.guid

                                        networkManager.contactsApi.createNumber(params)
                                                .map { response ->
                                                    val newNumber = NumberEntityMapper(listOf()).map(response.contacts[0].numbers[0])
                                                    newNumber.contactId = contactToUpdate.serverId
                                                    return@map newNumber
                                                }
                                    }
                                }.toList()
                                .flatMap {
                                    // concatMap runs the requests one at a time, so this list
                                    // keeps the order of resultContact.numbers. It replaces the
                                    // entity's numbers before the contact is stored.
                                    contactToUpdate.numbers = it
                                    contactRepository.updateContact(contactToUpdate)
                                }
                    }
                    .flatMap {
                        // Each number is deleted on the server first and then removed locally by
                        // its local id. An empty numbersToDelete yields an empty list, and the
                        // chain still reaches SUCCESS.
                        Observable.fromIterable(input.numbersToDelete)
                                .concatMap { number ->
                                    val params = HashMap<String, Any?>()
                                    params["GUID"] = input.user.guid ?: ""
                                    params["NumberID"] = number.serverId.toString()

                                    networkManager.contactsApi.deleteNumber(gson.toJson(params))
                                            .flatMapCompletable { contactRepository.removeNumber(number.id) }
                                            .toSingleDefault(number)
                                            .toObservable()
                                }.toList()
                    }
                    .map { State.Result(State.Result.State.SUCCESS) }
                    .onErrorReturn { State.Result(State.Result.State.ERROR, it) }
                    .toObservable()

    /**
     * A linear scan over the initial numbers. A null list counts as not containing the id.
     */
    private fun isInitialContactContainsNumber(numbers: List<Number>?, serverId: Long): Boolean {
        if (numbers != null) {
            for (number in numbers) {
                if (number.serverId == serverId) {
                    return true
                }
            }
        }
        return false
    }

    private fun cleanEmptyNumbers(contact: ContactItem) {
        // Removes entries from the contact's own list through its iterator. For example, a number
        // of "   " trims to empty and is dropped.
        val iterator = contact.numbers.listIterator()
        while (iterator.hasNext()) {
            val number = iterator.next()
            if (number.number.trim().isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * Checks that the phone number has a valid length
     *
     * @param number - String
     */
    private fun isValidNumberLength(number: String): Boolean {
        // For example, "2345678901" (10 digits) passes, "1234567890" fails because of its leading
        // 1, and a 19-character string fails on length.
        val isNumValidLength = number.length in 10..18
        // a number with the length=10 must not start with the 1 prefix
        return isNumValidLength && !(number.length == 10 && number.startsWith("1"))
    }

    /**
     * Checks run in this order: at least one non-blank name, at least one number, the trimmed
     * length of each number, then duplicates. The first failure throws, and the Boolean return
     * value is not used by create.
     */
    private fun validate(contact: ContactItem): Boolean {
        val firstName = contact.firstName ?: ""
        val lastName = contact.lastName ?: ""
        val numbers = contact.numbers
        if (firstName.trim().isEmpty() && lastName.trim().isEmpty()) {
            throw ContactException(R.string.edit_contact_invalid_name_error)
        } else if (numbers.isEmpty()) {
            throw ContactException(R.string.edit_contact_no_numbers)
        } else {
            numbers.forEach {
                if (!isValidNumberLength(it.number.trim())) {
                    throw ContactException(R.string.edit_contact_not_all_number_valid)
                }
            }
        }

        // Duplicates are compared on the untrimmed strings. So "5551234567" and "5551234567 " both
        // pass the length check but are not counted as duplicates.
        val duplicates = numbers.groupingBy { it.number }
                .eachCount()
                .filter { it.value > 1 }

        if (duplicates.isNotEmpty()) {
            throw CreateContactUseCase.ContactException(R.string.edit_contact_duplicate_numbers)
        }

        return true
    }

    sealed class State {

        /**
         * initialContact only decides between updating and creating each number. resultContact
         * supplies every value that is sent and stored.
         */
        data class Params(
                val initialContact: ContactItem,
                val resultContact: ContactItem,
                val numbersToDelete: List<Number>,
                val user: UserEntity)

        /**
         * error is set only on the ERROR path. SUCCESS results leave it null.
         */
        data class Result(
                val status: State,
                val error: Throwable? = null) {
            enum class State { ERROR, SUCCESS }
        }
    }

    /**
     * msgResID holds a string resource id for the failure message and defaults to 0.
     */
    open class ContactException(val msgResID: Int = 0) : Exception()
}
