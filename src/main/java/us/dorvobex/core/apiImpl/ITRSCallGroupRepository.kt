/*
 * Each subscription picks between the cached call group and a server fetch by the time stored
 * under a preferences key. A successful fetch replaces the cached rows and stamps the time.
 * clearLastUpdateTime resets the stamp so the next read goes to the server.
 */
package us.dorvobex.core.apiImpl

import io.reactivex.Single
import java.util.HashSet
import java.util.concurrent.TimeUnit
import us.dorvobex.core.api.IITRSCallGroupRepository
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.database.AppDatabase
import us.dorvobex.core.database.entity.ITRSCallNumberEntity
import us.dorvobex.core.network.INetworkManager

/**
 * The call group is fetched from the server at most once a day and cached in the database; when
 * the server can't be reached the cached numbers are used.
 */
class ITRSCallGroupRepository(
    private val networkManager: INetworkManager,
    private val db: AppDatabase,
    private val preferencesUtils: SharedPreferencesUtils
) : IITRSCallGroupRepository {

    companion object {
        private const val PREFS_CALL_GROUP_LAST_UPDATE = "prefs_itrs_call_group_last_update"
        private val UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }

    /**
     * A stamp of 0 is always more than a day old, so the next getCallGroupNumbers fetches.
     */
    override fun clearLastUpdateTime() {
        preferencesUtils.setLong(PREFS_CALL_GROUP_LAST_UPDATE, 0L)
    }

    override fun getCallGroupNumbers(): Single<HashSet<ITRSCallNumberEntity>> {
        // defer reads the stamp again on each subscription, so a reused Single still honours a
        // later update or clear.
        return Single.defer {
            val lastUpdate = preferencesUtils.getLong(PREFS_CALL_GROUP_LAST_UPDATE, 0L)
            // A stamp from 23 hours ago leaves a difference under 86,400,000 ms, so the cache is
            // used; at 25 hours the server is asked. A stamp in the future gives a negative
            // difference and also keeps the cache.
            if (System.currentTimeMillis() - lastUpdate < UPDATE_INTERVAL) {
                cachedNumbers()
            } else {
                networkManager.callHistoryApi.callGroup
                    .firstOrError()
                    .map { response ->
                        response.callGroup.map { ITRSCallNumberEntity(serverId = it.id, dialString = it.dialString) }
                    }
                    .map { numbers ->
                        db.runInTransaction(Runnable {
                            // Removing and inserting in one transaction keeps a failed insert from
                            // leaving the cache empty or half filled.
                            db.itrsCallGroupDao.removeAll()
                            db.itrsCallGroupDao.addCallGroupNumbers(numbers)
                        })
                        // The stamp is written only after the cache is stored. Any earlier
                        // failure, including a failed transaction, falls back to the cached
                        // numbers without stamping, so the next call tries the server again.
                        preferencesUtils.setLong(PREFS_CALL_GROUP_LAST_UPDATE, System.currentTimeMillis())
                        HashSet(numbers)
                    }
                    .onErrorResumeNext { cachedNumbers() }
            }
        }
    }

    /**
     * Returns whatever the database holds, which is empty until a fetch has stored numbers.
     */
    private fun cachedNumbers(): Single<HashSet<ITRSCallNumberEntity>> =
        db.itrsCallGroupDao.getCallGroupNumbers().map { HashSet(it) }
}
