/*
 * Registers a device with the production server and reports the outcome as a status item rather
 * than a stream error. create takes the first available environment whose code contains
 * NetworkConstants.PROD_CODE[0], builds the AddDeviceInventory URL from its pwsServer, and posts
 * the device id and type id as JSON through the device API. An empty match becomes an
 * IllegalStateException, and that or any later failure is turned into an ERROR result carrying the
 * throwable.
 */
package ua.draverio.purplevrsnewdesign.usecase

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IEnvironmentRepository
import us.dorvobex.core.network.INetworkManager
import us.dorvobex.core.network.NetworkConstants
import us.dorvobex.core.network.model.request.DeviceInventoryInput
import us.dorvobex.core.util.Logger

class AddDeviceInventoryUseCase @Inject constructor(
    private val networkManager: INetworkManager,
    private val gson: Gson,
    private val environmentRepository: IEnvironmentRepository,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<AddDeviceInventoryUseCase.AddDeviceInventory.Params, AddDeviceInventoryUseCase.AddDeviceInventory.Result>(
    workerScheduler,
    resultScheduler
) {

    /**
     * getAvailableEnvironments is called once here when create runs, not again on each
     * subscription.
     */
    override fun create(input: AddDeviceInventory.Params): Observable<AddDeviceInventory.Result> =
        Observable
            .fromIterable(environmentRepository.getAvailableEnvironments())
            // pick the environment carrying the first production code
            .filter { env ->
                env.environmentCode.contains(NetworkConstants.PROD_CODE[0])
            }
            .firstOrError()
            .onErrorResumeNext { _: Throwable ->
                Single.error(IllegalStateException("Production environment was not found!!!"))
            }
            .map { env ->
                "${env.pwsServer}/Devices/AddDeviceInventory"
            }
            .flatMap { url ->
                networkManager.deviceApi.addDeviceInventory(url, gson.toJson(DeviceInventoryInput(input.deviceId, input.deviceTypeId)))
            }
            .map {
                // The response body is discarded; reaching this map only means the request did not
                // fail.
                AddDeviceInventory.Result(AddDeviceInventory.Result.Status.SUCCESS)
            }
            .onErrorReturn { err ->
                Logger.e("SecretSIPReg", "AddDeviceInventoryUseCase: error", err)
                // Errors are emitted as an item, so callers must check status instead of relying
                // on onError.
                AddDeviceInventory.Result(AddDeviceInventory.Result.Status.ERROR, err)
            }
            .doOnSuccess {
                Logger.i("SecretSIPReg", "AddDeviceInventoryUseCase: success")
            }
            .toObservable()

    /**
     * The private constructor leaves AddDeviceInventory as a non-instantiable holder for Params
     * and Result.
     */
    abstract class AddDeviceInventory private constructor() {
        data class Params(val deviceId: String, val deviceTypeId: Int)
        data class Result(val status: Status, val error: Throwable? = null) {
            enum class Status {
                SUCCESS, ERROR
            }
        }
    }
}
