/*
 * Marks one mail as read, first on the server and then in local storage. The request is serialized
 * to JSON when the stream is subscribed, and the network reply is used only as a signal to
 * continue. The local record is a copy of the given item with isRead set to true. If the call
 * fails or completes without a reply, the local write never runs and the Completable errors.
 */
package ua.draverio.purplevrsnewdesign.usecase.mail

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.mappers.PurpleMailMapper
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem
import ua.draverio.purplevrsnewdesign.usecase.CompletableUseCase
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.PurpleMailRequest

/**
 * use case for updating mail status
 * at first informs server, then updates locally
 */
class UpdateMailStatusUseCase @Inject constructor(
    val mailRepository: IPurpleMailRepository,
    val gson: Gson,
    val networkManager: INetworkManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) :
    CompletableUseCase<UpdateMailStatusUseCase.Params>(workerScheduler, resultScheduler) {

    /**
     * Here guid fills the request's guid. The mail item supplies the server id for the request and
     * is also the item that gets copied and saved locally.
     */
    data class Params(
        val guid: String,
        val mail: PurpleMailItem
    )

    override fun create(input: Params): Completable {
       /**
        * Wrapping the build in defer and fromCallable delays building and serializing the request
        * until subscription. Any exception thrown there reaches the subscriber as an error instead
        * of being thrown from create.
        */
       return Single.defer { Single.fromCallable {
           PurpleMailRequest().apply {
               guid = input.guid
               messageId = input.mail.serverId.toString()
               // The status is always set to true, so this use case can only mark mails as read,
               // never as unread.
               setStatus(true)
           }.let { gson.toJson(it)} } }
            .flatMap { request ->
                networkManager.purpleMailApi.updateMessageStatus(request)
                    .firstOrError()
            }
            .flatMap {
                // Using copy leaves the caller's item untouched, and reverseMap converts the read
                // copy into the form the repository takes.
                PurpleMailMapper()
                    .reverseMap(input.mail.copy(isRead = true))
                    .let { mailRepository.updateMessageStatus(it) }
            }
           .ignoreElement()
    }

    companion object {
        const val TAG = "UpdateMailStatusUseCase"
    }
}
