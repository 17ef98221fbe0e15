/*
 * Requests agreement texts for an upper-cased input string as JSON and maps each response into a
 * Result whose five fields are never null. The worker and result schedulers are passed to the
 * UseCase base class.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.model.request.GetAgreementsRequest

class GetAgreementsUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val gson: Gson,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<String, GetAgreementsUseCase.Result>(workerScheduler, resultScheduler) {

    override fun create(input: String): Observable<Result> =
        Observable.defer {
            networkManager.commonApi
                .getAgreements(gson.toJson(
                    GetAgreementsRequest(input.toUpperCase(), null)
                ))
        }
            .map {
                // A null field becomes "", so a response with only cpni set yields Result(cpni,
                // "", "", "", "").
                Result(
                    it.cpni ?: "",
                    it.hearingDisqualified ?: "",
                    it.selfCertification ?: "",
                    it.trsurd ?: "",
                    it.termsAndConditions ?: ""
                )
            }

    data class Result(var cpni: String = "",
                      var hearingDisqualified: String = "",
                      var selfCertification: String = "",
                      var trsurd: String = "",
                      var termsAndConditions: String = ""
    )
}
