/*
 * Detaches a local-video SurfaceView from the video manager, wrapped as a Completable whose action
 * runs only on subscription; the worker and result schedulers are handed unchanged to the
 * CompletableUseCase base.
 */
package ua.draverio.purplevrsnewdesign.usecase

import android.view.SurfaceView
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.inject.Inject
import ua.draverio.purplevrsnewdesign.di.ResultQualifier
import ua.draverio.purplevrsnewdesign.di.WorkerQualifier
import us.dorvobex.core.api.IVideoManager

class UnregisterLocalVideoViewUseCase @Inject constructor(
    private val videoManager: IVideoManager,
    @WorkerQualifier workerScheduler: Scheduler,
    @ResultQualifier resultScheduler: Scheduler
) : CompletableUseCase<SurfaceView>(workerScheduler, resultScheduler) {

    override fun create(input: SurfaceView): Completable = Completable.fromAction {
        videoManager.unregisterLocalView(input)
    }
}
