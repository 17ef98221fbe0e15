/*
 * Requests six runtime permissions through RxPermissions with a FragmentActivity as host; it asks
 * for the same list as CheckPermissionsFragmentUseCase. Completable.fromObservable discards the
 * granted/denied result. The Completable completes whether or not the user grants them, so callers
 * must query permission state themselves.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

class CheckPermissionsUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<FragmentActivity>(workerScheduler, resultScheduler) {
    override fun create(input: FragmentActivity): Completable = Completable.fromObservable(
        RxPermissions(input)
            .request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )
    )
}
