package us.dorvobex.core.api

import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.database.entity.PurpleMail

/**
 * The user's video mails kept in the local database; the lists emit again on every change.
 */
interface IPurpleMailRepository {

    fun getMessages(userId: Long): Flowable<List<PurpleMail>>

    /**
     * Emits the unread mails; the count is the size of the list.
     */
    fun getUnreadMessagesCount(userId: Long): Flowable<List<PurpleMail>>

    fun getPurpleMailByServerId(serverId: Long): Single<PurpleMail>

    fun removeMessage(id: Long): Single<Int>

    fun removeAllMessages(userId: Long): Single<Int>

    fun removeAllMessagesInCleanMode(userId: Long): Single<Int>

    fun addMessage(messages: List<PurpleMail>): Single<List<Long>>

    fun replaceAllWith(userId: Long, messages: MutableList<PurpleMail>): Single<List<Long>>

    fun updateMessageStatus(mail: PurpleMail): Single<Int>
}
