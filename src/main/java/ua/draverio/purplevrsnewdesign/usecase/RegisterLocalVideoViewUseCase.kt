/*
 * Registers a surface view as the local video view, either with a colour or without one. The work
 * runs through the worker and result schedulers given to CompletableUseCase.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.view.SurfaceView
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IVideoManager

class RegisterLocalVideoViewUseCase @Inject constructor(private val videoManager: IVideoManager,
                                                        @WorkerQualifier workerScheduler: Scheduler,
                                                        @ResultQualifier resultScheduler: Scheduler) :

        CompletableUseCase<RegisterLocalVideoViewUseCase.Param>(workerScheduler, resultScheduler) {


    /**
     * Because of defer and fromAction, the registration happens on each subscription, not when
     * create is called.
     */
    override fun create(input: Param): Completable = Completable.defer {
        Completable.fromAction {
            if (input.color != -1) videoManager.registerLocalView(input.view, input.color)
            else videoManager.registerLocalView(input.view)
        }
    }

    /**
     * A colour of -1, the default, means no colour, so the one-argument registerLocalView overload
     * is used.
     */
    data class Param(val view: SurfaceView?, val color: Int = -1)

}
