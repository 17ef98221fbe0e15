/*
 * Background job that emails a text chat transcript for a user. It reads the user id, opponent
 * number and a JSON chat list from the work input, loads the user, resolves the opponent's display
 * name from contacts, then posts the formatted log through the user API. The fields are injected
 * from the app component in init, so they are ready before createWork runs. The job succeeds, with
 * the email address in its output data, only when the user's emailChatLog setting is 0, the chat
 * passes shouldSendMessages and the request succeeds; otherwise it returns failure.
 */
package ua.draverio.purplevrsnewdesign.job

import android.content.Context

import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.core.App
import ua.draverio.purplevrsnewdesign.usecase.GetUserByIDUseCase
import ua.draverio.purplevrsnewdesign.utils.ChatUtils

import us.dorvobex.core.api.IContactRepository
import us.dorvobex.core.models.chat.ChatMessage
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.SendChatToPWSRequest
import us.dorvobex.core.util.Logger

class SendChatLogOnEmailWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : RxWorker(context, workerParams) {

    companion object {
        const val TAG = "SendChatLogOnEmailWorker"
    }

    @Inject
    lateinit var contactRepository: IContactRepository

    @Inject
    lateinit var getUserByIDUseCase: GetUserByIDUseCase

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var networkManager: INetworkManager

    init {
        // Fills the lateinit fields; without it, createWork would throw on first access to any of
        // them.
        App.getInstance().appComponent.inject(this)
    }

    override fun createWork(): Single<Result> {
        Logger.i(TAG, "createWork()")

        // A missing key gives -1, and that id is still passed to the user lookup.
        val userId = workerParams.inputData.getLong("userId", -1L)
        val opponentNumber = workerParams.inputData.getString("opponentNumber") ?: ""
        val serializedChatList = workerParams.inputData.getString("serializedChatList") ?: ""
        // Any parse failure inside the try gives an empty list instead of failing the job.
        val chatList: List<ChatMessage> = try {
            gson.fromJson<List<ChatMessage>>(serializedChatList,
                object : TypeToken<java.util.ArrayList<ChatMessage>>() {}.type)
        } catch (ex: Throwable) {
            emptyList<ChatMessage>()
        }

        // firstOrError keeps only the first user emission; an empty stream ends the Single with an
        // error.
        return getUserByIDUseCase.execute(userId)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { user ->
                getContactNameByNumber(user.id, opponentNumber).map { Pair(user, it) }
            }
            .flatMap { pair ->
                val user = pair.first
                // Sending requires emailChatLog to equal 0; null settings give null, which is not
                // 0, so no email is sent.
                val sendAutomaticEmailChatLog = user.userSettings?.emailChatLog == 0
                val shouldSend = shouldSendMessages(context.getString(R.string.announce_relay_off_msg), context.getString(R.string.announce_relay_on_msg), chatList)
                val userName = "${user.firstName} ${user.lastName}".trim()
                // A missing email becomes an empty string in the request and in the output data.
                val userEmail = if (user.emailAddress != null) user.emailAddress!! else ""
                val chatLog = pair.second
                val dialTemplate = context.getString(R.string.chat_log_template)
                val supportEmail = context.getString(R.string.support_email)
                if (sendAutomaticEmailChatLog && shouldSend) {
                    sendChatConversation(userName, userEmail, chatLog, chatList, opponentNumber, "ZVRS", supportEmail, dialTemplate)
                } else {
                    // A declined send ends as failure, so the job produces no output data.
                    Single.just(Result.failure())
                }
            }
    }

    private fun sendChatConversation(
        userName: String,
        userEmail: String,
        opponentName: String,
        chatListForLogging: List<ChatMessage>,
        destinationNumber: String,
        companyName: String,
        customerSupportEmail: String,
        chatLogTemplate: String
    ): Single<Result> {
        // Only the first API emission counts; any request error becomes Result.failure instead of
        // propagating.
        return networkManager.userApi.sendChatConversation(
            SendChatToPWSRequest(
                userName, userEmail,
                "Text Chat Session", ChatUtils.collectChatData(chatLogTemplate, chatListForLogging, destinationNumber,
                    opponentName, userName, customerSupportEmail), companyName
            )
        )
            .firstOrError()
            .map { Result.success(Data.Builder().putString("email", userEmail).build()) }
            .onErrorReturn { Result.failure() }
    }

    /**
     * True when there are more than three messages, or when any message is neither relay
     * announcement and contains neither "interprete" nor "Dialing" (case-sensitive). Example: two
     * relay-on announcements give false; adding one ordinary line makes it true.
     */
    private fun shouldSendMessages(retransmitOffMsg: String, retransmitOnMsg: String, messageItems: List<ChatMessage>): Boolean {
        return (messageItems.size > 3
                || messageItems.any {
            it.message != retransmitOffMsg &&
                    it.message != retransmitOnMsg &&
                    !it.message.contains("interprete") &&
                    !it.message.contains("Dialing")
        })
    }

    /**
     * Uses the first matching contact's trimmed full name; with no match the raw number is
     * returned.
     */
    private fun getContactNameByNumber(userID: Long, opponentNumber: String): Single<String> {
        return contactRepository.searchContactByNumber(userID, opponentNumber)
            .map { contactEntity->
                val contact = contactEntity.getOrNull(0)
                if (contact != null) {
                    "${contact.firstName} ${contact.lastName}".trim()
                } else {
                    opponentNumber
                }
            }
            .onErrorReturnItem(opponentNumber)  // Return default value if an error occurs
    }
}
