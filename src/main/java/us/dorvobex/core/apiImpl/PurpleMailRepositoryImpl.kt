/*
 * Reads pass the DAO streams through. Writes are wrapped in fromCallable, so each runs only when
 * subscribed and emits the DAO's count or ids. The unread filter and the replace are the only
 * logic added over the DAO.
 */
package us.dorvobex.core.apiImpl

import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.api.IPurpleMailRepository
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.database.entity.PurpleMail

/**
 * Video mails kept in the database. Writes run on subscription, on the subscriber's scheduler.
 */
class PurpleMailRepositoryImpl(private val db: AppDatabase) : IPurpleMailRepository {

    override fun getMessages(userId: Long): Flowable<List<PurpleMail>> =
        db.purpleMailDao.getMessages(userId)

    /**
     * Emits the unread mails themselves, not a number, and again whenever the stored mails change;
     * a mail counts as unread only while read is 0.
     */
    override fun getUnreadMessagesCount(userId: Long): Flowable<List<PurpleMail>> =
        db.purpleMailDao.getMessages(userId).map { mails -> mails.filter { it.read == 0 } }

    override fun getPurpleMailByServerId(serverId: Long): Single<PurpleMail> =
        db.purpleMailDao.getPurpleMailByServerId(serverId)

    override fun removeMessage(id: Long): Single<Int> =
        Single.fromCallable { db.purpleMailDao.removeMessage(id) }

    override fun removeAllMessages(userId: Long): Single<Int> =
        Single.fromCallable { db.purpleMailDao.removeAllMessages(userId) }

    /**
     * Runs the same DAO removal as removeAllMessages, so both remove every mail of the user.
     */
    override fun removeAllMessagesInCleanMode(userId: Long): Single<Int> =
        Single.fromCallable { db.purpleMailDao.removeAllMessages(userId) }

    override fun addMessage(messages: List<PurpleMail>): Single<List<Long>> =
        Single.fromCallable { db.purpleMailDao.addMessages(messages) }

    /**
     * The old mails go and the new ones come in one transaction, so observers never see an empty
     * mailbox in between.
     */
    override fun replaceAllWith(userId: Long, messages: MutableList<PurpleMail>): Single<List<Long>> =
        Single.fromCallable {
            // Emits the ids of the inserted mails, in the order of messages.
            db.runInTransaction<List<Long>> {
                db.purpleMailDao.removeAllMessages(userId)
                db.purpleMailDao.addMessages(messages)
            }
        }

    /**
     * Emits the count the DAO reports for the update.
     */
    override fun updateMessageStatus(mail: PurpleMail): Single<Int> =
        Single.fromCallable { db.purpleMailDao.updateMessage(mail) }
}
