/*
 * Reports whether a runtime permission is already granted, without asking the user. The host is
 * either a Fragment or a FragmentActivity. The caller picks the host by choosing the Input
 * subclass, and RxPermissions is built around that host and queried once.
 */
package ua.draverio.purplevrsnewdesign.usecase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

class EnsurePermissionUseCase @Inject constructor(
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : UseCase<EnsurePermissionUseCase.Input, Boolean>(workerScheduler, resultScheduler) {

    override fun create(input: Input): Observable<Boolean> {
        // The check runs when create is called, not on subscription, so the emitted Boolean is a
        // snapshot taken at that moment. A plain Input that is neither subclass yields false.
        return if (input is InputFragment) {
            Observable.just(
                RxPermissions(input.fragment).isGranted(input.permission)
            )
        } else if (input is InputActivity) {
            Observable.just(
                RxPermissions(input.fragmentActivity).isGranted(input.permission)
            )
        } else {
            Observable.just(false)
        }
    }

    open class Input(val permission: String)

    class InputFragment(val fragment: Fragment, permission: String) : Input(permission)
    class InputActivity(val fragmentActivity: FragmentActivity, permission: String) : Input(permission)
}
