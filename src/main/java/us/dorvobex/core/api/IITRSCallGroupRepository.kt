package us.dorvobex.core.api

import io.reactivex.Single
import java.util.HashSet
import us.dorvobex.core.database.entity.ITRSCallNumberEntity

/**
 * The numbers of the ITRS call group, cached on the device.
 */
interface IITRSCallGroupRepository {

    /**
     * Marks the cache as stale, so the next getCallGroupNumbers fetches from the server.
     */
    fun clearLastUpdateTime()

    fun getCallGroupNumbers(): Single<HashSet<ITRSCallNumberEntity>>
}
