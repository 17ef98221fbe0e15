/*
 * Passes on the call manager's isOnCall answer as a plain synchronous check.
 */
package ua.draverio.purplevrsnewdesign.usecase

import javax.inject.Inject

import us.dorvobex.core.api.ICallManager

class GetIsOnCallUseCase @Inject constructor(private val callManager: ICallManager) {

    fun execute(): Boolean = callManager.isOnCall()
}
