package us.dorvobex.core.apiImpl

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import us.dorvobex.core.api.ICallHistoryRepository
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.database.entity.CallHistoryEntity

/**
 * Call history kept in the database. Writes run on subscription, on the subscriber's scheduler.
 */
class CallHistoryRepositoryImpl(private val db: AppDatabase) : ICallHistoryRepository {

    override fun getCallHistory(userId: Long): Flowable<List<CallHistoryEntity>> =
        db.callHistoryDao.getCallHistory(userId)

    override fun getReadCallHistory(userId: Long): Single<List<CallHistoryEntity>> =
        db.callHistoryDao.getReadCallHistory(userId)

    override fun cleanCallHistory(userId: Long): Single<Int> =
        Single.fromCallable { db.callHistoryDao.removeCallHistory(userId) }

    /**
     * The old records go and the new ones come in one transaction, so observers never see an
     * empty history in between.
     */
    override fun replaceCallHistory(userId: Long, records: MutableList<CallHistoryEntity>): Single<List<Long>> =
        Single.fromCallable {
            db.runInTransaction<List<Long>> {
                db.callHistoryDao.removeCallHistory(userId)
                db.callHistoryDao.insertCallHistory(records)
            }
        }

    /**
     * callId is the server id of the call.
     */
    override fun removeCallHistoryRecord(callId: Long): Single<Int> =
        Single.fromCallable { db.callHistoryDao.removeCallHistoryRecord(callId) }

    override fun markAllCallsAsRead(userId: Long): Completable =
        Completable.fromAction { db.callHistoryDao.markAllCallsAsRead(userId) }
}
