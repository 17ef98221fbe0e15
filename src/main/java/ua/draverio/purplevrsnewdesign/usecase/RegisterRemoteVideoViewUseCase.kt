/*
 * Registers a SurfaceView with the video manager as the remote view of a call. A color is passed
 * along only when the caller sets one.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.view.SurfaceView

import io.reactivex.Completable
import io.reactivex.Scheduler

import javax.inject.Inject

import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier

import us.dorvobex.core.api.IVideoManager

class RegisterRemoteVideoViewUseCase @Inject constructor(private val videoManager: IVideoManager,
                                                         @WorkerQualifier workerScheduler: Scheduler,
                                                         @ResultQualifier resultScheduler: Scheduler)
    : CompletableUseCase<RegisterRemoteVideoViewUseCase.Param>(workerScheduler, resultScheduler) {

    /**
     * The registration runs on each subscription and not before one.
     */
    override fun create(input: Param): Completable =
            Completable.defer {
                Completable.fromAction {
                    // -1 is Param's default and means no color was given. For example, Param(5,
                    // view) uses the two-argument overload, while any other color value is
                    // forwarded.
                    if (input.color != -1)  {
                        videoManager.registerRemoteView(input.view, input.callHandle, input.color)
                    } else {
                        videoManager.registerRemoteView(input.view, input.callHandle)
                    }
                }
            }

    /**
     * view may be null and is handed to registerRemoteView unchanged.
     */
    data class Param(val callHandle: Int,
                     val view: SurfaceView?,
                     val color: Int = -1)
}
