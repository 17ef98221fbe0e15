/*
 * Requests six runtime permissions through RxPermissions with a Fragment as host; it asks for the
 * same list as CheckPermissionsUseCase. Completable.fromObservable drops the emitted grant result.
 * A denial therefore still completes normally, and callers cannot tell which permissions were
 * granted.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.Manifest
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

class CheckPermissionsFragmentUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<Fragment>(workerScheduler, resultScheduler) {
    override fun create(input: Fragment): Completable = Completable.fromObservable(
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
