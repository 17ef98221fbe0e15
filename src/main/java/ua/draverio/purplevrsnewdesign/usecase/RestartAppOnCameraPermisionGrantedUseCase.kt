/*
 * Compares a permission's current grant state with a stored camera-permission flag. When the
 * permission has just become granted, it saves the flag and starts RestartService. Only
 * InputFragment inputs are checked, and any other Input yields a single false. The current state
 * comes from RxPermissions on the fragment and the previous state from the settings repository.
 * The two Singles are zipped, and fragment inputs always produce true.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import ua.draverio.purplevrsnewdesign.services.RestartService

import us.dorvobex.core.api.ISettingsRepository
import us.dorvobex.core.util.Logger

@Deprecated(message = "can't reproduce the issue anymore")
class RestartAppOnCameraPermisionGrantedUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler,
    private val settingsRepositoryImpl: ISettingsRepository,
    private val context: Context
) : UseCase<RestartAppOnCameraPermisionGrantedUseCase.Input, Boolean>(workerScheduler, resultScheduler) {

    override fun create(input: Input): Observable<Boolean> {
        // Input is abstract, so every other subclass falls through to false without any check.
        if (input is InputFragment) {
            // RxPermissions is created on the fragment only when the zipped Single is subscribed.
            val havePermisison = Single.fromCallable<Boolean> {
                val rxPermissions = RxPermissions(input.fragment)
                rxPermissions.isGranted(input.permission)
            }

            // The repository call is made when create runs, while the permission check waits for
            // subscription.
            val hadPermissions = settingsRepositoryImpl.isCameraPermissionGranted()
            return Single.zip(
                havePermisison, hadPermissions,
                BiFunction<Boolean, Boolean, Boolean> { isGrantedNow, wasGrranted ->
                    Logger.i(
                        TAG,
                        "camera permission have: $isGrantedNow : had: $wasGrranted"
                    )
                    // Permission was just granted: remember it and restart the app
                    if (isGrantedNow && !wasGrranted) {
                        // The flag is saved before the restart starts, so later checks see it as
                        // already granted and do not restart again.
                        settingsRepositoryImpl.setIsCameraPermissionGranted(isGrantedNow)
                        val intent = Intent(context, RestartService::class.java)
                        context.startService(intent)
                    }
                    // true only means the check ran, not that the permission is granted.
                    true
                }
            )
                .toObservable()
                .observeOn(Schedulers.io())
        } else {
            return Observable.just(false)
        }

    }

    /**
     * Carries the permission name to check; subclasses add the source the check runs against.
     */
    abstract class Input(val permission: String)
    class InputFragment(val fragment: Fragment, permission: String) : Input(permission)
    companion object {
        const val TAG = "RestartSDK"
    }
}
