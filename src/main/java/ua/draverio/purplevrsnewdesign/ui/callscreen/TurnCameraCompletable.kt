/*
 * Maps a call handle to a Completable that turns that call's camera on when state is true and off
 * otherwise, through the model's call manager.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class TurnCameraCompletable(
    private val state: Boolean,
    private val model: CallViewModel
) : (Int) -> CompletableSource {
    override fun invoke(callHandle: Int): CompletableSource {
        // Deferred, so the camera call runs only on subscription.
        return Completable.defer {
            Completable.fromAction {
                if (state)
                    model.callManager.turnCameraOn(callHandle)
                else
                    model.callManager.turnCameraOff(callHandle)
            }
        }
    }
}
