/*
 * Maps a capability result to the chat-starting Completable from the view model's domain.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

import io.reactivex.CompletableSource

class CallCapabilityHandler(private val model: CallViewModel) : (Boolean) -> CompletableSource {
    override fun invoke(hasCapability: Boolean): CompletableSource = model.domain.startChat()
}
