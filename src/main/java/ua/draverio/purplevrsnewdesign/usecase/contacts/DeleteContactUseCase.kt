/*
 * Deletes a contact on the server and then locally. It loads the current user and the assembled
 * contact, then builds a JSON request from the contact's serverId and the user's guid and sends it
 * through the contacts API. The local contact is removed only after that call emits.
 */
package ua.draverio.purplevrsnewdesign.usecase.contacts

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.api.IUserRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.ContactsListRequest

class DeleteContactUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val contactRepository: IContactRepository,
    private val userRepository: IUserRepository,
    private val gson: Gson
) {

    fun execute(input: Params): Completable {
        return userRepository.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .flatMap { user ->
                contactRepository.getContactAssembled(input.contactID)
                    .map { user to it }
            }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                // Serialization runs on subscription, on the io scheduler, and a Gson exception
                // becomes an error of the returned Completable.
                Single.fromCallable {
                    val request = ContactsListRequest()
                        .apply {
                            contactId = it.second.serverId
                            guid = it.first.guid
                        }
                    gson.toJson(request)
                }.subscribeOn(Schedulers.io())
                    .flatMap { request ->
                        Single.fromObservable(networkManager.contactsApi.deleteContact(request))
                    }
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable {
                        // Removal uses the local contactID, not the server id that was sent. A
                        // network error or an empty response leaves the local contact in place,
                        // because Single.fromObservable errors when the source is empty.
                        contactRepository.removeContact(input.contactID)
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    data class Params(val contactID: Long)

}
