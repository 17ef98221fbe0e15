/*
 * Fetches the ITRS call group numbers as an Observable. When a refresh is forced, it first clears
 * the repository's last update time.
 */
package ua.draverio.purplevrsnewdesign.usecase

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.HashSet

import javax.inject.Inject

import us.dorvobex.core.api.IITRSCallGroupRepository
import us.dorvobex.core.database.entity.ITRSCallNumberEntity

class GetItrsCallGroupNumbersUseCase @Inject constructor(private val itrsCallGroupRepository: IITRSCallGroupRepository) {

    fun execute(isForceRefresh: Boolean): Observable<HashSet<ITRSCallNumberEntity>> {
        if(isForceRefresh) {
            // andThen subscribes to getCallGroupNumbers only after the clear completes, although
            // that method is already called when the chain is assembled.
            return Completable.fromAction {
                itrsCallGroupRepository.clearLastUpdateTime()
            }.andThen(itrsCallGroupRepository.getCallGroupNumbers()).toObservable()
        }

        return itrsCallGroupRepository.getCallGroupNumbers().toObservable()
    }

    companion object {

        const val TAG = "GetItrsCallGroupNumbersUseCase"
    }
}
