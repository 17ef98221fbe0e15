/*
 * Maps a user to a Completable that performs SIP registration when connected, or unregisters the
 * user's first ten-digit number when not.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.jvm.internal.Lambda
import us.dorvobex.core.database.entity.UserEntity

private class MainViewModelNetworkChanged1(private val isConnected: Boolean, private val viewModel: MainViewModel): Lambda<CompletableSource>(1), Function1<UserEntity, CompletableSource> {
    override fun invoke(user: UserEntity): CompletableSource {
        // ignoreElements drops the emitted registration items and keeps only completion or error.
        return if (isConnected) viewModel.performSIPRegistrationUseCase.execute(user).ignoreElements()
        else Completable.fromAction {
            // The unregistering runs only on subscription, and a null first number throws
            // NullPointerException at that point.
            viewModel.sipRegistrationManager.performUnregistering(user.tenDigitNumbers[0].number!!)
        }
    }
}
